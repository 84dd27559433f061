/*
 * Forwards full-screen interstitial load events to an optional AdCallBackByAdMobile. When the ad
 * loads, it stores the ad and a destroy action in the shared AdObject, notifies the listener, and
 * then shows the ad on the activity if the ad is ready.
 */
package com.valnobex.comic.mvvm.view.utils

import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.melvitix.tools.base.BaseExtension.toLogD
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class InterstitialFullAdLoadCallback(private val callback: AdCallBackByAdMobile<GMInterstitialFullAd>?, private val adObject: AdObject<GMInterstitialFullAd>, private val interstitialAd: GMInterstitialFullAd, private val activity: FragmentActivity) : GMInterstitialFullAdLoadCallback {
    override fun onInterstitialFullLoadFail(error: AdError) {
        callback?.onAdFailed(error.toString())
    }

    override fun onInterstitialFullAdLoad() {
        adObject.adObject = interstitialAd
        // The lambda reads adObject.adObject only when it runs, so it destroys whichever ad is
        // stored at that moment.
        adObject.destroy = {
            "interstitialFullAd destroy".toLogD()
            adObject.adObject?.destroy()
        }
        callback?.onAdReceive(adObject)
        // If the ad is not ready, the listener has already received it but nothing is shown here.
        if (interstitialAd.isReady) {
            interstitialAd.showAd(activity)
        }
    }

    override fun onInterstitialFullCached() {
        callback?.onVideoCache()
    }
}
