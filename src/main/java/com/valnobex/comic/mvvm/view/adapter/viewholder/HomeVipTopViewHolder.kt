/*
 * Shows a fixed image at the head of the VIP home list; the bound Int is a drawable resource id
 * that goes straight into the image view.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeVipTopBinding

class HomeVipTopViewHolder(data: Int) : BaseMultipleViewHolder<ItemHomeVipTopBinding, Int>(data) {

    override var layout: Int = R.layout.item_home_vip_top

    override fun setViewBinding(view: View): ItemHomeVipTopBinding {
        return ItemHomeVipTopBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeVipTopBinding,
        data: Int?,
        position: Int
    ) {
        // A null id leaves whatever image the view already had.
        data?.apply {
            binding.iv.setImageResource(this)
        }
    }
}
