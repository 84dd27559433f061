/*
 * Handles the result of loading a splash ad. On success it stores gmSplashAd in the AdObject,
 * notifies the listener and shows the ad in containerView if it is ready. Load failures and
 * timeouts both reach onAdFailed.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class SplashAdLoadCallback(
    private val callback: AdCallBackByAdMobile<GMSplashAd>,
    private val adObject: AdObject<GMSplashAd>,
    private val gmSplashAd: GMSplashAd,
    private val containerView: ViewGroup
) : GMSplashAdLoadCallback {
    override fun onSplashAdLoadFail(error: AdError) {
        callback.onAdFailed(error.toString())
    }

    override fun onSplashAdLoadSuccess() {
        // Unlike the other load callbacks, this one sets no destroy action.
        adObject.adObject = gmSplashAd
        callback.onAdReceive(adObject)
        if (gmSplashAd.isReady) {
            gmSplashAd.showAd(containerView)
        }
    }

    override fun onAdLoadTimeout() {
        callback.onAdFailed("广告加载超时")
    }
}
