/*
 * Supplies the home screen's data for HomeContract. Each method passes its arguments unchanged to
 * the matching call on a Retrofit-generated ApiUrl.Home service. The result comes back as a Flow
 * of Bean, built by the base library's flow helper rather than the kotlinx builder. The service is
 * created once per instance, so callers only need to collect the returned flows.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Category
import com.valnobex.comic.mvvm.model.bean.LeaderboardBean
import com.valnobex.comic.mvvm.model.bean.Page
import com.valnobex.comic.mvvm.model.bean.Recommend
import kotlinx.coroutines.flow.Flow

class HomeModel : BaseModel<ApiUrl.Home>(), HomeContract.HomeModel {

    /**
     * Created when the model is constructed. Retrofit's create turns the ApiUrl.Home interface
     * into a working client bound to ApiUrl's base URL.
     */
    override val api: ApiUrl.Home =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Home::class.java)

    override suspend fun getRecommend(plat: Int): Flow<Bean<Recommend>> = flow {
        api.getRecommend(plat)
    }

    override suspend fun getMoreList(
        id: String,
        page: Int,
        limit: Int
    ): Flow<Bean<List<BannerInfo>>> = flow {
        api.getMoreList(id, page, limit)
    }

    override suspend fun getCategory(): Flow<Bean<List<Category>>> = flow {
        api.getCategory()
    }

    override suspend fun getCategoryDetails(
        id: Int,
        free: Int,
        status: Int,
        hot: Int,
        page: Int,
        limit: Int
    ): Flow<Bean<Page>> = flow {
        // The arguments go in the same order the interface declares them. Swapping two of these
        // Int parameters would still compile but would send the wrong filters.
        api.getCategoryDetails(id, free, status, hot, page, limit)
    }

    override suspend fun getFreeList(page: Int, limit: Int): Flow<Bean<Page>> =flow{
        api.getFreeList(page, limit)
    }

    override suspend fun getLeaderboardList(): Flow<Bean<List<LeaderboardBean>>> = flow{
        api.getLeaderboardList()
    }

    override suspend fun getLeaderboardDetail(id: String): Flow<Bean<List<BannerInfo>>> = flow {
        api.getLeaderboardDetail(id)
    }

}
