package com.valnobex.comic.mvvm.model.bean.comment

/**
 * 评论详情：评论及其所属作品
 */
data class CommentDetails(
    var comment: Comment? = null,
    var book: Book? = null
) {
    /**
     * 评论所属的作品，isLike 为是否已收藏
     */
    data class Book(
        var id: String? = null,
        var isLike: Int = 0
    )
}
