/*
 * Reads reading-history rows of tb_comic for one uid: all rows newest updateTime first, or the row
 * for one comic id, null when absent.
 */
package com.valnobex.comic.mvvm.room

import androidx.room.Dao
import androidx.room.Query
import com.valnobex.comic.constant.Constant

@Dao
interface ComicDao : BaseDao<ComicEntity> {

    @Query("select * from tb_comic where uid=:userId order by updateTime desc")
    fun getComicHistory(userId: String = Constant.userId): List<ComicEntity>

    @Query("select * from tb_comic where uid=:userId and id=:comicId")
    fun getComicHistoryById(userId: String = Constant.userId, comicId: Int): ComicEntity?
}
