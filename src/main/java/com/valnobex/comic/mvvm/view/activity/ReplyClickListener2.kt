/*
 * Handles a tap on a reply row. It records the tapped Reply as the activity's selectedReply, shows
 * "@" plus its fromName as the comment hint, and moves focus and the soft keyboard to the comment
 * box so a reply can be typed.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.comment.Reply
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import base.core.common.module.comic.view.adapter.ReplyItem
import base.core.common.databinding.ReplyViewHolder

class ReplyClickListener2(list: ReplyList, val activity: ComicCommentDetailsActivity, bean: Bean<*>): ReplyItem.OnItemClickListener {
    override fun onReplyClick(view: View?, holder: ReplyViewHolder?, reply: Reply?, position: Int) {

        Log.d("replyHolder", "$position")
        activity.selectedReply = reply

        // A null reply gives the hint "@null", since concatenating a null String? produces the
        // text null.
        activity.binding.etComment.hint = "@" + activity.selectedReply?.fromName
        with(activity.binding.etComment) {
            // The box must hold focus before showSoftInput, or the keyboard has no target.
            requestFocus()
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(this, 0)
        }
    }
}
