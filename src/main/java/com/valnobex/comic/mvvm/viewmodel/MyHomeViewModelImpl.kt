/*
 * Fetches a Bean of MyInfo from model.home and shows it on the view. The result is posted to the
 * home live data, and the observer registered in init passes it on to view.home. Errors skip the
 * live data and reach view.onFail directly.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel
import com.valnobex.comic.mvvm.model.bean.message.MyInfo

class MyHomeViewModelImpl : BaseViewModel<MyContract.MyHomeView, MyContract.MyModel>(),
    MyContract.MyHomeViewModel {

    private var home = BaseLiveData<Bean<MyInfo>>()

    override fun init(): MyModel {
        val model = MyModel()
        observe(home) { view.home(it) }
        return model
    }

    override fun home() {
        launcher { model.home() }
            .success { home.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
