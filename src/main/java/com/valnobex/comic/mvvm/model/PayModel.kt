/*
 * Exposes the ApiUrl.Pay endpoints to the pay contract: item list, order, cashier desk and payment
 * outcome. Each method hands its api call as a block to the base flow helper and returns the
 * resulting Flow of Bean.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import kotlinx.coroutines.flow.Flow

class PayModel : BaseModel<ApiUrl.Pay>(), PayContract.PayModel {
    /**
     * Set at construction: Retrofit's create builds this client from the interface, at the baseUrl
     * of a new ApiUrl.
     */
    override val api: ApiUrl.Pay =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.Pay::class.javaObjectType)

    override suspend fun getPayList(type: Int): Flow<Bean<List<PayItem>>> =
        flow { api.getPayList(type) }

    override suspend fun pay(
        comicId: String,
        payType: Int,
        commodityId: String
    ): Flow<Bean<String>> = flow { api.pay(comicId, payType, commodityId) }

    override suspend fun cashierDesk(cashierParams: String): Flow<Bean<String>> =
        flow { api.cashierDesk(cashierParams) }

    override suspend fun payResult(): Flow<Bean<PayResult>> =
        flow { api.payResult() }
}
