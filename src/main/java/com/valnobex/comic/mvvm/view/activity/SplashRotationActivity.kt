/*
 * Shows a fullscreen splash ad in binding.fl and leaves once the ad fails, is closed or is
 * skipped. Each of those three callbacks ends in skipMain, which starts MainActivity only if none
 * exists yet and then finishes this screen. The back key is held back while the ad is on screen.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.databinding.ActivitySplashBinding
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils

/**
 * SplashRotationActivity
 * 功能：旋转开屏广告界面
 **/
class SplashRotationActivity : BaseActivity<ActivitySplashBinding>() {
    override fun setListeners() {

    }

    override val binding: ActivitySplashBinding by inflater(ActivitySplashBinding::inflate)

    override fun onClick(v: View?) {

    }

    override fun init() {
        // Set before the ad loads so that the ad covers the whole screen, including the status
        // bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        splashAd()
    }

    /**
     * 开屏广告
     */
    private fun splashAd() {
        AdLoadUtils.splashAd(activity as FragmentActivity, binding.fl, object :
            AdCallBackByAdMobile<GMSplashAd> {
            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                skipMain()
            }

            override fun onAdClose(ad: AdObject<GMSplashAd>?) {
                super.onAdClose(ad)
                // Releases the closed ad before leaving the screen.
                ad?.destroyAd()
                skipMain()
            }

            override fun onSkip() {
                super.onSkip()
                skipMain()
            }
        })
    }

    private fun skipMain() {
        // If a MainActivity already exists, only finish runs, so a second copy is never started.
        if (!ActivityUtils.exist(MainActivity::class.java)) {
            ActivityUtils.getCurrentActivity()?.apply {
                startActivity(Intent(this, MainActivity::class.java))
            }
        }
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the first back press (repeatCount 0) so the ad can't be left with the back key.
        // Other keys go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) true else super.onKeyDown(keyCode, event)
    }
}
