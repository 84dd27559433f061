/*
 * Fetches a comic's details and chapter list from ComicModel for the view: successful results are
 * posted into live data and reach the view through observers set up in init, while failures go
 * straight to onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.ComicModel
import com.valnobex.comic.mvvm.model.bean.ChapterDetails
import com.valnobex.comic.mvvm.model.bean.Comic

class ComicDetailsViewModelImpl : BaseViewModel<ComicContract.ComicDetailsView, ComicContract.ComicModel>(),
    ComicContract.ComicDetailsViewModel {

    private val details = BaseLiveData<Bean<Comic>>()
    private val list = BaseLiveData<Bean<String>>()
    private val chapterDetailsLiveData = BaseLiveData<Bean<ChapterDetails>>()

    override fun init(): ComicModel {
        val model =
            ComicModel()
        // Without these observers, values posted by the request methods would never reach the
        // view.
        observe(details) { view.getComicDetails(it) }
        observe(list) { view.getChapterList(it) }
        return model
    }

    override fun getComicDetails(workId: String) {
        // A successful result is posted into details rather than handed to the view directly, so
        // it is delivered through the observer registered in init.
        launcher { model.getComicDetails(workId) }
            .success { details.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun getChapterList(workId: String) {
        launcher { model.getChapterList(workId) }
            .success { list.post(it) }
            .fail { view.onFail(it) }
            .launch()

    }

}
