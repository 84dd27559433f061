/*
 * The reader's RecyclerView. A GestureDetector watches every touch and reports single taps, scrolls
 * and flings to the callbacks that the reader sets; the list still scrolls as usual.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class ComicReadRecyclerView : RecyclerView {
    private var onTouch: ((MotionEvent) -> Unit)? = null
    private var onScroll: ((MotionEvent, MotionEvent, Float, Float) -> Unit)? = null
    private var onFling: ((MotionEvent, MotionEvent, Float, Float) -> Unit)? = null

    /**
     * Detector results are dropped in dispatchTouchEvent, so what these handlers return never
     * changes how the list handles the touch.
     */
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Fires as the finger lifts from a tap, without waiting to rule out a double tap.
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTouch?.invoke(e)
            return false
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // e1, the down event that began the gesture, can be null when the detector missed it;
            // such a scroll is not reported, and the fling handler below does the same.
            e1?.let { onScroll?.invoke(it, e2, distanceX, distanceY) }
            return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            e1?.let { onFling?.invoke(it, e2, velocityX, velocityY) }
            return false
        }
    })

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    //单击
    fun setOnTouch(l: (MotionEvent) -> Unit) {
        onTouch = l
    }

    //滑动
    fun setOnScroll(l: (MotionEvent, MotionEvent, Float, Float) -> Unit) {
        onScroll = l
    }

    //快速滑动
    fun setOnFling(l: (MotionEvent, MotionEvent, Float, Float) -> Unit) {
        onFling = l
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees each event before super dispatches it, including events that a child
        // or the list's own scrolling then consume.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
