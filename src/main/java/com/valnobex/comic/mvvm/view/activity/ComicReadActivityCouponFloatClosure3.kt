/*
 * Logs a floating-coupon click, then opens the VIP screen, passing the same readPageFloatCoupon
 * source tag and the current comic id.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal class ComicReadActivityCouponFloatClosure3(
    private val activity: ComicReadActivity,
) : () -> Unit {

    override fun invoke() {
        DFUtil.pageClick2("couponClick", "readPageFloatCoupon")
        SkipUtil.skipVipActivity("readPageFloatCoupon", activity.comicId)
    }
}
