/*
 * Handles comic search for a view: init links two live data holders to the view's search
 * callbacks, and each request method runs a model call through a launcher. A successful result is
 * posted to the matching holder, which forwards it to the view, while a failure goes straight to
 * view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.ComicModel
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Page

/**
 * @ClassName ComicSearchViewModelImpl
 * @Description 搜索视图模型接口实现
 */
class ComicSearchViewModelImpl : BaseViewModel<ComicContract.ComicSearchView, ComicContract.ComicModel>(),
    ComicContract.ComicSearchViewModel {
    /**
     * Each search page posted here reaches view.searchComic through the observer set in init.
     */
    private val search = BaseLiveData<Bean<Page>>()
    private val hot = BaseLiveData<Bean<List<BannerInfo>>>()

    override fun init(): ComicModel {
        observe(search) {
            view.searchComic(it)
        }
        observe(hot) {
            view.searchHot(it)
        }
        return ComicModel()
    }

    override fun searchComic(value: String, page: Int, limit: Int) {
        launcher {
            model.searchComic(value, page, limit)
        }.success {
            search.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * plat may be null and is handed to the model unchanged.
     */
    override fun searchHot(plat: String?) {
        launcher {
            model.searchHot(plat)
        }.success {
            hot.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
