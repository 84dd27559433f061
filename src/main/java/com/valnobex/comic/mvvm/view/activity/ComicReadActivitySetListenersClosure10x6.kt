/*
 * Handles fling gestures on the reader and ignores horizontal velocity.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.MotionEvent
import com.valnobex.comic.mvvm.view.widget.ComicViewHelper
import kotlin.math.abs

internal class ComicReadActivitySetListenersClosure10x6(
    private val comicViewController: ComicViewHelper
) : (MotionEvent, MotionEvent, Float, Float) -> Unit {
    override fun invoke(
        e1: MotionEvent,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ) {
        // Magnitude only, so either direction counts: -2500 closes the panel, while 1500 leaves it
        // open.
        if (abs(velocityY) > 2000f) {
            comicViewController.closePanel()
        }
    }
}
