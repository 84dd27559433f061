/*
 * Handles rewarded-ad callbacks for the reading screen: onRewardVerify records whether the reward
 * was granted, and onAdClose destroys the ad and, only for a granted reward, unlocks the pending
 * chapter.
 */
package com.valnobex.comic.mvvm.view.activity

import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class ComicReadActivityAdUnlockChapterClosure internal constructor(private val activity: ComicReadActivity) : AdCallBackByAdMobile<GMRewardAd> {
    private var rewardVerify = false

    override fun onRewardVerify(rewardItem: RewardItem) {
        rewardVerify = rewardItem.rewardVerify()
    }

    override fun onAdClose(ad: AdObject<GMRewardAd>?) {
        super.onAdClose(ad)
        ad?.destroyAd()
        // Without a verified reward, closing the ad unlocks nothing.
        if (!rewardVerify) return
        activity.buyChapterList?.apply {
            activity.readViewModel.watchAdUnlockChapter(this.chapter_id!!, 0)
        }
    }
}
