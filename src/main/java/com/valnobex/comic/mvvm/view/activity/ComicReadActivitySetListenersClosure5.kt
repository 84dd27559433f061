/*
 * Records the auto-buy choice on the activity, then sends the same value as a string to
 * autoViewModel.
 */
package com.valnobex.comic.mvvm.view.activity

internal class ComicReadActivitySetListenersClosure5(private val activity: ComicReadActivity) : (Int) -> Unit {
    override fun invoke(it: Int) {
        activity.autoBuy = it
        activity.autoViewModel.autoBuy(it.toString())
    }
}
