/*
 * Sends the auto-buy setting to MyModel. A success posts the Bean to autoBuy, whose observer from
 * init calls view.autoBuy, and a failure goes directly to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel

class MyAutoBuyViewModelImpl : BaseViewModel<MyContract.MyAutoBuyView, MyContract.MyModel>(), MyContract.MyAutoBuyViewModel {

    private val autoBuy = BaseLiveData<Bean<Any>>()


    override fun init(): MyModel {
        val model = MyModel()

        observe(autoBuy) { view.autoBuy(it) }

        return model
    }

    override fun autoBuy(autoBuy: String) {
        launcher {
            model.autoBuy(autoBuy)
        }.success {
            // this. is required because the parameter autoBuy shadows the field of the same name.
            this.autoBuy.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
