/*
 * Declares the VIP code request as view, model and view model interfaces nested in a plain class,
 * so no instance of BookVipContract is needed to use them; the result type BookModel returns is
 * the one BookVipView.getBookVipCode accepts.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.BookVipBean
import kotlinx.coroutines.flow.Flow

class BookVipContract {

    interface BookVipView {
        fun getBookVipCode(bean: Bean<BookVipBean>)
        fun onFail(e: Throwable)
    }

    interface BookModel {
        suspend fun getBookVipCode(
            userId: String,
            mobile: String,
            type: String?
        ): Flow<Bean<BookVipBean>>
    }

    interface BookVipViewModel {
        /**
         * type defaults to null when omitted, while BookModel.getBookVipCode has no default and
         * must be passed it, even if null.
         */
        fun getBookVipCode(userId: String, mobile: String, type: String? = null)
    }
}
