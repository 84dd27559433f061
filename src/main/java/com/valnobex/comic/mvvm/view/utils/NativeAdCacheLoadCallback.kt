/*
 * Works like NativeAdLoadCallback but does not display anything. The first loaded native ad is
 * stored in the AdObject with a destroy action and passed to the listener, and showing it is left
 * to the caller.
 */
package com.valnobex.comic.mvvm.view.utils

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class NativeAdCacheLoadCallback(private val adObject: AdObject<GMNativeAd>, private val callback: AdCallBackByAdMobile<GMNativeAd>) : GMNativeAdLoadCallback {
    override fun onAdLoaded(list: MutableList<GMNativeAd>) {
        adObject.adObject = list[0]
        adObject.destroy = {
            adObject.adObject?.destroy()
        }
        callback.onAdReceive(adObject)
    }

    override fun onAdLoadedFail(error: AdError) {
        callback.onAdFailed(error.toString())
    }
}
