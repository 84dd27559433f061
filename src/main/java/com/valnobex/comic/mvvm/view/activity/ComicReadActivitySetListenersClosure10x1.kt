/*
 * Forwards a chapter picked from a list, with its position, to the activity's check method.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.model.bean.ChapterList

internal class ComicReadActivitySetListenersClosure10x1(private val activity: ComicReadActivity) : (ChapterList, Int) -> Unit {
    override fun invoke(data: ChapterList, position: Int) {
        activity.check(data, position)
    }
}
