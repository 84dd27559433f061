/*
 * Banner ad callback that, on close, runs the inherited handling and then destroys the ad,
 * skipping a null one.
 */
package com.valnobex.comic.mvvm.view.activity

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class FreeActivityBannerAdClosure internal constructor() : AdCallBackByAdMobile<GMBannerAd> {
    override fun onAdClose(ad: AdObject<GMBannerAd>?) {
        super.onAdClose(ad)
        ad?.destroyAd()
    }
}
