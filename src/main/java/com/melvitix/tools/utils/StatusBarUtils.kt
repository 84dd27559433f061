/*
 * Makes the status bar transparent with content drawn beneath it, and switches its icon colour
 * between light and dark.
 */
package com.melvitix.tools.utils

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

object StatusBarUtils {

    /**
     * 状态栏沉浸式处理
     */
    fun setStatusBarImmersive(activity: FragmentActivity) = with(activity) {
        window.apply {
            // Clearing the translucent flag and drawing bar backgrounds lets the transparent
            // statusBarColor take effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28, content may extend into a short-edge display cutout.
                window.attributes.let {
                    it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    // Reassigning attributes makes the window apply the changed cutout mode.
                    attributes = it
                }
            }
        }

    }

    /**
     * 设置状态栏字体颜色 亮、暗
     */
    fun setStatusBarLight(activity: FragmentActivity, light: Boolean) = with(activity) {
        // This overwrites all system UI flags. For example, light=true on API 23 gives
        // LAYOUT_FULLSCREEN|LIGHT_STATUS_BAR, while on API 22 it gives
        // LAYOUT_FULLSCREEN|LAYOUT_STABLE.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) light else false) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else View.SYSTEM_UI_FLAG_LAYOUT_STABLE

    }
}
