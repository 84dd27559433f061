/*
 * Reacts to a tap on the floating coupon by logging the click and then navigating through
 * skipVipActivity.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal object MainActivityCouponFloatClosure3 : () -> Unit {
  override fun invoke() {
    DFUtil.pageClick2("couponClick", "homeFloatCoupon")
    SkipUtil.skipVipActivity("homeFloatCoupon", "")
  }
}
