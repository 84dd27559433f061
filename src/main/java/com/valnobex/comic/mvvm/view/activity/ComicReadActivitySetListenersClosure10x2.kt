/*
 * Shows the activity's catalog dialog through its support fragment manager.
 */
package com.valnobex.comic.mvvm.view.activity

internal class ComicReadActivitySetListenersClosure10x2(private val activity: ComicReadActivity) : () -> Unit {
    override fun invoke() {
        val catalogDialog = activity.catalogDialog
        catalogDialog.show(activity.supportFragmentManager)
    }
}
