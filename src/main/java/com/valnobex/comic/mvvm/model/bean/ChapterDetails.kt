package com.valnobex.comic.mvvm.model.bean

/**
 * 章节详情
 */
data class ChapterDetails(
    var chapterId: String? = null,
    var title: String? = null,
    var status: Int = 0, //0免费 1付费
    var vipComic: Int = 0, //1会员漫画
    var content: MutableList<Content>? = null
) {
    /**
     * 章节内的一页；id、title、position、count 由阅读页填写
     */
    data class Content(
        var url: String? = null,
        var width: Int = 0,
        var height: Int = 0,
        var type: Int = 0, //0图片 1广告
        var id: String? = null,
        var title: String? = null,
        var position: Int = 0,
        var count: Int = 0
    )
}
