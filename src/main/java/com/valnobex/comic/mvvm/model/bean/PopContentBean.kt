package com.valnobex.comic.mvvm.model.bean

/**
 * 启动弹窗内容
 */
data class PopContentBean(
    var id: Int = 0,
    var title: String? = null,
    var thumb: String? = null,
    var dumpType: Int = 0,
    var bookId: String? = null,
    var chapterId: String? = null,
    var h5Url: String? = null
)
