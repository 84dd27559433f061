package com.valnobex.comic.mvvm.model.bean.comment

/**
 * 评论
 */
data class Comment(
    var id: String? = null,
    var userName: String? = null,
    var userAvatar: String? = null,
    var level: Int = 0, //大于1显示会员标识
    var content: String? = null,
    var commentTime: Long = 0,
    var chapterTitle: String? = null, //来自的章节
    var isLike: Int = 0,
    var likeCount: Int = 0,
    var count: Int = 0 //回复数
)
