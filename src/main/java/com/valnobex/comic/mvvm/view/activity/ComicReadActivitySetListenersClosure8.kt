/*
 * Callback that dismisses ComicReadActivity's buyDialog when it is invoked.
 */
package com.valnobex.comic.mvvm.view.activity

internal class ComicReadActivitySetListenersClosure8(private val activity: ComicReadActivity) : () -> Unit {
    override fun invoke() {
        activity.buyDialog.dismiss()
    }
}
