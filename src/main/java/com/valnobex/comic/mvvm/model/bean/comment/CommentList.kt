package com.valnobex.comic.mvvm.model.bean.comment

/**
 * 评论列表项：评论及其前几条回复
 */
data class CommentList(
    var comment: Comment? = null,
    var replies: List<Reply>? = null
)
