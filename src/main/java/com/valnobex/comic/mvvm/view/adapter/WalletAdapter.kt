/*
 * Binds coin-package rows. The price goes into tvFirst and, with a ￥ prefix, into tvMoney. The
 * title goes into tvGoldNum, and a coin icon is chosen by the row's position. The cl view is
 * handed to onClick for each row.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemWalletBinding
import com.valnobex.comic.mvvm.model.bean.PayItem

class WalletAdapter(context: Context) : BaseRecyclerViewAdapter<ItemWalletBinding, PayItem>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemWalletBinding {
        return ItemWalletBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemWalletBinding {
        return ItemWalletBinding.bind(view)
    }

    override fun show(binding: ItemWalletBinding, data: PayItem, position: Int) {
        // tvFirst is set only when price is non-null. Otherwise it keeps its earlier text.
        data.price?.let { binding.tvFirst.text = it }
        // Icons step with position up to the sixth one. Position 5 and every later row share
        // icon_coin_6, so, for example, position 7 also shows icon_coin_6.
        if (this.data.size >= position + 1) {
            when (position) {
                0 -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_1)
                1 -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_2)
                2 -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_3)
                3 -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_4)
                4 -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_5)
                5 -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_6)
                else -> binding.ivIcon.setImageResource(R.mipmap.icon_coin_6)
            }
        }
        binding.tvGoldNum.text = data.title
        binding.tvMoney.text = "￥${data.price}"

        onClick(binding.cl, binding, data, position)
    }
}
