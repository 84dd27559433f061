/*
 * Dispatches the pay method picked in the checkout dialog. payType 11 opens a mini program through
 * payUtils, while the listed WeChat codes and every other code go through payViewModel.pay with
 * the comic id. Each path starts only after the needed app is found installed; otherwise a toast
 * is shown.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.R
import com.valnobex.comic.mvvm.view.utils.APKUtil
import com.valnobex.comic.mvvm.view.utils.showDefaultToast

/**
 * 收银台选择支付方式：11 微信小程序，2/7/9/12/15 微信，其余支付宝
 */
internal class ComicReadActivitySetListenersClosure9(private val activity: ComicReadActivity) : (Int, String, String, String) -> Unit {
    override fun invoke(payType: Int, id: String, miniAppId: String, path: String) {
        // isNeedVerifyPay and payType are set before any branch, so they change even when no
        // payment starts.
        activity.isNeedVerifyPay = true
        activity.payType = payType
        when (payType) {
            11 -> {
                if (APKUtil.isWeChatInstalled(activity)) {
                    activity.payUtils.openLittleApp(id, payType.toString(), miniAppId, path)
                } else {
                    showDefaultToast(activity.getString(R.string.wechat_uninstall))
                }
            }
            2, 7, 9, 12, 15 -> {
                if (APKUtil.isWeChatInstalled(activity)) {
                    activity.payViewModel.pay(activity.comicId ?: "", payType, id)
                } else {
                    showDefaultToast(activity.getString(R.string.wechat_uninstall))
                }
            }
            else -> {
                if (APKUtil.isAlipayInstalled(activity)) {
                    activity.payViewModel.pay(activity.comicId ?: "", payType, id)
                } else {
                    showDefaultToast(activity.getString(R.string.alpay_uninstall))
                }
            }
        }
        // The dialog closes in every branch, including the ones that only show a toast.
        activity.payDialog.dismiss()
    }
}
