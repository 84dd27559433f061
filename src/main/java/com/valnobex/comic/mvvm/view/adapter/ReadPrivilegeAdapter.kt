/*
 * Each adapter item is itself a list of privileges, which one row shows in up to four fixed
 * title-and-icon slots.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemReadVipPriviegeBinding
import com.valnobex.comic.mvvm.model.bean.VipPrivilege

class ReadPrivilegeAdapter(context: Context) :
        BaseRecyclerViewAdapter<ItemReadVipPriviegeBinding, List<VipPrivilege>>(context) {
    override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
    ): ItemReadVipPriviegeBinding {
        return ItemReadVipPriviegeBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemReadVipPriviegeBinding {
        return ItemReadVipPriviegeBinding.bind(view)
    }

    override fun show(
            binding: ItemReadVipPriviegeBinding,
            data: List<VipPrivilege>,
            position: Int
    ) {
        // The first two entries are read unconditionally, so each row's list needs at least two
        // elements.
        binding.t1.text = data[0].title
        // A null icon leaves the slot's current image unchanged.
        data[0].icon?.let { binding.tag1.setImageResource(it) }
        binding.t2.text = data[1].title
        data[1].icon?.let { binding.tag2.setImageResource(it) }
        // Slots three and four are filled from the third and fourth entries and cleared when
        // those entries are absent; entries past the fourth are ignored.
        if (data.size>=3) {
            binding.t3.text = data[2].title
            data[2].icon?.let { binding.tag3.setImageResource(it) }
        } else {
            binding.t3.text = ""
            binding.tag3.setImageDrawable(null)
        }
        if (data.size>=4) {
            binding.t4.text = data[3].title
            data[3].icon?.let { binding.tag4.setImageResource(it) }
        } else {
            binding.t4.text = ""
            binding.tag4.setImageDrawable(null)
        }
    }
}
