/*
 * Keeps each received banner ad in the shared reference so it can be destroyed later, then fades
 * and raises the ad bar into view.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.melvitix.tools.listener.AnimatorListener
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import java.util.concurrent.atomic.AtomicReference

class BannerAdCallback(val ads: AtomicReference<AdObject<GMBannerAd>?>,val activity: ComicReadActivity) : AdCallBackByAdMobile<GMBannerAd> {

    override fun onAdReceive(ad: AdObject<GMBannerAd>?) {
        super.onAdReceive(ad)
        ads.set(ad)
        // Posting moves the view changes onto the main thread.
        activity.binding.lyAd.post {
            activity.binding.llAd.visibility = View.VISIBLE
            activity.binding.llAd.animate().alpha(1f).translationY(SizeUtils.getPx(-35f))
                .setListener(object : AnimatorListener {
                }).setDuration(1000L).start()

            activity.binding.removeAd.setOnClickListener { SkipUtil.skipVipActivity("removeAd",activity.comicId) }
        }


    }
}
