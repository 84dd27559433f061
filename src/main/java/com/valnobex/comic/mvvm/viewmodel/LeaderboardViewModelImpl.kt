/*
 * Fetches a leaderboard list, and the details of one leaderboard by id, for the leaderboard view.
 * Each request has its own live data, and init registers one observer for each. List results
 * therefore reach view.getLeaderboardList and detail results reach view.getLeaderboardDetail,
 * while failures from either request go to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.HomeModel
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.LeaderboardBean

class LeaderboardViewModelImpl : BaseViewModel<HomeContract.LeaderboardView, HomeContract.HomeModel>(),
    HomeContract.LeaderboardViewModel {
    private val rankList = BaseLiveData<Bean<List<LeaderboardBean>>>()
    /**
     * This stays separate from rankList because its payload type is different and it feeds a
     * different view method.
     */
    private val rankDetail = BaseLiveData<Bean<List<BannerInfo>>>()

    override fun init(): HomeModel {
        val homeModel = HomeModel()
        observe(rankList) { view.getLeaderboardList(it) }
        observe(rankDetail) { view.getLeaderboardDetail(it) }
        return homeModel
    }

    override fun getLeaderboardList() {
        launcher { model.getLeaderboardList() }
            .success { rankList.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun getLeaderboardDetail(id: String) {
        launcher { model.getLeaderboardDetail(id) }
            .success { rankDetail.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
