/*
 * Saves a chapter's reading state on a coroutine. It updates the activity's content position,
 * inserts the entity into the comic DAO, posts event 102 and records the last-read pointer in
 * shared preferences.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager
import kotlinx.coroutines.CoroutineScope

internal class ComicReadActivitySaveHistoryClosure1x1(
    private val activity: ComicReadActivity,
    private val comicEntity: ComicEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing chapterPosition resets the activity's content position to 0.
        activity.contentPosition = comicEntity.chapterPosition ?: 0
        DatabaseManager.DB.comicDao.insert(comicEntity)
        EventUtils.post(BaseEvent<Any>(102, null))
        // Stored as "comicId/chapterId", e.g. "15/203"; a null id is written as the text null.
        SharedPreferencesUtils.put("lastRead", "${activity.comic?.id}/${comicEntity.chapterId}")
    }
}
