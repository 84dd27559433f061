package com.melvitix.tools.utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * 尺寸换算：dp 转 px 等
 */
object SizeUtils {

    /**
     * dp 转 px
     */
    fun getPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    /**
     * dp 转 px：16f.px
     */
    val Float.px: Float
        @JvmName("pxOf")
        get() = getPx(this)

    /**
     * px 转 dp
     */
    fun px2dip(context: Context, px: Int): Float = px / context.resources.displayMetrics.density
}
