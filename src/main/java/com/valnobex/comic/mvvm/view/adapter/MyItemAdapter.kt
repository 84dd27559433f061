/*
 * Binds a simple menu row with a title, an icon, an optional dot and a message counter, and passes
 * clicks on the row container to onClick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemMyBinding
import com.valnobex.comic.mvvm.model.bean.MyItemBean

class MyItemAdapter(context: Context) : BaseRecyclerViewAdapter<ItemMyBinding, MyItemBean>(context) {
    override fun setViewBinding(
        inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean
    ): ItemMyBinding {
        return ItemMyBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemMyBinding {
        return ItemMyBinding.bind(view)
    }

    override fun show(
        binding: ItemMyBinding,
        data: MyItemBean,
        position: Int
    ) {
        binding.tvTitle.text = data.title
        binding.ivIcon.load(data.icon)
        binding.vDot.visibility = if (data.dotStatus) View.VISIBLE else View.GONE
        binding.tvMsgNum.let {
            // A count of zero or less hides the badge: msgNum 3 shows "3", and 0 hides it. The
            // else branch is needed because a recycled row may still show an earlier item's badge.
            if (data.msgNum>0){
                it.isVisible = true
                it.text = data.msgNum.toString()
            }else{
                it.isVisible = false
            }
        }

        onClick(binding.cl, binding, data, position)
    }
}
