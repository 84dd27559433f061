/*
 * Handles native ad loading for display on screen. The first loaded ad is stored in the AdObject
 * with a destroy action, reported to the listener, and then passed to AdLoadUtils.showNativeAd to
 * be placed in viewGroup.
 */
package com.valnobex.comic.mvvm.view.utils

import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class NativeAdLoadCallback(
    private val adObject: AdObject<GMNativeAd>,
    private val callback: AdCallBackByAdMobile<GMNativeAd>,
    private val activity: FragmentActivity,
    private val viewGroup: ViewGroup
) : GMNativeAdLoadCallback {
    override fun onAdLoaded(list: MutableList<GMNativeAd>) {
        // Only the first ad in the list is used, and the list must hold at least one.
        adObject.adObject = list[0]
        adObject.destroy = {
            adObject.adObject?.destroy()
        }
        callback.onAdReceive(adObject)
        AdLoadUtils.showNativeAd(activity, viewGroup, list[0], callback)
    }

    override fun onAdLoadedFail(error: AdError) {
        callback.onAdFailed(error.toString())
    }

}
