/*
 * Handles the outcome of a reward video ad request for ComicDetailsActivity. When an ad arrives,
 * it attaches a playback listener, shows the first ad and, for adType 2, posts "freeVideoAd". A
 * load error, an empty result, a dismissed page or a playback error each call
 * activity.startReadActivity(chapterIndex), but only when chapterIndex is zero or more.
 */
package com.valnobex.comic.mvvm.view.activity

import android.widget.Toast
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.valnobex.comic.R
import base.core.common.module.comic.util.EventBus
import base.core.common.module.comic.util.StringUtils
import base.ui.widget.util.AdToast

/** 自定义监听器 */
class RewardVideoLoadListener(private val activity: ComicDetailsActivity, private val chapterIndex: Int, private val adType: Int) : KsLoadManager.RewardVideoAdListener {
    /**
     * A load error skips the ad. With chapterIndex 3 the reader opens at chapter 3; with -1
     * nothing happens.
     */
    override fun onError(i: Int, s: String) {
        if (chapterIndex >= 0) {
            activity.startReadActivity(chapterIndex)
        }
    }

    override fun onRequestResult(i: Int) {}

    override fun onRewardVideoAdLoad(list: List<KsRewardVideoAd>?) {
        // Only the first ad in a non-empty list is used.
        if (list != null && list.size > 0) {
            val ad = list[0]
            //设置激励视频状态监听器
            ad.setRewardAdInteractionListener(object :
                KsRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClicked() {

                }

                // Dismissing the page opens the chapter whether or not onRewardVerify was called
                // before it.
                override fun onPageDismiss() {
                    if (chapterIndex >= 0) {
                        activity.startReadActivity(chapterIndex)
                    }
                }

                override fun onVideoPlayError(i: Int, i1: Int) {
                    if (chapterIndex >= 0) {
                        activity.startReadActivity(chapterIndex)
                    }
                }

                override fun onVideoPlayEnd() {
                }

                override fun onVideoSkipToEnd(skipTimeMills: Long) {
                }

                // Each adType picks a different string resource, and values other than 0, 1 or 2
                // show nothing.
                override fun onVideoPlayStart() {


                    when (adType) {

                        0 -> {
                            activity.getString(R.string.reward_unlock_guide)?.let { StringUtils.defaultIfNull(it, "") }?.let {
                                AdToast.showToast(
                                    activity,
                                    it
                                )
                            }
                        }

                        1 -> {
                            activity.getString(R.string.watch_ad_recieve_ticket)?.let { StringUtils.defaultIfNull(it, "") }?.let {
                                AdToast.showToast(
                                    activity,
                                    it
                                )
                            }
                        }

                        2 -> {
                            // This hint uses its own Toast instead of the shared one
                            activity.getString(R.string.ad_buy_vip_watch_ad)?.let { StringUtils.defaultIfNull(it, "") }?.let {
                                // Unlike cases 0 and 1, an empty string is skipped here, and the
                                // toast uses the long duration.
                                if (it != "") {
                                    val toast = Toast.makeText(activity, it, Toast.LENGTH_LONG)
                                    toast.duration = Toast.LENGTH_LONG
                                    toast.setText(it)
                                    toast.show()
                                }
                            }
                        }
                    }
                }

                // Only adType 0 shows a message when the reward is granted.
                override fun onRewardVerify() {
                    if(adType == 0){
                        activity.getString(R.string.reward_unlock_start)?.let { StringUtils.defaultIfNull(it, "") }?.let {
                            AdToast.showToast(
                                activity,
                                it
                            )
                        }
                    }

                }

                override fun onRewardStepVerify(i: Int, i1: Int) {
                }
            })
            // The listener is attached before this call, so callbacks fired during playback reach
            // it.
            ad.showRewardVideoAd(activity, null)

            // The event is posted right after showRewardVideoAd returns, not from a playback or
            // reward callback.
            if (adType == 2) {
                EventBus.post("freeVideoAd")
            }
        } else if (chapterIndex >= 0) {
            // A null or empty ad list falls back the same way as a load error.
            activity.startReadActivity(chapterIndex)
        }
    }
}
