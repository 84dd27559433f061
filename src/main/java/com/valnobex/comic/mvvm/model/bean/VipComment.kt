package com.valnobex.comic.mvvm.model.bean

/**
 * VIP 页的用户评价
 */
data class VipComment(
    var nickName: String? = null,
    var content: String? = null,
    var avatar: Int = 0 //头像资源
)
