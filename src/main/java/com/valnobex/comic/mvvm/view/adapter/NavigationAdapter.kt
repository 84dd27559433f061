/*
 * Multi-type adapter that tracks one selected position, so a change redraws only the items losing
 * and gaining selection.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter

class NavigationAdapter(context: Context) : BaseMultipleRecyclerViewAdapter(context) {

    // Selected position; a change refreshes both the old and the new item
    var p: Int? = 0
        set(value) {
            if (field != value) {
                val old = field
                field = value
                // Going from 0 to 2 refreshes item 0 and then item 2.
                old?.let { notifyItemChanged(it) }
                field?.let { notifyItemChanged(it) }
            }
        }

}
