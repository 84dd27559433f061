/*
 * Handles a launch from a dynamic shortcut. If the intent carries a non-empty "shortcut" extra, it
 * starts LauncherActivity from the current activity. It then finishes itself in every case.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import com.melvitix.tools.base.BaseLauncherActivity
import com.melvitix.tools.utils.ActivityUtils

/**
 * ShortcutLauncher
 * 功能：动态快捷方式跳转
 **/
class ShortcutLauncher : BaseLauncherActivity() {

    override fun init() {
        val shortcut = intent?.getStringExtra("shortcut")
        shortcut?.let {
            if (it.isNotEmpty()) {
                ActivityUtils.getCurrentActivity()?.apply {
                    startActivity(Intent(this, LauncherActivity::class.java))
                }
            }
        }
        finish()
    }

}
