/*
 * Holds the app-wide Room database; initDB must run before any read of DB, or lateinit access
 * throws.
 */
package com.valnobex.comic.mvvm.room

import android.content.Context
import androidx.room.Room

object DatabaseManager {
	lateinit var DB: ComicDataBase
	private const val DBName = "mh.db"

	fun initDB(application: Context) {
		DB = Room.databaseBuilder(
			application.applicationContext,
			ComicDataBase::class.java, DBName
		)
			.build()
	}
}
