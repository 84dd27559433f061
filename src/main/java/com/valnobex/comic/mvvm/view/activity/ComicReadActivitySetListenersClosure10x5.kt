/*
 * Handles scroll gestures on the reader.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.MotionEvent
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.widget.ComicViewHelper

internal class ComicReadActivitySetListenersClosure10x5(
    private val activity: ComicReadActivity,
    private val comicViewController: ComicViewHelper
) : (MotionEvent, MotionEvent, Float, Float) -> Unit {
    override fun invoke(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ) {
        // Only the first scroll while scrollCount is 0 reports "readScroll" through DFUtil. After
        // that the counter stays non-zero.
        if (activity.scrollCount == 0) {
            activity.scrollCount++
            DFUtil.readPagClick("readScroll", activity.comicId)
        }
        // The panel is closed on every scroll.
        comicViewController.closePanel()
    }
}
