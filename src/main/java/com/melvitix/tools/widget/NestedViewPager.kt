/*
 * Wraps a ViewPager2 that fills this FrameLayout, and records the current page through a
 * page-change callback. On every dispatched touch event it tells its parent whether it may
 * intercept. It uses the drag direction fixed at the start of the gesture and whether the pager
 * can still move in that direction.
 */
package com.melvitix.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import kotlin.math.abs

class NestedViewPager : FrameLayout {

    /**
     * 0 means undecided, 1 horizontal and -1 vertical. It is reset on each ACTION_DOWN.
     */
    private var mOrientation = 0
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * The offsets are only written on the move that fixes the direction. Their signs then stand
     * for the whole gesture.
     */
    private var mOffsetX = 0f
    private var mOffsetY = 0f
    private var mDisallowIntercept = true
    val vp = ViewPager2(context)
    private var mPosition = 0

    constructor(context: Context) : super(context) {
        vp.layoutParams = LayoutParams(-1, -1)
        addView(vp)
        vp.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mPosition = position
            }
        })
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        vp.layoutParams = LayoutParams(-1, -1)
        addView(vp)
        vp.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mPosition = position
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The first move fixes the drag direction; afterwards the parent may only
        // intercept a horizontal drag when the pager cannot scroll further that way.
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
                mOrientation = 0
                mDisallowIntercept = true
            }
            MotionEvent.ACTION_MOVE -> if (this.mOrientation == 0) {
                mOffsetX = ev.x - mDownX
                mOffsetY = ev.y - mDownY
                val xDistance = abs(ev.x - mDownX)
                val yDistance = abs(ev.y - mDownY)
                // For example, dx 12 and dy 5 give 1 (horizontal). Equal distances keep 0, so the
                // next move tries again.
                this.mOrientation = if (xDistance < yDistance) {
                    -1
                } else if (xDistance > yDistance) {
                    1
                } else {
                    0
                }
            } else when (this.mOrientation) {
                1 -> {
                    mDisallowIntercept = false
                    // A negative offset is a leftward drag toward the next page. With 3 pages at
                    // position 2, the parent may take over. A null adapter counts as 0 items.
                    if (mOffsetX < 0) {
                        if(mPosition < (vp.adapter?.itemCount ?: 0) - 1){
                            mDisallowIntercept = true
                        }
                    }
                    if (mOffsetX > 0) {
                        if(mPosition > 0){
                            mDisallowIntercept = true
                        }
                    }
                }
                -1 -> mDisallowIntercept = true
                else -> mDisallowIntercept = false
            }
        }
        // This is sent for every event, including up and cancel, using the most recent decision.
        parent.requestDisallowInterceptTouchEvent(mDisallowIntercept)
        return super.dispatchTouchEvent(ev)
    }
}
