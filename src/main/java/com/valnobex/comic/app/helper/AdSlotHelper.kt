/*
 * Builds the slot settings the GM mediation ad SDK takes for each ad format: interstitial, splash,
 * rewarded video, full-screen, native and banner. Each call creates a new slot from that format's
 * Builder, so one caller's slot is never shared with another. Sizes come either from fixed values
 * or from the given activity's screen. The interstitial, rewarded and full-screen slots read
 * Constant.userId when they are built, so that field should hold the current user before these
 * methods run.
 */
package com.valnobex.comic.app.helper

import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.constant.Constant

/**
 * 广告位配置
 */
object AdSlotHelper {
    /**
     * 插屏广告
     */
    fun interstitialSlot(): GMAdSlotInterstitialFull {
        // Requests a fixed 600 by 600 dp template, unlike fullVideo, which asks for the whole
        // screen.
        return GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setOrientation(1) //设置展示的屏幕方向，竖向
            .setUserID(Constant.userId) //用户id,必传参数
            .setVolume(1f)
            .setImageAdSize(600, 600) //设置请求模板广告的大小，单位dp
            .build()
    }

    /**
     * 开屏广告
     */
    fun splashSlot(activity: FragmentActivity): GMAdSlotSplash {
        // Index 0 of the returned array is used as the splash width and index 1 as its height.
        val screenDpi = ViewUtils.getAccurateScreenDpi(activity)
        return GMAdSlotSplash.Builder()
            .setImageAdSize(screenDpi[0], screenDpi[1])
            .setMuted(true)
            .setVolume(1f)
            .setTimeOut(3000) //超时时间
            .build()
    }

    fun videoSlot(): GMAdSlotRewardVideo {
        return GMAdSlotRewardVideo.Builder()
            .setMuted(true)
            .setVolume(1f)
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()) //优量汇激励视频设置
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setUserID(Constant.userId)
            .setOrientation(1) //竖向
            .build()
    }

    /**
     * Same interstitial type as interstitialSlot, but sized to the activity's screen width and
     * height as UIUtils reports them.
     */
    fun fullVideo(activity: FragmentActivity): GMAdSlotInterstitialFull {
        return GMAdSlotInterstitialFull.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
            .setOrientation(1) // 必填参数，期望视频的播放方向：0为横向，1为竖向
            .setUserID(Constant.userId) // 用户id,必传参数
            .setVolume(1f)
            .setImageAdSize(UIUtils.getScreenWidth(activity), UIUtils.getScreenHeight(activity)) // 全屏尺寸
            .build()
    }

    fun nativeSlot(activity: FragmentActivity): GMAdSlotNative {
        return GMAdSlotNative.Builder()
            .setImageAdSize(UIUtils.getScreenWidth(activity), 0)
            .build()
    }

    /**
     * Width is Constant.screenWidth minus SizeUtils.getPx(20f) truncated to Int; for example, 1080
     * and 52.5 give 1080 − 52 = 1028.
     */
    fun nativeBannerSlot(activity: FragmentActivity): GMAdSlotNative {
        return GMAdSlotNative.Builder()
            .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
            .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
            .setImageAdSize(
                Constant.screenWidth - SizeUtils.getPx(20f).toInt(),
                0
            )
            .build()
    }

    /**
     * banner 广告
     */
    fun bannerSlot(): GMAdSlotBanner {
        return GMAdSlotBanner.Builder()
            .setBannerSize(5)
            .setMuted(true)
            .build()
    }
}
