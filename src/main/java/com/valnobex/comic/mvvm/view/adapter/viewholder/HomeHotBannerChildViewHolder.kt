/*
 * Renders one page of the home hot banner from a BannerInfo: Coil loads thumb into ivIcon, title
 * and desc fill the two text views, and cl is passed to the base onClick. The layout defaults to
 * item_home_hot_banner_child, but the constructor can take another.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeHotBannerChildBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class HomeHotBannerChildViewHolder(
    data: BannerInfo?,
    layout: Int = R.layout.item_home_hot_banner_child,
) : BaseMultipleViewHolder<ItemHomeHotBannerChildBinding, BannerInfo?>(
    data
) {
    /**
     * The constructor's layout argument becomes the inflated layout, and it must contain the views
     * ItemHomeHotBannerChildBinding.bind expects, or binding fails.
     */
    override var layout: Int = layout

    override fun setViewBinding(view: View): ItemHomeHotBannerChildBinding {
        return ItemHomeHotBannerChildBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotBannerChildBinding,
        data: BannerInfo?,
        position: Int
    ) {
        Coil.imageLoader(binding.ivIcon.context).enqueue(
            ImageRequest.Builder(binding.ivIcon.context).data(data?.thumb).target(binding.ivIcon).build()
        )
        // Null data leaves title and subtitle empty, since TextView shows null as empty text.
        binding.tvTitle.text = data?.title
        binding.tvSubTitle.text = data?.desc
        onClick(binding.cl)
    }

}
