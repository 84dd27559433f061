/*
 * Relays rewarded video playback events to the listener one to one. Show failures and video errors
 * both become onAdFailed, the latter with a fixed message. Closing passes back the same AdObject
 * so the receiver can release it.
 */
package com.valnobex.comic.mvvm.view.utils

import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class VideoAdListener(private val callback: AdCallBackByAdMobile<GMRewardAd>, private val adObject: AdObject<GMRewardAd>) : GMRewardedAdListener {
    override fun onRewardedAdShow() {
        callback.onAdShow()
    }

    override fun onRewardedAdShowFail(error: AdError) {
        callback.onAdFailed(error.toString())
    }

    override fun onRewardClick() {
        callback.onAdClick()
    }

    override fun onRewardedAdClosed() {
        callback.onAdClose(adObject)
    }

    override fun onVideoComplete() {
        callback.onVideoComplete()
    }

    override fun onVideoError() {
        callback.onAdFailed("onVideoError")
    }

    /**
     * The SDK's RewardItem is passed through unchanged so the listener can check the reward.
     */
    override fun onRewardVerify(rewardItem: RewardItem) {
        callback.onRewardVerify(rewardItem)
    }

    override fun onSkippedVideo() {
        callback.onSkip()
    }

}
