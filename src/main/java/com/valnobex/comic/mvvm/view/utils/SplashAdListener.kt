/*
 * Relays splash ad display events from the SDK to the listener. Only when the ad is dismissed does
 * it attach a destroy action to the AdObject, just before passing it to onAdClose, so the receiver
 * can release the splash ad there.
 */
package com.valnobex.comic.mvvm.view.utils

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.melvitix.tools.base.BaseExtension.toLogD
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class SplashAdListener(private val callback: AdCallBackByAdMobile<GMSplashAd>, private val adObject: AdObject<GMSplashAd>) : GMSplashAdListener {
    override fun onAdClicked() {
        callback.onAdClick()
    }

    override fun onAdShow() {
        callback.onAdShow()
    }

    override fun onAdShowFail(error: AdError) {
        callback.onAdFailed(error.toString())
    }

    override fun onAdSkip() {
        callback.onSkip()
    }

    override fun onAdDismiss() {
        adObject.destroy = {
            "splashAd destroy".toLogD()
            adObject.adObject?.destroy()
        }
        callback.onAdClose(adObject)
    }

}
