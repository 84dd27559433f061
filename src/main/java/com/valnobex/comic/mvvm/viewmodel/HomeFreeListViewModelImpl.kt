/*
 * Loads a paged free list through HomeModel for the free-list view. launcher runs the request, and
 * a successful Page is posted to the getFreeList live data. The observer set up in init then
 * passes it to view.getFreeList, while failures go to view.onFail instead.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.HomeModel
import com.valnobex.comic.mvvm.model.bean.Page

class HomeFreeListViewModelImpl : BaseViewModel<HomeContract.HomeFreeListView, HomeContract.HomeModel>() , HomeContract.HomeFreeListViewModel {

    private var getFreeList = BaseLiveData<Bean<Page>>()

    override fun init(): HomeModel = HomeModel().apply {
        observe(getFreeList) { view.getFreeList(it) }
    }

    override fun getFreeList(page: Int, limit: Int) {
        launcher({ model.getFreeList(page, limit) })
            .success { getFreeList.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

}
