/*
 * Runs on a coroutine to load the reading history for the activity's comic from the Room database.
 * When no row exists it creates a fresh ComicEntity, and when no chapter was requested it falls
 * back to the history's chapter.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class ComicReadActivityInitClosure3(private val activity: ComicReadActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null comicId falls back to id 0; a non-numeric one makes toInt() throw.
        activity.history = DatabaseManager.DB.comicDao.getComicHistoryById(comicId = activity.comicId?.toInt() ?: 0)
        if (activity.history == null) {
            activity.history = ComicEntity(activity.comicId?.toInt() ?: 0)
        }
        // An explicitly set chapterId is kept; the history's chapterId can still be null.
        if (activity.chapterId == null) {
            activity.chapterId = activity.history?.chapterId
        }
    }
}
