/*
 * Stores the chosen item on the activity first, then requests the cashier desk from payViewModel.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.model.bean.PayItem

/**
 * 购买弹框选中商品后进入收银台
 */
internal class ComicReadActivitySetListenersClosure4(private val activity: ComicReadActivity) : (PayItem) -> Unit {
    override fun invoke(it: PayItem) {
        activity.payItem = it
        activity.payViewModel.cashierDesk()
    }
}
