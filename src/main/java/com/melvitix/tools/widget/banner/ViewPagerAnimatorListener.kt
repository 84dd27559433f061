/*
 * Wraps an animator that drives a ViewPager2 through fakeDragBy: the fake drag begins when the
 * animation starts and ends when it ends or is cancelled.
 */
package com.melvitix.tools.widget.banner

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2
import com.melvitix.tools.listener.AnimatorListener

open class ViewPagerAnimatorListener(private val viewPager2: ViewPager2) : AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (!viewPager2.isFakeDragging) viewPager2.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (viewPager2.isFakeDragging) viewPager2.endFakeDrag()
    }

    override fun onAnimationCancel(animation: Animator) {
        if (viewPager2.isFakeDragging) viewPager2.endFakeDrag()
    }
}
