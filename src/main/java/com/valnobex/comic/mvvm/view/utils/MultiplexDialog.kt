/*
 * Builds the app's reusable payment, tour and coupon dialogs, each from the library's dialog
 * factory, with its views and click handlers set up in onBinding. The callback fields are shared
 * state on this singleton, so a caller sets the matching callback before showing a dialog, and a
 * later assignment replaces an earlier one. Most builders return the dialog unshown for the caller
 * to show, while couponDialog shows its own.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.valnobex.comic.R
import com.valnobex.comic.databinding.DialogCouponBinding
import com.valnobex.comic.databinding.DialogDelayCouponBinding
import com.valnobex.comic.databinding.DialogGoldSuccessBinding
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.databinding.DialogVipSuccessBinding
import com.valnobex.comic.mvvm.model.bean.CouponInfo

object MultiplexDialog {
    /**
     * Receives the couponType of the tapped coupon (0 or 1) when "use now" is pressed; if it is
     * null, the tap only logs and dismisses.
     */
    var couponClick: ((Int) -> Unit)? = null
    var toursDialogClick: ((view: View) -> Unit)? = null
    /**
     * Run by either button of payResultDialog just before that dialog closes.
     */
    var payResultDialogClick: (() -> Unit)? = null

    /**
     * 开通VIP成功弹窗
     */
    fun payVipSuccessDialog(): FastDialogFragment<DialogVipSuccessBinding> {
        // The dialog is kept in a local so the click listeners below can dismiss this same
        // instance.
        val paySuccessDialog = dialog(MultiplexDialogPayVipSuccessDialogPaySuccessDialogClosure)
        // The dialog slides up from the bottom, and both the "know" button and the close icon
        // simply dismiss it.
        paySuccessDialog.setGravity(Gravity.BOTTOM).setWindowAnimations(R.style.dialog_anim_bottom_up)
            .onBinding {
                it.tvKnow.setOnClickListener {
                    paySuccessDialog.dismiss()
                }
                it.ivClose.setOnClickListener {
                    paySuccessDialog.dismiss()
                }
            }
        return paySuccessDialog
    }

    /**
     * 开通黄金VIP成功弹窗
     */
    fun payGoldSuccessDialog(): FastDialogFragment<DialogGoldSuccessBinding> {
        val paySuccessDialog = dialog(DialogGoldSuccessBinding::inflate)
        paySuccessDialog.setGravity(Gravity.BOTTOM).setWindowAnimations(R.style.dialog_anim_bottom_up)
            .onBinding {
                it.tvKnow.setOnClickListener {
                    paySuccessDialog.dismiss()
                }
                it.ivClose.setOnClickListener {
                    paySuccessDialog.dismiss()
                }
            }
        return paySuccessDialog
    }

    /**
     * Builds a two-button dialog whose title, subtitle and button labels are filled in here
     * instead of coming from the layout.
     */
    fun payResultDialog(): FastDialogFragment<DialogSubtitleTwoButtonBinding> {
        val payResultDialog = dialog(DialogSubtitleTwoButtonBinding::inflate)
        payResultDialog.onBinding {
            it.title.text = "支付结果查询中"
            it.tvSubTitle.text = "您的订单正在查询支付结果请稍等~"
            it.tvLeft.text = "支付取消"
            it.tvRight.text = "我已支付"
            // Both buttons run the same callback and then dismiss, so the callback cannot tell
            // cancel from paid.
            it.tvLeft.setOnClickListener {
                payResultDialogClick?.invoke()
                payResultDialog.dismiss()
            }
            it.tvRight.setOnClickListener {
                payResultDialogClick?.invoke()
                payResultDialog.dismiss()
            }
        }
        return payResultDialog
    }

    fun toursDialog(activity: FragmentActivity): FastDialogFragment<DialogSubtitleTwoButtonBinding> {
        val toursDialog = dialog(MultiplexDialogToursDialogToursDialogClosure)
        // The dialog is centred, and its binding setup is delegated to the closure, which receives
        // both the activity and the dialog.
        toursDialog.setGravity(Gravity.CENTER).onBinding(MultiplexDialogToursDialogClosure(activity, toursDialog))
        return toursDialog
    }

    /**
     * 优惠券弹窗
     * couponType 优惠券类型 0=新用户注册
     *            1=超期限额推送通知
     */
    fun couponDialog(couponInfo: CouponInfo?, activity: FragmentActivity) {
        // A null couponInfo, or any type other than 0 or 1, matches no branch, so nothing is
        // shown.
        when (couponInfo?.couponType) {
            0 -> {
                val dialog = dialog(DialogCouponBinding::inflate)
                dialog.onBinding {
                    // A missing coupon or amount shows the text "null", because the nullable value
                    // is passed to toString.
                    it.price.text = couponInfo.coupon?.amount.toString()
                    // Without a remaining time the countdown starts from 0; for example,
                    // remainTime 120 sets baseTime to 120.
                    it.countDown.baseTime = couponInfo.coupon?.remainTime ?: 0
                    it.countDown.start(activity)
                    it.tvNowUse.setOnClickListener {
                        // The callback gets 0, this branch's couponType, before the click is
                        // logged and the dialog is dismissed.
                        couponClick?.invoke(0)
                        DFUtil.pageClick("couponClick","newCouponReceive")
                        dialog.dismiss()
                    }
                    it.ivClose.setOnClickListener {
                        DFUtil.pageClick("couponClick","newCouponClose")
                        dialog.dismiss()
                    }
                }.show(activity.supportFragmentManager)
            }
            1 -> {
                // Mirrors the type 0 branch, but uses the delay-coupon layout, passes 1 to the
                // callback and logs the delay event names.
                val dialog = dialog(DialogDelayCouponBinding::inflate)
                dialog.onBinding {
                    it.price.text = couponInfo.coupon?.amount.toString()
                    it.countDown.baseTime = couponInfo.coupon?.remainTime ?: 0
                    it.countDown.start(activity)
                    it.tvNowUse.setOnClickListener {
                        couponClick?.invoke(1)
                        DFUtil.pageClick("couponClick","delayCouponReceive")
                        dialog.dismiss()
                    }
                    it.ivClose.setOnClickListener {
                        DFUtil.pageClick("couponClick","delayCouponClose")
                        dialog.dismiss()
                    }
                }.show(activity.supportFragmentManager)
            }
        }
    }
}
