/*
 * Extends the multi-type base adapter, whose data list holds BaseMultipleViewHolder entries, one
 * per item. When a row is attached under a StaggeredGridLayoutManager, home banner, button and
 * bottom entries span every column. All other entries keep whatever span their layout params
 * already have.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.BaseViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeBottomViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeButtonViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeHotBannerViewHolder

/**
 * 多布局模式的展示
 */
class HomeFragmentAdapter(context: Context) : BaseMultipleRecyclerViewAdapter(context) {

    //当item显示时，对特定类型的viewHolder设置layoutParam.setFullSpan(true)
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // Under any other layout manager the params are not the staggered kind, so nothing
        // changes.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // The type check is on the data entry at the holder's adapter position, not on the
            // attached holder itself.
            val showItem: BaseMultipleViewHolder<*, *> = data[holder.adapterPosition]
            if (showItem is HomeHotBannerViewHolder) {
                lp.isFullSpan = true
            } else if (showItem is HomeButtonViewHolder) {
                lp.isFullSpan = true
            }else if (showItem is HomeBottomViewHolder){
                lp.isFullSpan = true
            }
        }
    }
}
