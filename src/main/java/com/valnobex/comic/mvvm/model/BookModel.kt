/*
 * Implements BookVipContract.BookModel by forwarding the VIP code request to a Retrofit BookVip
 * service that is built against NovelApi's base URL.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.BookVipContract
import com.valnobex.comic.mvvm.model.api.NovelApi
import com.valnobex.comic.mvvm.model.api.NovelApi.BookVip
import com.valnobex.comic.mvvm.model.bean.BookVipBean

import kotlinx.coroutines.flow.Flow

class BookModel : BaseModel<BookVip>(), BookVipContract.BookModel {
    override val api: BookVip = createRetrofit(NovelApi().baseUrl).create(BookVip::class.java)


    /**
     * Calls the service method getBookVipCodeCode with the arguments in the same order, and a null
     * type is passed through unchanged.
     */
    override suspend fun getBookVipCode(userId:String, mobile:String, type:String?): Flow<Bean<BookVipBean>> = flow { api.getBookVipCodeCode(userId,mobile,type) }


}
