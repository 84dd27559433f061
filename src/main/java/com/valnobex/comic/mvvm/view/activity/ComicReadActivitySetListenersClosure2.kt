/*
 * Opens the next chapter. When it and the current chapter are both readable, readViewModel loads
 * it if both ids are non-empty. Otherwise action becomes 1 and buying starts. A null next does
 * nothing.
 */
package com.valnobex.comic.mvvm.view.activity

internal class ComicReadActivitySetListenersClosure2(private val activity: ComicReadActivity) : () -> Unit {
    override fun invoke() {
        activity.next?.also {
            if (activity.readable(it) && activity.readable(activity.currentChapterList)) {
                if (!it.work_id.isNullOrEmpty() && !it.chapter_id.isNullOrEmpty()) {
                    activity.readViewModel.getNext(it.work_id!!, it.chapter_id!!)
                }
            } else {
                activity.action = 1
                activity.buyChapter(it)
            }
        }
    }
}
