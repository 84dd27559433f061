/*
 * Keeps the List<ChapterList> element type past erasure so Gson can parse it.
 */
package com.valnobex.comic.mvvm.view.activity

import com.google.gson.reflect.TypeToken
import com.valnobex.comic.mvvm.model.bean.ChapterList

class ComicReadActivityClosure2 : TypeToken<List<ChapterList>>()
