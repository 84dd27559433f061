/*
 * Shows purchasable plans as rows and keeps at most one of them marked as selected. set replaces
 * the data, rebuilds markList with one false entry per item, and selects position 0. check moves
 * the mark and calls notifyItemChanged for the old and new rows. show reads markList to choose the
 * highlighted or plain background and which tag view is visible. show indexes markList directly,
 * so the list must be sized through set before any row is shown.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemVipCommodityBinding
import com.valnobex.comic.mvvm.model.bean.PayItem

class VipCommodityAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemVipCommodityBinding, PayItem>(context) {

    /**
     * Index of the selected row, or -1 when no row is selected. It is reset in set.
     */
    private var checkPosition = -1
    /**
     * Runs parallel to the data: entry i is true only for the selected row.
     */
    private val markList = mutableListOf<Boolean>()

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemVipCommodityBinding {
        return ItemVipCommodityBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemVipCommodityBinding {
        return ItemVipCommodityBinding.bind(view)
    }

    override fun show(binding: ItemVipCommodityBinding, data: PayItem, position: Int) {
        binding.tvName.text = data.title
        data.sub_title_b?.let {
            val spannableString = SpannableString(it)
            // Strikes through the whole sub_title_b text. When sub_title_b is null, original keeps
            // its earlier text.
            spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.original.text = spannableString
        }
        binding.price.text = "￥${data.price}"
        binding.tvTag.text = data.center_info
        binding.tvTag1.text = data.sub_title_c
        binding.tvTag2.text = data.center_info

        // The tag background depends only on position. Rows 0 and 1 get their own drawables, and
        // every later row shares a third one.
        when (position) {
            0 -> binding.tvTag1.setBackgroundResource(R.drawable.shape_f74d31_f731bd)
            1 -> binding.tvTag1.setBackgroundResource(R.drawable.shape_b0db50_d8cb88_4)
            else -> binding.tvTag1.setBackgroundResource(R.drawable.shape_506cdb_88acdb_4)
        }

        // Both tags hold center_info, so selection changes only which of the two is visible, along
        // with the row background.
        if (markList[position]) {
            binding.bg.setBackgroundResource(R.drawable.shape_stroke_31cef7_12)
            binding.tvTag.visibility = View.VISIBLE
            binding.tvTag2.visibility = View.GONE
        } else {
            binding.bg.setBackgroundResource(R.drawable.shape_232323_12)
            binding.tvTag.visibility = View.GONE
            binding.tvTag2.visibility = View.VISIBLE
        }
        onClick(binding.cl, binding, data, position)
    }

    override fun set(data: List<PayItem>, onChange: ((List<PayItem>) -> Unit)?) {
        super.set(data, onChange)
        markList.clear()
        // Reset before check(0), because check skips a position equal to checkPosition. If row 0
        // had been selected before, it would otherwise stay unmarked.
        checkPosition = -1
        data.onEach { markList.add(false) }
        if (data.isNotEmpty()) check(0)
    }

    fun check(position: Int) {
        // Positions at or above itemCount are ignored, and so is re-selecting the current row. For
        // example, with row 2 selected, check(4) clears mark 2, sets mark 4 and refreshes both
        // rows.
        if (position < itemCount && position != checkPosition) {
            if (checkPosition >= 0) {
                markList[checkPosition] = false
                notifyItemChanged(checkPosition)
            }
            markList[position] = true
            notifyItemChanged(position)
            checkPosition = position
        }
    }
}
