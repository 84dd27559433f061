/*
 * A card that rocks back and forth while dragging is on. setDrag starts or stops the loop, and
 * rock animates to the opposite tilt and calls itself again when each swing ends.
 */
package com.valnobex.comic.mvvm.view.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class ShakeView : CardView {
    /**
     * Tilt in degrees; its sign flips on every swing.
     */
    private var range = 30
    private var isDrag = false

    constructor(context: Context) : super(context) {
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setBackgroundColor(Color.TRANSPARENT)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setDrag(drag: Boolean) {
        // Set first, so no end callback restarts the loop once the swing is cancelled.
        isDrag = drag
        if (drag) {
            rock()
        } else {
            animate().cancel()
        }
    }

    fun rock() {
        // Random swing length of 200 to 999 ms.
        val time = (Math.random() * 800).toInt() + 200
        range = -range
        animate().rotation(range.toFloat()).setDuration(time.toLong())
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}
                override fun onAnimationEnd(animator: Animator) {
                    // Chains the next swing only while dragging is on.
                    if (isDrag) {
                        rock()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
    }
}
