/*
 * Swaps the coupon float for the drag view: it hides floatCoupon, shows dragView and stops the
 * coupon's timer with cancelTime.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View

internal class ComicReadActivityCouponFloatClosure2(
    private val activity: ComicReadActivity,
) : () -> Unit {

    override fun invoke() {
        activity.binding.floatCoupon.visibility = View.GONE
        activity.binding.dragView.visibility = View.VISIBLE
        activity.binding.floatCoupon.cancelTime()
    }
}
