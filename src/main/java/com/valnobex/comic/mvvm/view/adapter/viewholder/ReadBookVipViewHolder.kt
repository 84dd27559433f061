/*
 * Shows one payment option row with its current price and its old price struck through.
 * changeCheck toggles the row's check mark, so a caller can mark the chosen row.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.View
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemEtoryExtBinding
import com.valnobex.comic.mvvm.model.bean.PayItem

class ReadBookVipViewHolder(coupon: PayItem.storyExt) :
    BaseMultipleViewHolder<ItemEtoryExtBinding, PayItem.storyExt>(coupon) {

    override var layout: Int = R.layout.item_etory_ext

    override fun setViewBinding(view: View): ItemEtoryExtBinding {
        return ItemEtoryExtBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemEtoryExtBinding,
        data: PayItem.storyExt?,
        position: Int,
    ) {
        binding.price.text = data?.price

        val spannableString = SpannableString(data?.old_price)
        val strikethroughSpan = StrikethroughSpan()
        // The strike spans the whole old price, from index 0 to its length; the inclusive flags
        // also strike any text inserted at either edge.
        spannableString.setSpan(
            strikethroughSpan,
            0,  // 开始位置
            spannableString.length,  // 结束位置
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.tvOriginal.text = spannableString

    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE, despite the parameter's
     * name.
     */
    fun changeCheck(gone : Int){
        binding.ivCheck.visibility = gone
    }
}
