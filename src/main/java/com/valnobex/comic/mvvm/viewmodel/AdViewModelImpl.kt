/*
 * Loads the ad list for an id through the model and hands it to the view. A success goes through
 * adData and its observer, and a failure goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.AdContract
import com.valnobex.comic.mvvm.model.AdModel
import com.valnobex.comic.mvvm.model.bean.AD

class AdViewModelImpl : BaseViewModel<AdContract.AdView, AdContract.AdModel>(), AdContract.AdViewModel {

    private var adData = BaseLiveData<Bean<List<AD>>>()

    override fun init(): AdModel {
        val model = AdModel()

        observe(adData) { view.getAD(it) }

        return model
    }

    /**
     * The id is passed to model.getAD unchanged. Each call starts its own request, and each
     * success posts a fresh value.
     */
    override fun getAD(id: String) {
        launcher { model.getAD(id) }
            .success { adData.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
