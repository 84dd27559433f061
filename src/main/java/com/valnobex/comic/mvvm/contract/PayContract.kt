/*
 * Declares the payment contract: the view model opens a cashier desk, lists pay options, starts a
 * payment and asks for its result, and PayModel returns each as a Flow of Bean that reaches the
 * same-named view callback or onFail.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import kotlinx.coroutines.flow.Flow

interface PayContract {

    interface PayView {
        fun cashierDesk(bean: Bean<String>)
        fun getPayList(bean: Bean<List<PayItem>>)
        fun pay(bean: Bean<String>)
        fun payResult(bean: Bean<PayResult>)
        fun onFail(e: Throwable)
    }

    interface PayViewModel {
        /**
         * The default is evaluated on each call that omits tradeNo, giving the decimal digits of
         * System.currentTimeMillis(); two such calls in the same millisecond get the same value.
         */
        fun cashierDesk(tradeNo:String = System.currentTimeMillis().toString())
        fun getPayList(type: Int)
        fun pay(comicId: String, payType: Int, commodityId: String)
        /**
         * Takes no arguments here or in PayModel, so no parameter selects which payment the result
         * describes.
         */
        fun payResult()
    }

    interface PayModel {
        suspend fun cashierDesk(tradeNo:String): Flow<Bean<String>>
        suspend fun getPayList(type: Int): Flow<Bean<List<PayItem>>>
        suspend fun pay(comicId: String, payType: Int, commodityId: String): Flow<Bean<String>>
        suspend fun payResult(): Flow<Bean<PayResult>>
    }
}
