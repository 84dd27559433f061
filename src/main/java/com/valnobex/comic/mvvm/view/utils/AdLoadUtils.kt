package com.valnobex.comic.mvvm.view.utils

import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.valnobex.comic.app.helper.AdSlotHelper
import com.valnobex.comic.databinding.DialogLoadingBinding
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

object AdLoadUtils {

    var isTaskAd = false

    fun interstitialFullAd(activity: FragmentActivity, callback: AdCallBackByAdMobile<GMInterstitialFullAd>? = null) {
        if (!UserUtils.isHasAd()) {
            callback?.onAdFailed("会员免广告")
            return
        }
        val obj = AdObject<GMInterstitialFullAd>()
        val ad = GMInterstitialFullAd(activity, "YOUR_INTERSTITIAL_AD_UNIT_ID")
        ad.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onAdLeftApplication() {

            }

            override fun onAdOpened() {

            }

            override fun onInterstitialFullClick() {
                callback?.onAdClick()
            }

            override fun onInterstitialFullClosed() {
                callback?.onAdClose(obj)
            }

            override fun onInterstitialFullShow() {
                callback?.onAdShow()
            }

            override fun onInterstitialFullShowFail(p0: AdError) {
                callback?.onAdFailed(p0.toString())
            }

            override fun onRewardVerify(p0: RewardItem) {

            }

            override fun onSkippedVideo() {

            }

            override fun onVideoComplete() {

            }

            override fun onVideoError() {

            }
        })
        ad.loadAd(AdSlotHelper.interstitialSlot(), object : GMInterstitialFullAdLoadCallback{
            override fun onInterstitialFullAdLoad() {
                obj.adObject = ad
                obj.destroy = {
                    obj.adObject?.destroy()
                }
                callback?.onAdReceive(obj)
                if (ad.isReady) {
                    ad.showAd(activity)
                }
            }

            override fun onInterstitialFullLoadFail(p0: AdError) {
                callback?.onAdFailed(p0.toString())
            }

            override fun onInterstitialFullCached() {

            }

        })
    }

    fun splashAd(activity: FragmentActivity, containerView: ViewGroup, callback: AdCallBackByAdMobile<GMSplashAd>) {
        val ad = GMSplashAd(activity, "YOUR_SPLASH_AD_UNIT_ID")
        val obj = AdObject<GMSplashAd>()
        ad.setAdSplashListener(object : GMSplashAdListener {
            override fun onAdClicked() {
                callback.onAdClick()
            }

            override fun onAdShow() {
                callback.onAdShow()
            }

            override fun onAdShowFail(p0: AdError?) {
                callback.onAdFailed(p0.toString())
            }

            override fun onAdSkip() {
                callback.onSkip()
            }

            override fun onAdDismiss() {
                callback.onAdClose(obj)
            }
        })
        ad.loadAd(AdSlotHelper.splashSlot(activity), object : GMSplashAdLoadCallback {
            override fun onAdLoadTimeout() {
                callback.onSkip()
            }

            override fun onAdLoadFail(error: AdError) {
                callback.onAdFailed(error.toString())
            }

            override fun onAdLoadSuccess() {
                obj.adObject = ad
                if (ad.isReady) {
                    ad.showAd(containerView)
                }
                obj.destroy = {
                    obj.adObject?.destroy()
                }
                callback.onAdReceive(obj)
            }
        })
    }

    fun videoAd(activity: FragmentActivity, callback: AdCallBackByAdMobile<GMRewardAd>) {
        if (!UserUtils.isHasAd()) {
            if (!isTaskAd) {
                callback.onAdFailed("会员免广告")
                return
            }
        }
        // 加载视频缓冲对话框
        val loading: FastDialogFragment<DialogLoadingBinding> =
            dialog(VideoDialogInflater)
        loading.show(activity.supportFragmentManager)
        val ad = GMRewardAd(activity, "YOUR_REWARD_AD_UNIT_ID")
        val obj = AdObject<GMRewardAd>()
        ad.setRewardAdListener(object : GMRewardedAdListener {
            override fun onAdLeftApplication() {

            }

            override fun onAdOpened() {

            }

            override fun onRewardedAdClosed() {
                callback.onAdClose(obj)
            }

            override fun onAdShow() {
                callback.onAdShow()
            }

            override fun onRewardClick() {
                callback.onAdClick()
            }

            override fun onAdShowFail(error: AdError?) {
                callback.onAdFailed(error.toString())
            }

            override fun onRewardVerify(item: RewardItem) {
                callback.onRewardVerify(item)
            }

            override fun onSkippedVideo() {
                callback.onSkip()
            }

            override fun onVideoComplete() {
                callback.onVideoComplete()
            }

            override fun onVideoError() {
                callback.onVideoError("播放失败")
            }

        })
        ad.loadAd(AdSlotHelper.videoSlot(), object : GMRewardedAdLoadCallback {
            override fun onRewardVideoAdLoad() {
                obj.adObject = ad
                obj.destroy = {
                    obj.adObject?.destroy()
                }
                callback.onAdReceive(obj)
                loading.dismiss()
                if (ad.isReady) {
                    ad.showAd(activity)
                }
            }

            override fun onRewardVideoCached() {
                callback.onVideoCache()
            }

            override fun onRewardVideoLoadFail(p0: AdError?) {
                callback.onAdFailed(p0.toString())
                loading.dismiss()
            }
        })
    }

    fun fullVideoAd(activity: FragmentActivity, callback: AdCallBackByAdMobile<GMInterstitialFullAd>) {
        if (!UserUtils.isHasAd()) {
            callback.onAdFailed("会员免广告")
            return
        }
        val obj = AdObject<GMInterstitialFullAd>()
        val ad = GMInterstitialFullAd(activity, "")
        ad.setAdInterstitialFullListener(object : GMInterstitialFullAdListener {
            override fun onAdLeftApplication() {

            }

            override fun onAdOpened() {

            }

            override fun onInterstitialFullClick() {
                callback.onAdClick()
            }

            override fun onInterstitialFullClosed() {
                callback.onAdClose(obj)
            }

            override fun onInterstitialFullShow() {
                callback.onAdShow()
            }

            override fun onInterstitialFullShowFail(p0: AdError) {
                callback.onAdFailed(p0.toString())
            }

            override fun onRewardVerify(rewardItem: RewardItem) {
                callback.onRewardVerify(rewardItem)
            }

            override fun onSkippedVideo() {
                callback.onSkip()
            }

            override fun onVideoComplete() {
                callback.onVideoComplete()
            }

            override fun onVideoError() {
                callback.onVideoError("播放失败")
            }

        })
        ad.loadAd(AdSlotHelper.fullVideo(activity), object : GMInterstitialFullAdLoadCallback {
            override fun onInterstitialFullAdLoad() {
                obj.adObject = ad
                obj.destroy = {
                    obj.adObject?.destroy()
                }
                callback.onAdReceive(obj)
                if (ad.isReady) {
                    ad.showAd(activity)
                }
            }

            override fun onInterstitialFullLoadFail(error: AdError) {
                callback.onAdFailed(error.toString())
            }

            override fun onInterstitialFullCached() {
                callback.onVideoCache()
            }

        })
    }

    fun nativeAd(activity: FragmentActivity, viewGroup: ViewGroup, callback: AdCallBackByAdMobile<GMNativeAd>) {
        if (!UserUtils.isHasAd()) {
            callback.onAdFailed("会员免广告")
            return
        }
        val ad = GMUnifiedNativeAd(activity, "YOUR_NATIVE_AD_UNIT_ID")
        val obj = AdObject<GMNativeAd>()
        ad.loadAd(AdSlotHelper.nativeSlot(activity), object : GMNativeAdLoadCallback {
            override fun onAdFailedToLoad(error: AdError) {
                callback.onAdFailed(error.toString())
            }

            override fun onAdLoaded(p0: MutableList<GMNativeAd>?) {
                viewGroup.visibility = View.VISIBLE
                val data = p0?.get(0)
                obj.adObject = data
                callback.onAdReceive(obj)
                showNativeAd(activity, viewGroup, data, object : AdCallBackByAdMobile<GMNativeAd> {
                    override fun onAdClose(data: AdObject<GMNativeAd>?) {
                        callback.onAdClose(data)
                        data?.destroy = {
                            viewGroup.visibility = View.GONE
                            data?.adObject?.destroy()
                        }
                    }

                    override fun onAdClick() {
                        callback.onAdClick()
                    }

                    override fun onAdShow() {
                        callback.onAdShow()
                    }

                    override fun onAdFailed(error: String?) {
                        callback.onAdFailed(error)
                    }
                })
            }
        })
    }

    fun nativeAd(activity: FragmentActivity, callback: AdCallBackByAdMobile<GMNativeAd>) {
        if (!UserUtils.isHasAd()) {
            callback.onAdFailed("会员免广告")
            return
        }
        val ad = GMUnifiedNativeAd(activity, "YOUR_NATIVE_AD_UNIT_ID")
        val obj = AdObject<GMNativeAd>()
        ad.loadAd(AdSlotHelper.nativeSlot(activity), object : GMNativeAdLoadCallback {
            override fun onAdFailedToLoad(error: AdError) {
                callback.onAdFailed(error.toString())
            }

            override fun onAdLoaded(p0: MutableList<GMNativeAd>?) {
                obj.adObject = p0?.get(0)
                obj.destroy = {
                    obj.adObject?.destroy()
                }
                callback.onAdReceive(obj)
            }
        })
    }

    fun nativeBannerAd(activity: FragmentActivity, viewGroup: ViewGroup, callback: AdCallBackByAdMobile<GMNativeAd>) {
        if (!UserUtils.isHasAd()) {
            callback.onAdFailed("会员免广告")
        }
    }

    fun bannerAd(activity: FragmentActivity, viewGroup: ViewGroup, callback: AdCallBackByAdMobile<GMBannerAd>) {
        if (!UserUtils.isHasAd()) {
            callback.onAdFailed("会员免广告")
            return
        }
        val ad = GMBannerAd(activity, "YOUR_BANNER_AD_UNIT_ID")
        val obj = AdObject<GMBannerAd>()
        ad.setAdBannerListener(object : GMBannerAdListener {
            override fun onAdLeftApplication() {

            }

            override fun onAdOpened() {

            }

            override fun onAdClosed() {
                callback.onAdClose(obj)
            }

            override fun onAdClicked() {
                callback.onAdClick()
            }

            override fun onAdShow() {
                callback.onAdShow()
            }

            override fun onAdShowFail(p0: AdError) {
                callback.onAdFailed(p0.toString())
            }

        })
        ad.loadAd(AdSlotHelper.bannerSlot(), object : GMBannerAdLoadCallback {
            override fun onAdLoaded() {
                viewGroup.removeAllViews()
                viewGroup.visibility = View.VISIBLE
                viewGroup.addView(ad.bannerView)
                obj.adObject = ad
                obj.destroy = {
                    viewGroup.visibility = View.GONE
                    obj.adObject?.destroy()
                }
                callback.onAdReceive(obj)
            }

            override fun onAdFailedToLoad(p0: AdError) {
                callback.onAdFailed(p0.toString())
            }
        })
    }

    fun showNativeAd(activity: FragmentActivity, viewGroup: ViewGroup, ad: GMNativeAd?, callback: AdCallBackByAdMobile<GMNativeAd>? = null) {
        if (ad != null) {
            ad.setNativeAdListener(object : GMNativeExpressAdListener {
                val obj = AdObject<GMNativeAd>()

                override fun onRenderSuccess(width: Float, height: Float) {
                    NativeExpressAdListener(callback, ad, activity, viewGroup).onRenderSuccess(width, height)
                }

                override fun onAdLeftApplication() {

                }

                override fun onAdOpened() {

                }

                override fun onDislikeSelected(p0: String?) {
                    callback?.onAdClose(obj)
                    callback?.let {
                        obj.adObject = ad
                        obj.destroy = {
                            viewGroup.visibility = View.GONE
                            obj.adObject?.destroy()
                        }
                    }
                }

                override fun onAdClick() {
                    callback?.onAdClick()
                }

                override fun onAdShow() {
                    callback?.onAdShow()
                }

                override fun onAdShowFail(p0: AdError?) {
                    callback?.onAdFailed(p0.toString())
                }

            })
            ad.render()
        }
    }
}
