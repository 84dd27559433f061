/*
 * Fills a comment row with the avatar image loaded by Coil from data.avatar, plus the nickname and
 * the comment text. The two setViewBinding overloads either inflate a new row binding or bind an
 * existing view. No view is passed to onClick here.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemVipCommentBinding
import com.valnobex.comic.mvvm.model.bean.VipComment

class VipCommentAdapter(context: Context) : BaseRecyclerViewAdapter<ItemVipCommentBinding, VipComment>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemVipCommentBinding {
        return ItemVipCommentBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemVipCommentBinding {
        return ItemVipCommentBinding.bind(view)
    }

    override fun show(binding: ItemVipCommentBinding, data: VipComment, position: Int) {
        binding.ivAvatar.load(data.avatar)
        binding.tvNickName.text = data.nickName
        binding.tvContent.text = data.content
    }
}
