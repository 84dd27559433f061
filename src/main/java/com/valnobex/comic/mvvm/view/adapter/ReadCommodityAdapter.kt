/*
 * Shows pay items as a single-choice list. mark holds one Boolean per item, check holds the
 * selected index, and show picks highlighted or plain backgrounds from mark. set replaces the
 * data, resets every flag and selects the first item, so it must run before check can index into
 * mark. Row clicks are passed to onClick, and this class changes the selection only through check.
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
import com.valnobex.comic.databinding.ItemReadVipCommodityBinding
import com.valnobex.comic.mvvm.model.bean.PayItem

class ReadCommodityAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemReadVipCommodityBinding, PayItem>(context) {
    /**
     * Index of the selected item, or -1 when nothing is selected.
     */
    var check: Int = -1
    private val mark: MutableList<Boolean> = ArrayList()

    override fun set(data: List<PayItem>, onChange: ((List<PayItem>) -> Unit)?) {
        super.set(data, onChange)
        mark.clear()
        // This is reset before check(0) so that call is not skipped as an unchanged position.
        check = -1
        for (i in data) {
            mark.add(false)
        }
        // With an empty list, 0 is not below itemCount, so nothing is selected and check stays -1.
        check(0)

    }

    fun check(position: Int) {
        // Reselecting the current item and positions at or past itemCount are ignored. Going from
        // 1 to 3 clears mark[1], sets mark[3] and redraws both rows.
        if (position != check && position < itemCount) {
            if (check >= 0) {
                mark[check] = false
                notifyItemChanged(check)
            }
            mark[position] = true
            notifyItemChanged(position)
            check = position
        }
    }


    override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
    ): ItemReadVipCommodityBinding {
        return ItemReadVipCommodityBinding.inflate(inflater, parent, attachToRoot)

    }

    override fun setViewBinding(view: View): ItemReadVipCommodityBinding {
        return ItemReadVipCommodityBinding.bind(view)
    }

    override fun show(
            binding: ItemReadVipCommodityBinding,
            data: PayItem,
            position: Int
    ) {
        binding.tvSvipSuggestions.text = data.center_info
        binding.svipItemTitle.text = data.title
        binding.tvPrice.text = data.price
        val spanAdd = SpannableString(data.sub_title_b)
        // The strikethrough covers the whole sub_title_b text.
        spanAdd.setSpan(StrikethroughSpan(), 0, spanAdd.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.originalPrice.text = spanAdd
        try {
            // Any exception from this lookup is printed, and binding then goes on to the click
            // handler.
            if (mark[position]) {
                binding.svipItemBg.setBackgroundResource(R.drawable.shape_stroke_31cef7_12)
                binding.tvSvipSuggestions.setBackgroundResource(R.drawable.shape_f74d31_f731bd)
            } else {
                binding.svipItemBg.setBackgroundResource(R.drawable.shape_232323_12)
                binding.tvSvipSuggestions.setBackgroundResource(R.drawable.shape_a9afb2_80878c_4)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        onClick(binding.cl, binding, data, position)
    }
}
