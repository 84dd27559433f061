/*
 * Supplies comic data to the contract's callers by forwarding every method, with its arguments
 * unchanged, to the matching endpoint of ApiUrl.ComicChapter and wrapping that call in the base
 * library's flow helper, so each result arrives as a Flow of Bean. The only shared state is the
 * api proxy.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.Page

import kotlinx.coroutines.flow.Flow

class ComicModel : BaseModel<ApiUrl.ComicChapter>(), ComicContract.ComicModel {

    /**
     * Retrofit builds the proxy once per model, resolving every endpoint against ApiUrl's baseUrl.
     */
    override val api: ApiUrl.ComicChapter =
            createRetrofit(ApiUrl().baseUrl).create(ApiUrl.ComicChapter::class.java)

    //获取漫画详情
    override suspend fun getComicDetails(workId: String): Flow<Bean<Comic>> {
        // The call is handed over as a lambda, so when it runs is up to the flow helper.
        return flow { api.getComicDetails(workId) }
    }

    /**
     * Chapter data comes back as a raw String payload, which callers must interpret.
     */
    override suspend fun getChapterList(workId: String): Flow<Bean<String>> {
        return flow { api.getChapterList(workId) }
    }

    override suspend fun getLikeList(): Flow<Bean<List<Comic>>> {
        return flow { api.getLikeList() }
    }

    override suspend fun getChapterDetails(workId: String, chapterId: String): Flow<Bean<String>> {
        return flow { api.getChapterDetails(workId, chapterId) }
    }

    override suspend fun buyChapter(workId: String, chapterId: String): Flow<Bean<Any>> {
        return flow { api.buyChapter(workId, chapterId) }
    }

    /**
     * Page and limit pass straight through for paging.
     */
    override suspend fun searchComic(
            value: String,
            page: Int,
            limit: Int
    ): Flow<Bean<Page>> {
        return flow { api.searchComic(value, page, limit) }
    }

    /**
     * plat may be null and is passed on as is.
     */
    override suspend fun searchHot(plat: String?): Flow<Bean<List<BannerInfo>>> {
        return flow { api.searchHot(plat) }
    }

    /**
     * Unlike buyChapter, this unlock takes no workId.
     */
    override suspend fun watchAdUnlockChapter(chapterId: String, type: Int): Flow<Bean<Int>> {
        return flow { api.watchAdUnlockChapter(chapterId, type) }
    }
}
