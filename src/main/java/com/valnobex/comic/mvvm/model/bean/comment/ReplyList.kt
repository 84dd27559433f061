package com.valnobex.comic.mvvm.model.bean.comment

/**
 * 分页的回复列表
 */
data class ReplyList(
    var page: Int = 0,
    var list: List<Reply>? = null
)
