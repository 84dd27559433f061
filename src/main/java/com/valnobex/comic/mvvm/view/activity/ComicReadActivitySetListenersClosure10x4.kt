/*
 * Handles a single tap on the reader.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.MotionEvent
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.view.widget.ComicViewHelper

internal class ComicReadActivitySetListenersClosure10x4(
    private val activity: ComicReadActivity,
    private val comicViewController: ComicViewHelper
) : (MotionEvent) -> Unit {
    override fun invoke(it: MotionEvent) {
        // An open progress or brightness control takes the tap: the tap closes that control and
        // the panel and does nothing else.
        if (activity.isOpenProgress) {
            comicViewController.closeProgress()
            comicViewController.closePanel()
            return
        }
        if (activity.isOpenBrightness) {
            comicViewController.closeBrightness()
            comicViewController.closePanel()
            return
        }

        // Top third scrolls up, middle third toggles the panel, bottom third scrolls down
        val tempY = it.y
        // Zones come from screen height, not the view's own height. With a height of 1800 each
        // zone is 600. A tap at y=300 scrolls by -1200, y=900 toggles the panel, and y=1500
        // scrolls by 1200.
        val oneThirdHeight = Constant.screenHeight / 3f
        if (tempY < oneThirdHeight) {
            activity.binding.rv.smoothScrollBy(0, (-oneThirdHeight * 2).toInt())
        } else if (tempY < oneThirdHeight * 2) {
            if (activity.isOpenPanel) {
                comicViewController.closePanel()
            } else {
                comicViewController.openPanel()
            }
        } else {
            activity.binding.rv.smoothScrollBy(0, (oneThirdHeight * 2).toInt())
        }
    }
}
