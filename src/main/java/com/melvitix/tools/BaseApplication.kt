/*
 * Abstract Application base for process-wide setup: attachBaseContext installs MultiDex and sets
 * the WebView data directory suffix, then onCreate hands this context to the preference, toast and
 * vibrator helpers before calling the subclass init, so init can already use them.
 */
package com.melvitix.tools

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ToastUtils
import com.melvitix.tools.utils.VibratorUtils
import com.melvitix.tools.utils.WebUtils

/**
 * @Description: 公共 Application
 */
abstract class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Preferences初始化
        SharedPreferencesUtils.init(this)
        // Toast 初始化
        ToastUtils.init(this)
        // Vibrator初始化
        VibratorUtils.init(this)
        // 应用初始化，在onCreate中执行
        init()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex处理
        MultiDex.install(this)
        // Webview 数据目录后缀设置
        WebUtils.setDataDirectorySuffix(this)
    }

    /**
     * 应用初始化，在onCreate中执行
     */
    abstract fun init()

}
