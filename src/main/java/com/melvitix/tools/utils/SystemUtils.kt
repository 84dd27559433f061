/*
 * Reads device and system details. Every property is recomputed on each access.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.melvitix.tools.R
import java.util.Locale
import java.util.UUID

/**
 * 设备系统信息工具类
 */
object SystemUtils {
    /**
     * 获取设备的AndroidId
     *
     * @param context Context
     * @return AndroidId
     */
    fun getAndroidId(context: Context): String {
        // Reads the ANDROID_ID value from the secure system settings.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * Each read returns a new random UUID with its dashes removed, which leaves 32 hex characters.
     */
    val UUID32: String
        get() = UUID.randomUUID().toString().replace("-", "")

    val systemLanguage: String
        get() = Locale.getDefault().language

    val systemLanguageList: Array<Locale?>
        get() = Locale.getAvailableLocales()

    val release: String
        get() = Build.VERSION.RELEASE

    val model: String
        get() = Build.MODEL

    val brand: String
        get() = Build.BRAND

    fun getChannel(context: Context): String {
        // The channel comes from the app's string resource R.string.channel.
        return context.getString(R.string.channel)
    }
}
