/*
 * Backs the shelf collection screen. getFollows and unfollowList each run a ShelfModel call via
 * launcher and post a successful Bean into a BaseLiveData field. Failures go directly to
 * view.onFail. init builds the model and observes both fields, so each post is delivered to the
 * view method of the same name.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.ShelfContract
import com.valnobex.comic.mvvm.model.ShelfModel
import com.valnobex.comic.mvvm.model.bean.Page

class ShelfCollectionViewModelImpl: BaseViewModel<ShelfContract.ShelfCollectionView, ShelfContract.ShelfModel>(),
    ShelfContract.ShelfCollectionViewModel{


    private val getFollows = BaseLiveData<Bean<Page>>()
    private val unfollowList = BaseLiveData<Bean<String>>()

    override fun init(): ShelfModel {
        return ShelfModel().also {
            observe(getFollows) { view.getFollows(it) }
            observe(unfollowList) { view.unfollowList(it) }
        }
    }

    override fun getFollows(page: Int, limit: Int) {
        launcher{model.getFollows(page,limit)}
            .success{getFollows.post(it)}
            .fail{view.onFail(it)}
            .launch()
    }

    /**
     * wordIds is forwarded to the model as a single string, unchanged.
     */
    override fun unfollowList(wordIds: String) {
        launcher { model.unfollowList(wordIds) }
            .success { unfollowList.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }


}
