/*
 * Gives empty default bodies for every Animator.AnimatorListener callback, so implementers
 * override only the ones they need.
 */
package com.melvitix.tools.listener

import android.animation.Animator

interface AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
}
