/*
 * Renders each comment Reply as one line of text with the target name colored. Both click and
 * long-click on that text go to the base adapter.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemCommentReplyBinding
import com.valnobex.comic.mvvm.model.bean.comment.Reply

class ComicCommentReplyAdapter(context: Context) : BaseRecyclerViewAdapter<ItemCommentReplyBinding, Reply>(context) {
    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemCommentReplyBinding
            = ItemCommentReplyBinding.inflate(inflater, parent, attachToRoot)

    override fun setViewBinding(view: View): ItemCommentReplyBinding = ItemCommentReplyBinding.bind(view)

    override fun show(binding: ItemCommentReplyBinding, data: Reply, position: Int) {
        var str = "${data.fromName}"
        val toName = " @${data.toName} "
        // With toId non-empty, fromName A, toName B and content hi give "A回复 @B ：hi"; otherwise
        // the line is "A：hi". Null names print as "null" through the string template.
        str += if (!data.toId.isNullOrEmpty()) {
            "回复$toName：${data.content}"
        } else {
            "：${data.content}"
        }
        // toName, spaces included, is the text argument given to toSpannableString together with
        // the highlight color.
        binding.tvReply.text = str.toSpannableString(toName, color = ContextCompat.getColor(context, R.color._4EA3FC))
        onClick(binding.tvReply, binding, data, position)
        onLongClick(binding.tvReply, binding, data, position)
    }
}
