/*
 * FrameLayout that passes itself to ViewUtils.paddingTopByStatusBar from every constructor, so its
 * children start below the status bar.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.melvitix.tools.utils.ViewUtils

class ImmersiveLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        // 根据状态栏高度设置根布局顶部内边距
        ViewUtils.paddingTopByStatusBar(this)
    }

    /**
     * This also covers XML inflation, which reaches the two-argument form with defStyleAttr 0.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // 根据状态栏高度设置根布局顶部内边距
        ViewUtils.paddingTopByStatusBar(this)
    }
}
