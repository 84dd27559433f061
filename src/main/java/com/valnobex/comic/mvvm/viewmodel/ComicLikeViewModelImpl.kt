/*
 * Loads a list of comics through ComicModel.getLikeList: a successful result is posted into live
 * data, which the observer registered in init passes to the view, while failures call onFail
 * directly.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.ComicModel
import com.valnobex.comic.mvvm.model.bean.Comic

class ComicLikeViewModelImpl : BaseViewModel<ComicContract.ComicLikeView, ComicContract.ComicModel>(),
    ComicContract.ComicLikeViewModel {

    private val like = BaseLiveData<Bean<List<Comic>>>()

    override fun init(): ComicModel {
        val model = ComicModel()
        // This observer is the only path from posted results to the view.
        observe(like) { view.getLikeList(it) }
        return model
    }

    override fun getLikeList() {
        launcher { model.getLikeList() }
            .success { like.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

}
