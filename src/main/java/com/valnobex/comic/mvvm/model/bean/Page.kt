package com.valnobex.comic.mvvm.model.bean

/**
 * 分页的漫画列表
 */
data class Page(
    var page: Int = 0,
    var list: MutableList<Comic>? = null
)
