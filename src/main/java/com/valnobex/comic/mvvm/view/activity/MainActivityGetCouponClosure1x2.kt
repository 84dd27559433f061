/*
 * Follows the same flow as the new-coupon binder, but for DialogDelayCouponBinding and with
 * delayCoupon labels. It sets the amount text, runs a countdown from the remaining time, and wires
 * use and close buttons that log a click and dismiss.
 */
package com.valnobex.comic.mvvm.view.activity

import android.app.Activity
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogDelayCouponBinding
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal class MainActivityGetCouponClosure1x2(
  private val info: CouponInfo,
  private val mainActivity: MainActivity,
  private val dialog: FastDialogFragment<DialogDelayCouponBinding>
) : (DialogDelayCouponBinding) -> Unit {
  override fun invoke(it: DialogDelayCouponBinding) {
    // A null coupon makes the price read null, because the template turns the missing amount into
    // text.
    it.price.text = "${info.coupon?.amount}"
    // Without a coupon or remainTime, the countdown base is 0L.
    it.countDown.baseTime = info.coupon?.remainTime ?: 0L
    it.countDown.start(mainActivity.activity as Activity)
    it.tvNowUse.setOnClickListener { view ->
      Tracker.onClick(view)
      SkipUtil.skipVipActivity("delayCouponDialog", "")
      DFUtil.pageClick("couponClick", "delayCouponReceive")
      dialog.dismiss()
    }

    it.ivClose.setOnClickListener { view ->
      Tracker.onClick(view)
      DFUtil.pageClick("couponClick", "delayCouponClose")
      dialog.dismiss()
    }
  }
}
