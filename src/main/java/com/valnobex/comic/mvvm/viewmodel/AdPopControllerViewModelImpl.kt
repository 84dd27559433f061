/*
 * Fetches the popup switch and the popup content through the model and hands each result to the
 * view. A successful request is posted into its own live data, and the observer for it passes the
 * value on. Failures skip the live data and go straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.AdContract
import com.valnobex.comic.mvvm.model.AdModel
import com.valnobex.comic.mvvm.model.bean.PopContentBean
import com.valnobex.comic.mvvm.model.bean.PopSwitchBean

class AdPopControllerViewModelImpl : BaseViewModel<AdContract.AdPopControllerView, AdContract.AdModel>(), AdContract.AdPopControllerViewModel {

    private var popSwitch = BaseLiveData<Bean<PopSwitchBean>>()
    private var popContent = BaseLiveData<Bean<PopContentBean>>()

    /**
     * Builds the model that the request methods later reach as model. It also wires each live data
     * to its matching view callback.
     */
    override fun init(): AdModel {
        val model = AdModel()

        observe(popSwitch) { view.popSwitch(it) }
        observe(popContent) { view.popContent(it) }

        return model
    }

    override fun popSwitch() {
        launcher { model.popSwitch() }
            .success { popSwitch.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun popContent() {
        launcher { model.popContent() }
            .success { popContent.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
