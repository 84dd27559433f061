/*
 * Handles the previous-chapter action. If both the previous chapter and the current chapter list
 * are readable, it asks the read view model for that chapter. Otherwise it sets action to -1 and
 * starts buying it.
 */
package com.valnobex.comic.mvvm.view.activity

internal class ComicReadActivitySetListenersClosure(private val activity: ComicReadActivity) : () -> Unit {
    override fun invoke() {
        activity.prev?.also {
            if (activity.readable(it) && activity.readable(activity.currentChapterList)) {
                // A readable chapter lacking a work or chapter id is skipped silently.
                if (!it.work_id.isNullOrEmpty() && !it.chapter_id.isNullOrEmpty()) {
                    activity.readViewModel.getPrev(it.work_id!!, it.chapter_id!!)
                }
            } else {
                activity.action = -1
                activity.buyChapter(it)
            }
        }
    }
}
