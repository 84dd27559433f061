/*
 * Binds each BannerInfo into a search-hot row showing its cover, title and categories. The two
 * setViewBinding overloads give the base adapter a binding either by inflating a new row or by
 * binding an existing view, and show fills that binding for one item before wiring the row's root
 * view into the base class's click handling.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemSearchHotBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class SearchHotAdapter(context: Context):BaseRecyclerViewAdapter<ItemSearchHotBinding,BannerInfo>(context) {
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemSearchHotBinding {
        return ItemSearchHotBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun setViewBinding(view: View): ItemSearchHotBinding {
        return ItemSearchHotBinding.bind(view)
    }

    override fun show(binding: ItemSearchHotBinding, data: BannerInfo, position: Int) {
        binding.ivCover.load(data.thumb)
        binding.tvName.text=data.title
        // Categories are joined with single spaces, so ["A","B"] gives "A B"; null categories set
        // the text to null, which a TextView displays as empty.
        binding.tvSummary.text=data.categories?.joinToString(" ")
        onClick(binding.cl,binding,data,position)
    }
}
