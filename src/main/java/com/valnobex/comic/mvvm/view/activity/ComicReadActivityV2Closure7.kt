/*
 * Click listener for a two-button follow prompt. Mode 0 follows the current comic only when
 * comicId is set, and mode 1 skips the follow. Both modes then dismiss the dialog and finish the
 * reader activity, and any other mode throws NullPointerException.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import app.base.ui.dialog.BottomDialog
import app.track.auto.click.ClickTracker

class ComicReadActivityV2Closure7(
    // 0 follow
    // 1 refuse
    private val mode: Int,
    private val host: Any,
    private val dialog: Any
) : View.OnClickListener {

    override fun onClick(v: View?) = when (mode) {
        0 -> {
            ClickTracker.trackViewOnClick(v)
            (host as ComicReadActivityV2).comicId?.let {
                host.followViewModel.follow(
                    it
                )
            }
            (dialog as BottomDialog).dismiss()
            (host as ComicReadActivityV2).finish()
        }

        1 -> {
            ClickTracker.trackViewOnClick(v)
            (dialog as BottomDialog).dismiss()
            (host as ComicReadActivityV2).finish()
        }

        else -> throw NullPointerException()
    }
}
