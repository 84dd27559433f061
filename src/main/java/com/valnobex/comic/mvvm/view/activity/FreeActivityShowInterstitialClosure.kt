/*
 * Interstitial ad callback that stores a received ad in FreeActivity.interstitialAd. On close it
 * destroys the ad and sets that field back to null, so the field holds the ad from receive until
 * close.
 */
package com.valnobex.comic.mvvm.view.activity

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class FreeActivityShowInterstitialClosure internal constructor(private val activity: FreeActivity) : AdCallBackByAdMobile<GMInterstitialFullAd> {
    override fun onAdReceive(ad: AdObject<GMInterstitialFullAd>?) {
        super.onAdReceive(ad)
        activity.interstitialAd = ad
    }

    override fun onAdClose(ad: AdObject<GMInterstitialFullAd>?) {
        super.onAdClose(ad)
        ad?.destroyAd()
        activity.interstitialAd = null
    }
}
