/*
 * Binds each BannerInfo into a search-recommend row with cover, title and description. The base
 * adapter gets bindings from the two setViewBinding overloads (inflate a new row or bind an
 * existing view), then calls show per item, which fills the views and passes the row root,
 * binding, item and position to the base class's onClick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemSearchRecommendBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class SearchRecommendAdapter(context: Context):BaseRecyclerViewAdapter<ItemSearchRecommendBinding,BannerInfo>(context) {
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemSearchRecommendBinding {
        return ItemSearchRecommendBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun setViewBinding(view: View): ItemSearchRecommendBinding {
        return ItemSearchRecommendBinding.bind(view)
    }

    override fun show(binding: ItemSearchRecommendBinding, data: BannerInfo, position: Int) {
        binding.ivCover.load(data.thumb)
        binding.tvTitle.text=data.title
        // This row shows desc as its subtitle, unlike the search-hot row, which shows the
        // categories.
        binding.tvSubTitle.text=data.desc
        onClick(binding.cl,binding,data,position)
    }
}
