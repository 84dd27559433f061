package com.valnobex.comic.mvvm.model.bean

/**
 * 漫画分类
 */
data class Category(
    var id: Int = 0,
    var name: String? = null
)
