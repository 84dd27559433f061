/*
 * Drives chapter seeking from the reader's seek bar. Progress changes are stored in readProgress,
 * and the list jumps only when the user releases the thumb.
 */
package com.valnobex.comic.mvvm.view.activity

import android.widget.SeekBar
import com.melvitix.tools.listener.OnSeekBarChangeListener

class ComicReadActivitySetListenersClosure11(private val activity: ComicReadActivity) : OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        activity.readProgress = progress
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.content?.apply {
            // positionMap gives the list index where the current content starts, or 0 if absent.
            // For example, a start of 12 with progress 5 scrolls to item 17.
            val position = activity.positionMap[id] ?: 0
            activity.linearLayoutManager.scrollToPosition(activity.readProgress + position)
        }
    }
}
