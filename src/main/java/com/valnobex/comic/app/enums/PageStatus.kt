/*
 * Page data states; value() returns the constant itself, not its Int code.
 */
package com.valnobex.comic.app.enums

/**
 * 页面数据状态
 */
enum class PageStatus(val value: Int) {
    //历史浏览
    HISTORY(0),

    //无数据
    NO_DATA(1),
    ;

    fun value(): PageStatus {
        return this
    }
}
