/*
 * Runs when the ad bar's fade-out ends: destroys the ad held in the shared reference, if there is
 * one, then hides the bar so it takes no layout space.
 */
package com.valnobex.comic.mvvm.view.activity

import android.animation.Animator
import android.view.View
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.melvitix.tools.listener.AnimatorListener
import com.valnobex.comic.mvvm.model.bean.AdObject
import java.util.concurrent.atomic.AtomicReference

 class BannerFadeOutListener(
    private val ads: AtomicReference<AdObject<GMBannerAd>?>,
    private val activity: ComicReadActivity
) : AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        ads.get()?.destroyAd()
        activity.binding.llAd.visibility = View.GONE
    }
}
