/*
 * Gives each non-default process its own WebView data directory suffix on Android P and later. It
 * returns null only when the process name is unavailable, and Unit otherwise.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.os.Build
import android.webkit.WebView

object WebUtils {

    fun setDataDirectorySuffix(context: Context): Unit? {
        val processName = AppUtils.getProcessName(context) ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (context.packageName != processName) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName)
            }
        }
        return Unit
    }

}
