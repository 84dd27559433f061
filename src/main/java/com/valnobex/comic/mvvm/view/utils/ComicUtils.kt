/*
 * Finds chapters by id in an optional list and checks whether a chapter calls for the purchase
 * dialog.
 */
package com.valnobex.comic.mvvm.view.utils

import com.valnobex.comic.mvvm.model.bean.ChapterList

class ComicUtils(var chapterList: List<ChapterList>?) {
    /**
     * Returns the index of the first chapter whose chapter_id equals id, or -1 when the list is
     * null, empty or has no match.
     */
    fun getPositionById(id: String?): Int {
        var position = -1
        if (chapterList != null && chapterList!!.isNotEmpty()) {
            val size = chapterList!!.size
            for (i in 0 until size) {
                if (chapterList!![i].chapter_id == id) {
                    position = i
                    break
                }
            }
        }
        return position
    }

    /**
     * 是否需要显示购买弹窗
     */
    fun isNeedShowBuyDialog(data: ChapterList?): Boolean {
        // True only for a non-null chapter with status 1 and is_buy 0.
        return data != null && data.status == 1 && data.is_buy == 0
    }
}
