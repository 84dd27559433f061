/*
 * Turns a tap on a reply item into a reply target. It stores the tapped Reply in the activity's
 * replyTo, sets the comment box hint to "@" plus that reply's fromName, then focuses the box and
 * raises the soft keyboard.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Context
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.databinding.ItemCommentReplyBinding
import com.valnobex.comic.mvvm.model.bean.comment.Reply
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList

class ReplyClickListener(list: ReplyList, val activity: ComicCommentDetailsActivity, bean: Bean<ReplyList>): (View?, ItemCommentReplyBinding?, Reply?, Int) -> Unit {
    override fun invoke(view: View?, holder: ItemCommentReplyBinding?, reply: Reply?, position: Int) {

        Log.d("replyHolder", "$position")
        activity.replyTo = reply

        // With a null reply the hint becomes "@null", because concatenating a null String? yields
        // the text null.
        activity.binding.etComment.hint = "@" + activity.replyTo?.fromName
        with(activity.binding.etComment) {
            // Focus comes first because showSoftInput acts on the focused view.
            requestFocus()
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(this, 0)
        }
    }
}
