/*
 * Gives every item a top offset of SizeUtils.getPx(16f) pixels, and gives the item at the last
 * adapter position the same offset below.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.utils.SizeUtils

/**
 * 阅读历史列表间距：每项上方留白，最后一项下方留白
 */
class ShelfHistoryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        outRect.top = SizeUtils.getPx(16.0f).toInt()
        // With 5 items only position 4 matches, so the spacing under the list appears once.
        if (position == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = SizeUtils.getPx(16.0f).toInt()
        }
    }
}
