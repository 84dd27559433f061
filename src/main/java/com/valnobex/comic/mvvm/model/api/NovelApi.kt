/*
 * Declares the story backend's single form-encoded endpoint, which requests a code for the given
 * user id and mobile. NovelApi supplies that host as the base URL.
 */
package com.valnobex.comic.mvvm.model.api

import com.melvitix.tools.base.BaseAPI
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.BookVipBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

class NovelApi : BaseAPI() {

        /**
         * The endpoint path starts with "/", so it resolves from this host's root. A null codeType
         * omits that field.
         */
        private val baseUrl = "https://story-backend.example"

        override fun getBaseUrl(): String {
            return baseUrl
        }


        interface BookVip {

            /**
             * 获取小说的key
             */
            @FormUrlEncoded
            @POST("/story_conversion_code/create_code")
            suspend fun getBookVipCodeCode(
                @Field("cartoon_user_id") userId: String,
                @Field("cartoon_user_mobile") mobile: String,
                @Field("code_type") codeType: String?
            ): Bean<BookVipBean>
    }

}
