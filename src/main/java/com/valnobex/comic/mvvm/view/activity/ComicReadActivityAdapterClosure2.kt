/*
 * Creates a new ComicReadAdapter from the activity's activity property on every call.
 */
package com.valnobex.comic.mvvm.view.activity

internal class ComicReadActivityAdapterClosure2(private val activity: ComicReadActivity) : () -> ComicReadAdapter {

    override fun invoke(): ComicReadAdapter {
        return ComicReadAdapter(activity.activity)
    }
}
