/*
 * Loads the task list and completes tasks through MyModel. Each successful result is posted to a
 * dedicated BaseLiveData that init ties to the matching view method. Any failure is handed
 * directly to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.Task

class MyTaskViewModelImpl : BaseViewModel<MyContract.MyTaskView, MyContract.MyModel>(),
    MyContract.MyTaskViewModel {
    private var taskList: BaseLiveData<Bean<Task>> = BaseLiveData()
    private var finishTask: BaseLiveData<Bean<FinishTaskBean>> = BaseLiveData()

    override fun init(): MyModel {
        val model = MyModel()
        observe(taskList) { view.getTaskList(it) }
        observe(finishTask) { view.finishTask(it) }
        return model
    }

    override fun getTaskList() {
        launcher {
            model.getTaskList()
        }.success {
            taskList.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * taskId and isDouble are passed to the model as given. The resulting FinishTaskBean reaches
     * view.finishTask only through the finishTask live data observer.
     */
    override fun finishTask(taskId: String, isDouble: String) {
        launcher {
            model.finishTask(taskId, isDouble)
        }.success {
            finishTask.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

}
