/*
 * FrameLayout that lets disTouchEvent see each touch event before normal dispatch. The callback
 * cannot consume events, since the result always comes from the standard FrameLayout dispatch.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class MyFrameLayout : FrameLayout {

    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    var disTouchEvent: ((ev: MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        disTouchEvent?.invoke(ev)
        return super.dispatchTouchEvent(ev)
    }
}
