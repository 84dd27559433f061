/*
 * Gives empty default bodies for every SeekBar.OnSeekBarChangeListener callback, so implementers
 * override only the ones they need.
 */
package com.melvitix.tools.listener

import android.widget.SeekBar

interface OnSeekBarChangeListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
