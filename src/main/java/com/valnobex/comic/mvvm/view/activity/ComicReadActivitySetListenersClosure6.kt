/*
 * Unlocks the selected chapter in priority order. Empty ids do nothing, enough score buys it,
 * remaining ad unlocks start an ad, and otherwise a toast is shown.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.utils.showDefaultToast

/**
 * 解锁：金币足够时金币购买，否则看激励视频解锁，次数用完时提示开通会员
 */
internal class ComicReadActivitySetListenersClosure6(private val activity: ComicReadActivity) : () -> Unit {
    override fun invoke() {
        val chapter = activity.buyChapterList ?: return
        val user = activity.userInfo ?: return
        when {
            chapter.work_id.isNullOrEmpty() || chapter.chapter_id.isNullOrEmpty() -> {}
            // An equal score counts as enough: a score of 30 against a price of 30 buys the
            // chapter.
            user.score >= chapter.price -> activity.readViewModel.buyChapter(chapter.work_id!!, chapter.chapter_id!!)
            user.watchAdUnlockChapterCount > 0 -> activity.adUnlockChapter()
            else -> showDefaultToast("免费解锁次数已用完，开通会员即可畅读")
        }
    }
}
