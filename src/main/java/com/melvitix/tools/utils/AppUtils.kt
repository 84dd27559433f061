/*
 * Reads the current process name: on API 28 and later from Application, earlier by matching this
 * pid among ActivityManager's running processes, giving null when none matches.
 */
package com.melvitix.tools.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * 应用信息
 */
object AppUtils {

    /**
     * 当前进程名称，取不到时为 null
     */
    fun getProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        return manager?.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }
}
