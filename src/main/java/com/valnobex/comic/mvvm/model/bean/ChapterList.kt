package com.valnobex.comic.mvvm.model.bean

/**
 * 章节列表项
 */
data class ChapterList(
    var work_id: String? = null,
    var chapter_id: String? = null,
    var title: String? = null,
    var thumb: String? = null,
    var status: Int = 0, //0免费 1付费
    var price: Int = 0, //金币价格
    var is_buy: Int = 0, //1已购买
    var is_read: Int = 0 //1已读
)
