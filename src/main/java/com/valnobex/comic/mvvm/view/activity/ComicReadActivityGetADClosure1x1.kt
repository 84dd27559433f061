/*
 * Logs a floatClick for the current comic, then lets SkipUtil navigate according to the held AD,
 * tagged with the floating source.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil

internal class ComicReadActivityGetADClosure1x1(
    private val activity: ComicReadActivity,
    private val ad: AD,
) : () -> Unit {

    override fun invoke() {
        DFUtil.readPagClick("floatClick", activity.comicId)
        SkipUtil.skip(ad, "floating", activity.comicId)
    }
}
