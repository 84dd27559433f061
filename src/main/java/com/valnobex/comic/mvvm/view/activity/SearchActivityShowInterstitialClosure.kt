/*
 * Listens to the lifecycle of a full-screen interstitial ad. Every override forwards to the
 * AdCallBackByAdMobile default. onAdClose also destroys the wrapped ad after the default has run.
 */
package com.valnobex.comic.mvvm.view.activity

import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class SearchActivityShowInterstitialClosure : AdCallBackByAdMobile<GMInterstitialFullAd> {

    override fun onAdClose(ad: AdObject<GMInterstitialFullAd>?) {
        super.onAdClose(ad)
        // Frees the closed ad after the inherited close handling has run; a null ad is simply
        // skipped.
        ad?.destroyAd()
    }

    override fun onRewardVerify(rewardItem: RewardItem) {
        super.onRewardVerify(rewardItem)
    }

    override fun onVideoComplete() {
        super.onVideoComplete()
    }

    override fun onVideoError(message: String?) {
        super.onVideoError(message)
    }

    override fun onAdReceive(ad: AdObject<GMInterstitialFullAd>?) {
        super.onAdReceive(ad)
    }

    override fun onVideoCache() {
        super.onVideoCache()
    }

    override fun onAdClick() {
        super.onAdClick()
    }

    override fun onSkip() {
        super.onSkip()
    }

    override fun onAdShow() {
        super.onAdShow()
    }

    override fun onAdFailed(message: String?) {
        super.onAdFailed(message)
    }
}
