/*
 * Reads and writes the system-wide brightness mode and level in Settings.System through the
 * ContentResolver. It can also set the brightness of a single Activity window. Writing
 * Settings.System needs the app to hold the write-settings permission.
 */
package com.melvitix.tools.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings

/***
 * 亮度工具类
 */
object BrightnessUtils {
    /**
     * 获取是否调节亮度模式
     */
    fun getScreenMode(context: Context): Int {
        // Returns 0 when the setting is absent. 0 is the manual mode and 1 is automatic.
        return Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
    }

    /**
     * 获取当前亮度
     */
    fun getScreenBrightness(context: Context): Int {
        // Returns 127 when the setting is absent.
        return Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 127)
    }

    /**
     * 设置模式
     */
    fun setScreenMode(context: Context, mode: Int) {
        // This key is the same setting that getScreenMode reads through SCREEN_BRIGHTNESS_MODE.
        Settings.System.putInt(context.contentResolver, "screen_brightness_mode", mode)
    }

    /**
     * 保存当前亮度
     */
    fun saveScreenBrightness(context: Context, paramInt: Int) {
        try {
            val brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS)
            Settings.System.putInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS, paramInt)
            // Notifies observers registered on the brightness URI that the value changed. Any
            // failure here is caught and only printed.
            context.contentResolver.notifyChange(brightnessUri, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 调节亮度
     * @param birghtessValue 0-255
     */
    fun setScreenBrightness(activity: Activity,birghtessValue:Int){
        val window = activity.window
        val lp = window.attributes
        // Dividing by 255 maps 0–255 onto the window range, so 127 becomes about 0.498.
        lp.screenBrightness = birghtessValue/255f//取值`0.0 - 1.0`
        // The attributes must be assigned back to the window for the change to apply. It affects
        // only this window, not the system setting.
        window.attributes = lp
    }

}
