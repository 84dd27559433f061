/*
 * Detects the soft keyboard opening and closing by watching global layout passes of a root view
 * and comparing the view's full height with the visible window frame. Constructing the helper
 * registers it as a layout listener straight away. Each pass flips the open flag only when the
 * height gap crosses a threshold, then notifies every registered listener in the order they were
 * added.
 */
package com.valnobex.comic.mvvm.view.listener

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.melvitix.tools.utils.ViewUtils
import java.util.LinkedList

class SoftKeyboardStateHelper(private val activityRootView: View, private var isSoftKeyboardOpened: Boolean) :
    ViewTreeObserver.OnGlobalLayoutListener {
    var lastSoftKeyboardHeightInPx = 0
        private set
    private var activity: Activity? = null

    /**
     * Starts in the closed state and keeps the activity so the threshold can use its bottom
     * keyboard height.
     */
    constructor(activity: Activity?, activityRootView: View) : this(activityRootView, false) {
        this.activity = activity
    }

    init {
        activityRootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    private val listeners: MutableList<SoftKeyboardStateListener> = LinkedList()

    override fun onGlobalLayout() {
        val r = Rect()
        activityRootView.getWindowVisibleDisplayFrame(r)
        // A 2000 px root height with 1200 px visible gives an 800 px gap.
        val heightDiff: Int = activityRootView.rootView.height - (r.bottom - r.top)
        // Threshold: twice the bottom keyboard height, at least 256 px
        val bottomEdge: Float? =
            activity?.let { Math.max(ViewUtils.getBottomKeyboardHeight(it) * 2, 256).toFloat() } ?: 256f
        // Only state changes fire: with a 256 px threshold, an 800 px gap opens once, and later
        // passes with the gap still above 256 do nothing.
        if (!isSoftKeyboardOpened && heightDiff > bottomEdge!!) {
            isSoftKeyboardOpened = true
            notifyOnSoftKeyboardOpened(heightDiff)
        } else if (isSoftKeyboardOpened && heightDiff < bottomEdge!!) {
            isSoftKeyboardOpened = false
            notifyOnSoftKeyboardClosed()
        }
    }

    fun addSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.add(listener)
    }

    fun removeSoftKeyboardStateListener(listener: SoftKeyboardStateListener) {
        listeners.remove(listener)
    }

    private fun notifyOnSoftKeyboardOpened(keyboardHeightInPx: Int) {
        lastSoftKeyboardHeightInPx = keyboardHeightInPx
        for (listener in listeners) {
            listener.onSoftKeyboardOpened(keyboardHeightInPx)
        }
    }

    private fun notifyOnSoftKeyboardClosed() {
        for (listener in listeners) {
            listener.onSoftKeyboardClosed()
        }
    }

    interface SoftKeyboardStateListener {
        fun onSoftKeyboardOpened(keyboardHeightInPx: Int)
        fun onSoftKeyboardClosed()
    }
}
