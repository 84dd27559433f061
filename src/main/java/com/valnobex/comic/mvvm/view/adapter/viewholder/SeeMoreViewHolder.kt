/*
 * Fills a "see more" card from a banner: the cover is loaded with Coil from thumb, and the title
 * and description are set as text.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View

import coil.load

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemSeeMoreBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

/**
 * 查看更多ViewHolder
 */
class SeeMoreViewHolder(data: BannerInfo?) : BaseMultipleViewHolder<ItemSeeMoreBinding, BannerInfo?>(data) {

    // 布局
    override var layout = R.layout.item_see_more

    override fun setViewBinding(view: View): ItemSeeMoreBinding {
        return ItemSeeMoreBinding.bind(view)
    }

    override fun show(context: Context, binding: ItemSeeMoreBinding, data: BannerInfo?, position: Int) {
        // A null banner leaves the views unchanged, but the card root is still passed to onClick.
        data?.let {
            binding.ivCover.load(data.thumb)
            binding.tvName.text = data.title
            binding.tvSummary.text = data.desc
        }
        onClick(binding.cl)
    }
}
