/*
 * Room database for ComicEntity rows; comicDao creates the DAO once, on first access, and reuses
 * it after.
 */
package com.valnobex.comic.mvvm.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ComicEntity::class], version = 1, exportSchema = false)
abstract class ComicDataBase : RoomDatabase() {
	val comicDao: ComicDao by lazy {
		createComicDao()
	}

	abstract fun createComicDao(): ComicDao
}
