/*
 * Declares the clips backend's paged video-list endpoint, whose payload is typed as a raw String.
 * VideoApi supplies that host as the base URL.
 */
package com.valnobex.comic.mvvm.model.api

import com.melvitix.tools.base.BaseAPI
import com.melvitix.tools.bean.Bean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class VideoApi : BaseAPI() {

        private val baseUrl = "http://clips-backend.example/"

        override fun getBaseUrl(): String {
            return baseUrl
        }


        /**
         * The Kotlin parameter type is sent under the form key "limit", beside "page".
         */
        interface Video {

            /**
             * 获取视频列表
             * limit 视频类型
             */
            @FormUrlEncoded
            @POST("welfare/video/list")
            suspend fun getVideoList(
                @Field("page") page: Int,
                @Field("limit") type: Int
            ): Bean<String>
    }

}
