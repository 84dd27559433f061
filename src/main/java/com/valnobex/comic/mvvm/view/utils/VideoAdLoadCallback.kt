/*
 * Handles loading a rewarded video while a loading dialog is open. Either outcome clears
 * AdLoadUtils.isTaskAd. On success the ad is stored with a destroy action, shown on the activity if
 * ready, and reported, and then the dialog is closed. On failure the dialog stays open and its
 * text is replaced with a retry message.
 */
package com.valnobex.comic.mvvm.view.utils

import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.AdError
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback
import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogLoadingBinding
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class VideoAdLoadCallback(private val callback: AdCallBackByAdMobile<GMRewardAd>, private val dialog: FastDialogFragment<DialogLoadingBinding>, private val adObject: AdObject<GMRewardAd>, private val gmRewardAd: GMRewardAd, private val activity: FragmentActivity) :
    GMRewardedAdLoadCallback {
    override fun onRewardVideoLoadFail(error: AdError) {
        callback.onAdFailed(error.toString())
        AdLoadUtils.isTaskAd = false
        dialog.binding.tvContent.text = "加载失败稍后重试"
    }

    override fun onRewardVideoAdLoad() {
        AdLoadUtils.isTaskAd = false
        adObject.adObject = gmRewardAd
        adObject.destroy = {
            adObject.adObject?.destroy()
        }
        // showRewardAd is called before onAdReceive, so the listener is notified only after the
        // show has been requested.
        if (gmRewardAd.isReady) {
            gmRewardAd.showRewardAd(activity)
        }
        callback.onAdReceive(adObject)
        dialog.dismiss()
    }

    override fun onRewardVideoCached() {
        callback.onVideoCache()
    }

}
