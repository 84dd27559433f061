/*
 * Fetches recommendation data for a platform and delivers it to the recommend view. A successful
 * result is posted to live data and reaches view.getRecommend through the observer that init
 * registers. A failure skips the live data and goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.HomeModel
import com.valnobex.comic.mvvm.model.bean.Recommend

class HomeRecommendViewModelImpl : BaseViewModel<HomeContract.HomeRecommendView, HomeContract.HomeModel>(),
    HomeContract.HomeRecommendViewModel {
    private var recommend = BaseLiveData<Bean<Recommend>>()

    override fun init(): HomeModel {
        val homeModel = HomeModel()
        observe(recommend) { view.getRecommend(it) }
        return homeModel
    }

    override fun getRecommend(plat: Int) {
        launcher { model.getRecommend(plat) }
            .success { recommend.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
