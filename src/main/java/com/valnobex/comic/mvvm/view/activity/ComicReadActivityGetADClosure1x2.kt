/*
 * Closes the floating view: logs floatClose with the current comic id, then hides dragView with
 * GONE so it takes no layout space.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.valnobex.comic.mvvm.view.utils.DFUtil

internal class ComicReadActivityGetADClosure1x2(
    private val activity: ComicReadActivity,
) : () -> Unit {

    override fun invoke() {
        DFUtil.readPagClick("floatClose", activity.comicId)
        activity.binding.dragView.visibility = View.GONE
    }
}
