/*
 * Relays a native express ad's click, show and render events to an optional listener. After a
 * successful render it sizes the ad's express view and makes it the only child of viewGroup. A
 * render failure reports only the SDK's message and drops the code.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.adapter.util.UIUtils
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile

class NativeExpressAdListener(
    private val callback: AdCallBackByAdMobile<GMNativeAd>?,
    private val gmNativeAd: GMNativeAd,
    private val activity: FragmentActivity,
    private val viewGroup: ViewGroup
) : GMNativeExpressAdListener {
    override fun onAdClick() {
        callback?.onAdClick()
    }

    override fun onAdShow() {
        callback?.onAdShow()
    }

    override fun onRenderFail(view: View?, msg: String, code: Int) {
        callback?.onAdFailed(msg)
    }

    override fun onRenderSuccess(adWidth: Float, adHeight: Float) {
        val expressView: View? = gmNativeAd.expressView
        var width: Int
        var height: Int
        // The SDK marks a free-size template by reporting MATCH_PARENT and WRAP_CONTENT as the
        // size.
        if (adWidth == ViewGroup.LayoutParams.MATCH_PARENT.toFloat() && adHeight == ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()) {
            //任意尺寸的模板 设为width为MATCH_PARENT height为WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            //按屏幕宽度等比缩放广告尺寸
            width = UIUtils.getScreenWidth(activity)
            // This keeps the aspect ratio: on a screen 1080 px wide, a 600 x 300 ad becomes 1080 x
            // 540.
            height = (width * adHeight / adWidth).toInt()
        }
        if (expressView != null) {
            val params = FrameLayout.LayoutParams(width, height)
            // Clearing the container first keeps a single ad in it if render succeeds again.
            viewGroup.removeAllViews()
            viewGroup.addView(expressView, params)
        }
    }
}
