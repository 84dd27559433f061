/*
 * Login check for reply lists: checkLogin returns true when activity.userInfo is non-null,
 * otherwise shows ToastHelper.showLoginTip and returns false.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.comment.ReplyList
import base.core.common.module.comic.view.adapter.ReplyListItem
import base.core.common.module.comic.util.ToastHelper

class ReplyLoginCheck2(list: ReplyList, val activity: ComicCommentDetailsActivity, bean: Bean<ReplyList>): ReplyListItem.LoginChecker {
    override fun checkLogin(): Boolean {
        return if (activity.userInfo == null) {
            ToastHelper.showLoginTip(activity)
            false
        } else true
    }
}
