/*
 * Binds one BannerInfo as a page of the recommend banner: it loads its thumb into the icon and
 * registers the root layout for clicks.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import coil.load
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeRecommendBannerChildBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

/**
 * The layout is a constructor parameter that defaults to the banner child layout, so any
 * substitute layout must have the same view IDs for the binding.
 */
class HomeRecommendBannerChildViewHolder(
    data: BannerInfo?,
    override var layout: Int = R.layout.item_home_recommend_banner_child
) : BaseMultipleViewHolder<ItemHomeRecommendBannerChildBinding, BannerInfo?>(data) {


    override fun show(
        context: Context, binding: ItemHomeRecommendBannerChildBinding, data: BannerInfo?, position: Int
    ) {

        binding.ivIcon.load(data?.thumb)

        onClick(binding.cl)

    }

    override fun setViewBinding(view: View): ItemHomeRecommendBannerChildBinding {
        return ItemHomeRecommendBannerChildBinding.bind(view)
    }
}
