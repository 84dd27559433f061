/*
 * Renders an ad row in the comic reader list: the holder carries no data, since it passes null to
 * the base, and each show clears the ad container before handing it to AdPool.loadAd.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemComicReadAdBinding
import com.valnobex.comic.mvvm.view.utils.AdPool

class ComicReadAdViewHolder : BaseMultipleViewHolder<ItemComicReadAdBinding, Any?>(null) {
    override var layout: Int = R.layout.item_comic_read_ad
    override fun setViewBinding(view: View): ItemComicReadAdBinding {
        return ItemComicReadAdBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemComicReadAdBinding,
        data: Any?,
        position: Int
    ) {
        // Clearing first drops any views left in flAd from an earlier bind before AdPool.loadAd
        // gets the container.
        binding.flAd.removeAllViews()
        AdPool.loadAd(binding.flAd)
    }
}
