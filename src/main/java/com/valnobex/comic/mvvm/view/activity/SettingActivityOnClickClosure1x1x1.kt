/*
 * Suspend work run after the clear-history dialog is confirmed. The deletions and preference
 * removal run in the caller's coroutine context, and only then does it switch to the main
 * dispatcher. There it reruns initCache so the settings screen updates, and closes the dialog.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.mvvm.room.DatabaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears the comic reading history and the search history, then refreshes the cache size on the main thread.
 */
internal class SettingActivityOnClickClosure1x1x1(
    private val activity: SettingActivity,
    private val dialog: FastDialogFragment<DialogTitleTwoButtonBinding>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val comicDao = DatabaseManager.DB.comicDao
        val list = comicDao.getComicHistory()
        // A null history list skips the delete, but the preference removal and the event still
        // run.
        list?.let { comicDao.deleteList(it) }
        SharedPreferencesUtils.remove("searchHistory")
        EventUtils.post(BaseEvent(113, null))
        // View updates and dismiss need the main thread, and initCache runs only after the
        // deletions above have finished.
        withContext(Dispatchers.Main) {
            activity.initCache()
            dialog.dismiss()
        }
    }
}
