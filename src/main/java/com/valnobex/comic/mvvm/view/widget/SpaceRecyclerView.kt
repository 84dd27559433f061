/*
 * A RecyclerView that adds a fixed gap above its first row and below its last row through an
 * ItemDecoration. The gap comes from the first SpaceRecyclerView styled attribute, or is 0 when
 * there are no attributes.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.valnobex.comic.R

class SpaceRecyclerView : RecyclerView {
    private var space: Int
    private var spanCount = 0

    constructor(context: Context) : super(context) {
        space = 0
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val styleable = context.obtainStyledAttributes(attrs, R.styleable.SpaceRecyclerView)
        space = styleable.getDimensionPixelSize(0, 0)
        styleable.recycle()
        init()
    }

    private fun init() {
        addItemDecoration(object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: State,
            ) {
                // The span count is read from the layout manager once, on first use, and defaults
                // to 1 for layouts that are not grids.
                if (spanCount == 0) {
                    spanCount = 1
                    val layoutManager = parent.layoutManager
                    if (layoutManager is GridLayoutManager) {
                        spanCount = layoutManager.spanCount
                    } else if (layoutManager is StaggeredGridLayoutManager) {
                        spanCount = layoutManager.spanCount
                    }
                }
                // Items whose adapter position is below spanCount form the first row and get only
                // the top gap.
                if (parent.getChildAdapterPosition(view) < spanCount) {
                    outRect.top = space
                } else if (parent.adapter != null) {
                    val position = parent.getChildAdapterPosition(view)
                    val itemCount = parent.adapter!!.itemCount
                    // Last-row test: with 9 items and 3 spans, positions above 5, so 6, 7 and 8,
                    // get the bottom gap.
                    if (position >= (itemCount - 1) / spanCount * spanCount) {
                        outRect.bottom = space
                    }
                }
            }
        })
    }
}
