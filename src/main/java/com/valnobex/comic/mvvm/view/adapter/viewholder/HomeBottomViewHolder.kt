/*
 * Binds a nullable string to the text view of a bottom row on the home list: the string given to
 * the constructor goes to the base, and show writes it into tv.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeBottomBinding

class HomeBottomViewHolder(
    data: String?,
) : BaseMultipleViewHolder<ItemHomeBottomBinding, String?>(data) {
    override var layout: Int = R.layout.item_home_bottom
    override fun setViewBinding(view: View): ItemHomeBottomBinding {
        return ItemHomeBottomBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeBottomBinding,
        data: String?,
        position: Int
    ) {
        // TextView shows a null value as empty text, so a missing string gives a blank row.
        binding.tv.text = data

    }
}
