/*
 * Receives the result of a rewarded video ad request and, if at least one ad arrives, shows the
 * first one over the reader activity. The nested listener waits for the ad SDK's reward
 * verification. It then calls ComicReadActivityV2.grantReward with the same activity and mode, so
 * the mode chosen at construction decides both the event recorded here and what grantReward
 * receives.
 */
package com.valnobex.comic.mvvm.view.activity

import app.comic.core.common.util.helper.EventRecorder
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd

class ComicReadActivityV2Closure9(
    private val activity: ComicReadActivityV2,
    //1 解锁
    //3 免费看
    private val mode: Int,
) : KsLoadManager.RewardVideoAdListener {

    override fun onError(code: Int, s: String) {
    }

    override fun onRequestResult(adNumber: Int) {
    }

    override fun onRewardVideoAdLoad(ad: List<KsRewardVideoAd>?) {

        // If the list is null or empty, nothing happens: no ad is shown and no event is recorded.
        if (ad != null && ad.isNotEmpty()) {
            val rewardAd = ad[0]
            rewardAd.setRewardAdInteractionListener(RewardInteractionListener(this))
            rewardAd.showRewardVideoAd(activity, null)
            // Modes other than 1 and 3 still show the ad but record no event.
            when (mode) {
                1 -> {
                    EventRecorder.record("readVideoAdByUnlock")
                }

                3 -> {
                    EventRecorder.record("freeVideoAd")
                }
            }

        }
    }

    class RewardInteractionListener(private val listener: ComicReadActivityV2Closure9) :
        KsRewardVideoAd.RewardAdInteractionListener {
        override fun onPageDismiss() {
        }

        override fun onVideoPlayError(i: Int, i1: Int) {
        }

        override fun onVideoPlayEnd() {
        }

        override fun onVideoSkipToEnd(v: Long) {
        }

        override fun onVideoPlayStart() {
        }

        /**
         * This is the only callback that acts. The playback, click and step callbacks are all left
         * empty.
         */
        override fun onRewardVerify() {
            ComicReadActivityV2.grantReward(listener.activity, listener.mode)
        }

        override fun onRewardStepVerify(i: Int, i1: Int) {

        }

        override fun onAdClicked() {
        }

    }

}
