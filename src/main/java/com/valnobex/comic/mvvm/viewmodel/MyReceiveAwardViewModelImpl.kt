/*
 * Claims a task award through the model and passes the result, a Bean of Int, to the view. A
 * success posts to receiveAward, whose observer set in init calls view.receiveAward, and a failure
 * calls view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel

class MyReceiveAwardViewModelImpl : BaseViewModel<MyContract.MyReceiveAwardView, MyContract.MyModel>(), MyContract.MyReceiveAwardViewModel {

    private var receiveAward = BaseLiveData<Bean<Int>>()

    override fun init(): MyModel {
        val model = MyModel()
        observe(receiveAward) { view.receiveAward(it) }
        return model
    }

    /**
     * isDouble is typed as a String, not a Boolean, and goes to the model as given, together with
     * taskId.
     */
    override fun receiveAward(taskId: String, isDouble: String) {
        launcher { model.receiveAward(taskId, isDouble) }
            .success { receiveAward.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
