/*
 * Lists CheckoutCounter items with an icon and a name, and shows a check mark on at most one
 * selected row. A list of flags, one per item, records the selection. set rebuilds it with every
 * flag false. notifyCheckPosition moves the single true flag and refreshes the old and new rows,
 * and show reads the flag when it binds a row.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import coil.load

import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemCashierDeskBinding
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter

class CashierAdapter(context: Context) : BaseRecyclerViewAdapter<ItemCashierDeskBinding, CheckoutCounter>(context) {
    /**
     * One flag per item at the same index as the data; show reads masks[position], so this list
     * must stay the same length as the items.
     */
    private val masks = mutableListOf<Boolean>()
    private var position = 0

    override fun set(data: List<CheckoutCounter>, onChange: ((List<CheckoutCounter>) -> Unit)?) {
        super.set(data, onChange)
        masks.clear()
        // -1 means no row is selected, so the next notifyCheckPosition has no previous row to
        // clear.
        this.position = -1
        data.forEach {
            masks.add(false)
        }
    }

    fun notifyCheckPosition(position:Int) {
        // Out-of-range positions, negatives included, are ignored. Example: with row 2 selected, a
        // call with 4 sets flag 2 to false and flag 4 to true, then rebinds rows 2 and 4.
        if (position in 0 until itemCount) {
            if (this.position >= 0) {
                masks[this.position] = false
                notifyItemChanged(this.position)
            }
            masks[position] = true
            notifyItemChanged(position)
            this.position = position
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemCashierDeskBinding
            = ItemCashierDeskBinding.inflate(inflater, parent, attachToRoot)

    override fun setViewBinding(view: View): ItemCashierDeskBinding = ItemCashierDeskBinding.bind(view)

    override fun show(
        binding: ItemCashierDeskBinding,
        data: CheckoutCounter, position: Int
    ) {
        binding.ivPayIcon.load(data.icon)
        // Each literal backslash-n pair in the name becomes a real line break; a null name leaves
        // the text null.
        binding.tvName.text = data.name?.replace("\\n","\n")
        binding.ivPayChecked.visibility = if (masks[position]) View.VISIBLE else View.GONE
        onClick(binding.cl, binding, data, position)
    }
}
