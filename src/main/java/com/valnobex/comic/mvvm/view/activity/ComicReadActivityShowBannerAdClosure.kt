/*
 * Rotates banner ads for as long as the reading activity is not finishing. While resumed, each
 * 20-second cycle loads an ad, leaves it up for 10 seconds, then fades it out; while paused, the
 * loop only waits 10 seconds.
 */
package com.valnobex.comic.mvvm.view.activity

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 展示banner，实现轮播
 */
class ComicReadActivityShowBannerAdClosure(private val activity: ComicReadActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // One reference shared by every callback and fade-out listener this loop creates, holding
        // the latest received ad.
        val ads: AtomicReference<AdObject<GMBannerAd>?> = AtomicReference()
        while (!activity.isFinishing) {
            if (activity.isResume) {
                AdLoadUtils.bannerAd(activity.activity, activity.binding.lyAd, BannerAdCallback(ads,activity))
                delay(10000L)
                activity.binding.llAd.animate().alpha(0f)?.setListener(BannerFadeOutListener(ads,activity))
                    ?.translationY(SizeUtils.getPx(35f))?.setDuration(1000L)?.start()
            }
            delay(10000L)
        }
    }
}
