/*
 * Requests a book VIP code through BookModel and hands the result to the view. A success is posted
 * to bookVip, which init links to view.getBookVipCode, and a failure goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.BookVipContract
import com.valnobex.comic.mvvm.model.BookModel
import com.valnobex.comic.mvvm.model.bean.BookVipBean

class BookVipViewModelImpl : BaseViewModel<BookVipContract.BookVipView, BookVipContract.BookModel>(), BookVipContract.BookVipViewModel {

    private val bookVip = BaseLiveData<Bean<BookVipBean>>()

    override fun init(): BookModel {
        val model = BookModel()

        observe(bookVip) { view.getBookVipCode(it) }

        return model
    }

    /**
     * The user id, mobile and nullable type are passed to the model unchanged. A null type is not
     * checked here.
     */
    override fun getBookVipCode(userId: String, mobile: String, type: String?) {
        launcher { model.getBookVipCode(userId, mobile, type) }
            .success { bookVip.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
