/*
 * Shows one VIP banner page. It loads the item's thumb into the icon, with a placeholder shown
 * while it loads, and passes the root layout to the base holder's click handling.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import coil.load
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeVipBannerChildBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class HomeVipBannerChildViewHolder(data: BannerInfo) :
    BaseMultipleViewHolder<ItemHomeVipBannerChildBinding, BannerInfo>(data) {
    override var layout: Int = R.layout.item_home_vip_banner_child

    override fun setViewBinding(view: View): ItemHomeVipBannerChildBinding =
        ItemHomeVipBannerChildBinding.bind(view)

    override fun show(
        context: Context,
        binding: ItemHomeVipBannerChildBinding,
        data: BannerInfo?,
        position: Int
    ) {
        binding.ivIcon.load(data?.thumb){
            placeholder(R.mipmap.icon_placeholder)
        }
        onClick(binding.cl)
    }
}
