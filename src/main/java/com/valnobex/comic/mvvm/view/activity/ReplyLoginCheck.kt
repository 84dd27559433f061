/*
 * Gates a reply-item action on login. It returns true when the activity's userInfo is set;
 * otherwise it calls ShanYanUtil.openLoginAuth with the activity and returns false, so the caller
 * can drop the action.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.databinding.ItemCommentReplyBinding
import com.valnobex.comic.mvvm.model.bean.comment.Reply
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil

class ReplyLoginCheck(list: ReplyList, val activity: ComicCommentDetailsActivity, bean: Bean<ReplyList>): (View?, ItemCommentReplyBinding?, Reply?, Int) -> Boolean {
    override fun invoke(view: View?, holder: ItemCommentReplyBinding?, reply: Reply?, position: Int): Boolean {
        return if (activity.userInfo == null) {
            ShanYanUtil.openLoginAuth(activity)
            false
        } else true
    }
}
