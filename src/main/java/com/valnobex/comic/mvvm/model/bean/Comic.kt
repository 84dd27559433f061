package com.valnobex.comic.mvvm.model.bean

/**
 * 漫画
 */
data class Comic(
    var id: String? = null,
    var title: String? = null,
    var vThumb: String? = null, //竖版封面
    var hThumb: String? = null, //横版封面
    var describe: String? = null,
    var categories: List<String>? = null,
    var isEnd: Int = 0, //1已完结
    var isFollow: Int = 0 //1已收藏
)
