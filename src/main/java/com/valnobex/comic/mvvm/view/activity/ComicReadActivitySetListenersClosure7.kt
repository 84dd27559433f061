/*
 * Ignores the chosen item and opens the VIP screen, passing readPage and the current comic id.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal class ComicReadActivitySetListenersClosure7(private val activity: ComicReadActivity) : (PayItem) -> Unit {
    override fun invoke(it: PayItem) {
        SkipUtil.skipVipActivity("readPage", activity.comicId)
    }
}
