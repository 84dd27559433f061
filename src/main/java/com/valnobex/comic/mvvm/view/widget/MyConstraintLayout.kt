/*
 * ConstraintLayout that hands every touch event to disTouchEvent and then returns true without
 * normal dispatch. Its children therefore never receive touches, and it consumes each gesture
 * itself.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class MyConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    var disTouchEvent: ((ev: MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        disTouchEvent?.invoke(ev)
        return true
    }
}
