/*
 * Dialog that calls onTouchOutside when a press starts outside its window, then still lets the
 * normal touch handling, such as cancel on outside touch, run.
 */
package com.melvitix.tools.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.ViewConfiguration

/**
 * @Description: 公用Dialog弹出框
 */
class BaseDialog : Dialog {

    var onTouchOutside: (() -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isOutOfBounds(context, event)) {
                onTouchOutside?.invoke()
            }
        }
        return super.onTouchEvent(event)
    }

    private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
        val decorView = window?.decorView
        // Outside means past the decor view plus the touch slop: with slop 16 and width 600, x =
        // -10 or 610 counts as inside, x = -20 or 620 as outside; with no decor view the result is
        // false.
        return decorView != null && (x < -slop || y < -slop || x > (decorView.width + slop) || y > (decorView.height + slop))
    }
}
