/*
 * Provides Android view and screen helpers. Most are View extensions declared inside this object,
 * so they need the object in scope through an import or with. They cover temporarily disabling a
 * view, focusing and showing or hiding the soft keyboard, status-bar padding and drawing a view
 * into a bitmap. getBottomKeyboardHeight subtracts the display metrics height from
 * getAccurateScreenDpi's real height.
 */
package com.melvitix.tools.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.lang.reflect.Method

object ViewUtils {


    /**
     * 延迟触发
     */
    fun View.delay(delayMillis: Long = 1000) {
        // The view is disabled at once and re-enabled by a runnable posted to its message queue,
        // so taps within delayMillis are ignored.
        postDelayed({
            isEnabled = true
        }, delayMillis)
        isEnabled = false
    }

    /**
     * 弹出键盘并自动获取焦点
     */
    fun View.autoShowKeyboard(): Boolean {
        // Focusability is set first because requestFocus inside showKeyboard fails on a view that
        // is not focusable.
        isFocusable = true
        isFocusableInTouchMode = true
        return showKeyboard()
    }

    /**
     * 显示键盘
     */
    fun View.showKeyboard(): Boolean {
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requestFocus()
        return imm.showSoftInput(this, 0)
    }


    /**
     * 隐藏键盘
     */
    fun View.hideKeyboard() {
        val imm =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only while the input method is active, using this view's window
        // token.
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The system dimen is looked up by name, and 0 is returned when it is absent.
        if (resourceId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(resourceId)
        }
        return statusBarHeight
    }

    /**
     * 获取底部虚拟键盘高度
     */
    fun getBottomKeyboardHeight(activity: Activity): Int {
        // 包含虚拟键盘的屏幕真实高度
        val heightDecorView = getAccurateScreenDpi(activity)[1]
        // 屏幕内容的高度
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val heightDisplay = displayMetrics.heightPixels
        // If the reflective lookup fails, the real height is 0 and this result is negative.
        return heightDecorView - heightDisplay
    }

    /**
     * 设置顶部额外的padding状态栏的高度
     */
    fun View.paddingTopByStatusBar() {
        // Replaces all four paddings, so existing left, right and bottom padding becomes 0.
        setPadding(0, getStatusBarHeight(context), 0, 0)
    }

    /**
     * 把View转换成Bitmap
     */
    fun View.createBitmap(): Bitmap {
        // Uses the current laid-out size. Bitmap.createBitmap rejects a width or height of 0, so
        // the view must already be measured.
        val bmp = Bitmap.createBitmap(
            width, height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bmp)
        draw(canvas)
        return bmp
    }

    /**
     * 获取精确的分辨率(包括虚拟按键）
     * 大小为int[]{x,y}
     * x是屏幕宽度
     * y是屏幕高度
     */
    fun getAccurateScreenDpi(activity: Activity): IntArray {
        val screenSize = IntArray(2)
        val display: Display = activity.windowManager.getDefaultDisplay()
        val displayMetrics = DisplayMetrics()
        try {
            val clazz = Class.forName("android.view.Display")
            val method: Method = clazz.getMethod("getRealMetrics", DisplayMetrics::class.java)
            // getRealMetrics is called by reflection, and any failure is printed and leaves {0,
            // 0}.
            method.invoke(display, displayMetrics)
            screenSize[0] = displayMetrics.widthPixels
            screenSize[1] = displayMetrics.heightPixels
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return screenSize
    }

    // 以 ViewUtils.xxx(view) 形式调用
    @JvmName("delayOf") fun delay(view: View, delayMillis: Long = 1000) = view.delay(delayMillis)
    @JvmName("autoShowKeyboardOf") fun autoShowKeyboard(view: View) = view.autoShowKeyboard()
    @JvmName("hideKeyboardOf") fun hideKeyboard(view: View) = view.hideKeyboard()
    @JvmName("paddingTopByStatusBarOf") fun paddingTopByStatusBar(view: View) = view.paddingTopByStatusBar()
}
