/*
 * Keeps a small stock of preloaded native ads and hands them to view containers. loadAd takes the
 * oldest unexpired ad from pool and shows it, or queues the container in waiting when none is
 * left. The requestAd callback serves the first queued container before adding to pool. Ads expire
 * 30 minutes after they are stored, and the pool is topped up toward maxCount one request at a
 * time, each callback starting the next.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.ViewGroup
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import java.lang.ref.WeakReference

object AdPool {

    private val pool = arrayListOf<BaseAd<GMNativeAd>>()
    private val waiting = arrayListOf<WeakReference<ViewGroup>>()
    private const val maxCount = 2
    /**
     * 30 * 60 * 1000 = 1,800,000 ms, so an ad stored at time t is kept while t + 1,800,000 exceeds
     * the current time.
     */
    private const val timeOut = 30 * 60 * 1000

    private fun reset() {
        val temp = arrayListOf<BaseAd<GMNativeAd>>()
        val current = System.currentTimeMillis()
        pool.forEach {
            if (it.time + timeOut > current) {
                temp.add(it)
            }
        }
        pool.clear()
        if (temp.isNotEmpty()) {
            pool.addAll(temp)
        }
        // This check runs before getAd takes an ad out, so the taken ad is not replaced until a
        // later call or callback.
        if (pool.size < maxCount) {
            requestAd()
        }
    }

    internal fun requestAd() {
        val activity = Constant.mainActivity?.get() ?: return
        AdLoadUtils.nativeAd(activity, object : AdCallBackByAdMobile<GMNativeAd> {
            override fun onAdReceive(adObject: AdObject<GMNativeAd>?) {
                super.onAdReceive(adObject)
                if (adObject != null && adObject.adObject != null) {
                    val ad = adObject.adObject
                    if (ad != null) {
                        // A waiting container gets the ad directly, otherwise it is kept in the pool
                        var container = waiting.getOrNull(0)
                        if (container != null) {
                            waiting.remove(container)
                        }
                        // A queued entry whose view has been collected yields null here, so the ad
                        // falls through to the pool instead.
                        if (container?.get()?.also {
                                it.removeAllViews()
                                AdLoadUtils.showNativeAd(activity, it, ad)
                            } == null) {
                            pool.add(BaseAd(ad, System.currentTimeMillis()))
                        }
                        if (pool.size < maxCount) {
                            requestAd()
                        }
                    }
                }
            }
        })
    }

    private fun getAd(): BaseAd<GMNativeAd>? {
        reset()
        return if (pool.isNotEmpty()) {
            pool[0].also {
                pool.remove(it)
            }
        } else {
            null
        }
    }

    fun loadAd(container: ViewGroup) {
        val ad = getAd()
        if (ad != null) {
            val nativeAd = ad.ad
            if (nativeAd != null) {
                container.removeAllViews()
                val activity = Constant.mainActivity?.get() ?: return
                AdLoadUtils.showNativeAd(activity, container, nativeAd)
            }
        } else {
            // reset in getAd has already asked for an ad because the pool was empty, and that
            // callback fills this container.
            waiting.add(WeakReference(container))
        }
    }
}
