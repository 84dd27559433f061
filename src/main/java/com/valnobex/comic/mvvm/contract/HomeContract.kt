/*
 * Declares contracts for the home screens: recommendations, categories, see-more lists, free lists
 * and two leaderboards. Every view model call returns nothing and pairs with a view callback of
 * the same name that receives the result Bean, plus onFail for a Throwable. A single HomeModel
 * declares a suspend method, returning a Flow of Bean, for each of them, so its signatures fix the
 * result types the views accept.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Category
import com.valnobex.comic.mvvm.model.bean.LeaderboardBean
import com.valnobex.comic.mvvm.model.bean.Page
import com.valnobex.comic.mvvm.model.bean.Recommend
import kotlinx.coroutines.flow.Flow

interface HomeContract {

    interface HomeRecommendView {
        fun getRecommend(bean: Bean<Recommend>)
        fun onFail(e: Throwable)
    }

    interface HomeRecommendViewModel {
        /**
         * plat is an Int here, while ComicSearchViewModel.searchHot takes plat as a nullable
         * String.
         */
        fun getRecommend(plat: Int)
    }

    interface HomeCategoryView {
        fun getCategory(bean: Bean<List<Category>>)
        fun getCategoryDetails(bean: Bean<Page>)
        fun onFail(e: Throwable)
    }

    interface HomeCategoryViewModel {
        fun getCategory()
        /**
         * limit is 30 when omitted, and Kotlin forbids overrides from redeclaring a default, so 30
         * holds for every implementation; HomeModel.getCategoryDetails has no default, so
         * implementations forward the value they receive.
         */
        fun getCategoryDetails(
            id: Int,
            free: Int,
            status: Int,
            hot: Int,
            page: Int,
            limit: Int = 30
        )
    }

    interface HomeSeeMoreView {
        fun getMoreList(bean: Bean<List<BannerInfo>>)
        fun onFail(e: Throwable)
    }

    interface HomeSeeMoreViewModel {
        fun getMoreList(id: String, page: Int, limit: Int)
    }

    interface HomeFreeListView {
        fun getFreeList(bean: Bean<Page>)
        fun onFail(e: Throwable)
    }

    interface HomeFreeListViewModel {
        fun getFreeList(page: Int, limit: Int)
    }

    /**
     * Declares the same three callbacks as HomeLeaderboardView; both leaderboard view models pair
     * with HomeModel.getLeaderboardList and getLeaderboardDetail.
     */
    interface LeaderboardView {
        fun getLeaderboardList(bean: Bean<List<LeaderboardBean>>)
        fun getLeaderboardDetail(bean: Bean<List<BannerInfo>>)
        fun onFail(e: Throwable)
    }

    interface LeaderboardViewModel {
        fun getLeaderboardList()
        fun getLeaderboardDetail(id: String)
    }

    interface HomeLeaderboardView {
        fun getLeaderboardList(bean: Bean<List<LeaderboardBean>>)
        fun getLeaderboardDetail(bean: Bean<List<BannerInfo>>)
        fun onFail(e: Throwable)
    }

    interface HomeLeaderboardViewModel {
        fun getLeaderboardList()
        fun getLeaderboardDetail(id: String)
    }

    interface HomeModel {
        suspend fun getCategory(): Flow<Bean<List<Category>>>
        suspend fun getCategoryDetails(
            id: Int,
            free: Int,
            status: Int,
            hot: Int,
            page: Int,
            limit: Int
        ): Flow<Bean<Page>>

        suspend fun getRecommend(plat: Int): Flow<Bean<Recommend>>
        suspend fun getMoreList(id: String, page: Int, limit: Int): Flow<Bean<List<BannerInfo>>>
        suspend fun getFreeList(page: Int, limit: Int): Flow<Bean<Page>>
        suspend fun getLeaderboardList(): Flow<Bean<List<LeaderboardBean>>>
        suspend fun getLeaderboardDetail(id: String): Flow<Bean<List<BannerInfo>>>
    }
}
