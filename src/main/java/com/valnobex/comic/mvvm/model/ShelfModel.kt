/*
 * Exposes the ApiUrl.Shelf follow endpoints to the shelf contract: a paged follow list, single
 * follow and unfollow, and a list unfollow. Each method wraps its api call in the base flow helper
 * and returns a Flow of Bean.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.ShelfContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.Page
import kotlinx.coroutines.flow.Flow

class ShelfModel : BaseModel<ApiUrl.Shelf>(), ShelfContract.ShelfModel {
    override val api: ApiUrl.Shelf =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Shelf::class.javaObjectType)


    override suspend fun getFollows(page: Int, limit: Int): Flow<Bean<Page>> =
        flow { api.getFollows(page, limit) }

    /**
     * Sends the whole word_ids String as one argument, unlike the single-work unfollow below.
     */
    override suspend fun unfollowList(word_ids: String): Flow<Bean<String>> =
        flow { api.unfollowList(word_ids) }

    override suspend fun follow(work_id: String): Flow<Bean<String>> =
        flow { api.follow(work_id) }

    override suspend fun unfollow(work_id: String): Flow<Bean<String>> =
        flow { api.unfollow(work_id) }

}
