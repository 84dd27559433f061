/*
 * Ad callback interface whose methods all have default bodies, so an implementer overrides only
 * the events it needs. Most defaults write a debug log under the shared tag mTag, while onAdShow,
 * onSkip and onRewardVerify do nothing.
 */
package com.valnobex.comic.mvvm.view.listener

import com.bytedance.msdk.api.reward.RewardItem
import com.melvitix.tools.base.BaseExtension.toLogD
import com.valnobex.comic.mvvm.model.bean.AdObject

interface AdCallBackByAdMobile<T> {

    /**
     * 广告请求加载成功回调
     */
    fun onAdReceive(ad: AdObject<T>?) {
        "onAdReceive".toLogD(mTag)
    }

    /**
     * 广告显示回调
     */
    fun onAdShow() {
    }

    /**
     * 广告关闭回调
     */
    fun onAdClose(ad: AdObject<T>?) {
        "onAdClose".toLogD(mTag)
    }

    /**
     * 广告点击回调
     */
    fun onAdClick() {
        "onAdClick".toLogD(mTag)
    }

    /**
     * 广告请求失败
     */
    fun onAdFailed(error: String?) {
        // Logs the received error text itself rather than a fixed event name.
        error.toLogD(mTag)
    }

    /**
     * 视频播放完成回调
     */
    fun onVideoComplete() {
        "onVideoComplete".toLogD(mTag)
    }

    /**
     * 视频错误回调
     */
    fun onVideoError(error: String?) {
        "onVideoError".toLogD(mTag)
    }

    /**
     * 跳过回调
     */
    fun onSkip() {
    }

    /**
     * 开屏跳过/超时回调，交给 onSkip
     */
    fun onAdSkip() {
        onSkip()
    }

    /**
     * 视频缓存回调
     */
    fun onVideoCache() {
        "onVideoCache".toLogD(mTag)
    }

    fun onRewardVerify(rewardItem: RewardItem) {
    }

}

/**
 * Top-level constant, so every default method above logs under the same tag whichever class
 * implements the interface.
 */
const val mTag = "AdCallBack"
