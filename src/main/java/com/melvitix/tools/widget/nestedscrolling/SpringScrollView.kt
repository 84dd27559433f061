/*
 * A NestedScrollView that takes any number of scroll-change listeners (NestedScrollView keeps only
 * one); each gets (view, scrollX, scrollY, oldScrollX, oldScrollY) after every scroll.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

class SpringScrollView : NestedScrollView {

    private val scrollChangeListeners = mutableListOf<NestedScrollView.OnScrollChangeListener>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun addOnScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollChangeListeners += listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollChangeListeners.forEach { it.onScrollChange(this, l, t, oldl, oldt) }
    }
}
