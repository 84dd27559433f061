/*
 * Asks the model to log the user out and tells the view the result. A success is posted to the
 * logout live data, which init observes and forwards to view.logout, while a failure calls
 * view.onFail without touching that live data.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel

class MyLogoutViewModelImpl : BaseViewModel<MyContract.MyLogoutView, MyContract.MyModel>(),
    MyContract.MyLogoutViewModel {

    private var logout = BaseLiveData<Bean<Any>>()

    override fun init(): MyModel {
        val model = MyModel()
        observe(logout) { view.logout(it) }
        return model
    }

    override fun logout() {
        launcher { model.logout() }
            .success { logout.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
