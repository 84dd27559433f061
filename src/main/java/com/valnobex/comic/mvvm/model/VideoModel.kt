/*
 * Exposes the paged video list of VideoApi.Video to the video contract, wrapping the api call in
 * the base flow helper.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.VideoContract
import com.valnobex.comic.mvvm.model.api.VideoApi
import kotlinx.coroutines.flow.Flow

class VideoModel : BaseModel<VideoApi.Video>(), VideoContract.VideoMode {
    /**
     * Built against VideoApi's baseUrl, not ApiUrl's.
     */
    override val api: VideoApi.Video =
        createRetrofit(VideoApi().baseUrl).create(VideoApi.Video::class.javaObjectType)

    override suspend fun getVideoList(page: Int, limit: Int): Flow<Bean<String>> =
        flow { api.getVideoList(page, limit) }
}
