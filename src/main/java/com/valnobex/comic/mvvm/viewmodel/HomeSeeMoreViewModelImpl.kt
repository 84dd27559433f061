/*
 * Fetches one page of a list, chosen by id, page and limit, and passes it to the see-more view.
 * The result moves from the model into live data, then reaches view.getMoreList through the
 * observer set up in init.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.HomeModel
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class HomeSeeMoreViewModelImpl : BaseViewModel<HomeContract.HomeSeeMoreView, HomeContract.HomeModel>(),
    HomeContract.HomeSeeMoreViewModel {
    private var getRecommendList = BaseLiveData<Bean<List<BannerInfo>>>()

    override fun init(): HomeModel {
        val homeModel = HomeModel()
        observe(getRecommendList) { view.getMoreList(it) }
        return homeModel
    }

    /**
     * The arguments go to the model unchanged, and errors are sent straight to view.onFail.
     */
    override fun getMoreList(id: String, page: Int, limit: Int) {
        launcher { model.getMoreList(id, page, limit) }
            .success { getRecommendList.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
