/*
 * Wraps a list of task items. Each Item records progress as complete_num out of max, plus a
 * three-state complete_status.
 */
package com.valnobex.comic.mvvm.model.bean

/**
 * 任务列表
 */
data class Task(
    var normal: List<Item>? = null
) {
    data class Item(
        var id: String? = null,
        var title: String? = null,
        var desc: String? = null,
        var highlight: String? = null, //desc 中高亮的文字
        var complete_num: Int = 0,
        var max: Int = 0,
        var complete_status: Int = 0 //0去完成 1去领取 2已完成
    )
}
