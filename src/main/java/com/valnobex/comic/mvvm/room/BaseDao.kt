package com.valnobex.comic.mvvm.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy

interface BaseDao<T> {
    /**
     * 单条插入
     * Replace替代原来的内容，OnConflictStrategy.IGNORE 当且仅当表中的数据不存在的情况下才插入数据
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(element: T)

    /**
     * 多条插入
     * Replace替代原来的内容，OnConflictStrategy.IGNORE 当且仅当表中的数据不存在的情况下才插入数据
     *
     * @param list 存放对象的集合
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>)

    /**
     * 删除单条数据
     */
    @Delete
    fun delete(element: T)

    /**
     * 删除多条数据
     *
     * @param list 存放对象的集合
     */
    @Delete
    fun deleteList(list: List<T>)

}
