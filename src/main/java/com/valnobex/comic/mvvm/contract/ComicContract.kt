/*
 * Declares the comic screens' contracts, for the like list, search, details and reader, as view
 * models whose calls return nothing and views that receive a Bean result or a Throwable through
 * onFail. One ComicModel declares suspend calls returning a Flow of Bean, matched to the view
 * model calls by name. The layers do not line up one to one in every case, so a view model
 * implementation has to adapt some model results before calling back.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.ChapterDetails
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.Page
import kotlinx.coroutines.flow.Flow

interface ComicContract {

    interface ComicLikeView {
        fun getLikeList(bean: Bean<List<Comic>>)
        fun onFail(e: Throwable)
    }

    interface ComicLikeViewModel {
        fun getLikeList()
    }

    interface ComicSearchView {
        fun searchHot(bean: Bean<List<BannerInfo>>)
        fun searchComic(bean: Bean<Page>)
        fun onFail(e: Throwable)
    }

    interface ComicSearchViewModel {
        fun searchHot(plat: String? = null)
        /**
         * limit is 30 when omitted; ComicModel.searchComic has no default, so implementations pass
         * on the value they receive.
         */
        fun searchComic(value: String, page: Int, limit: Int = 30)
    }

    interface ComicDetailsView {
        fun getComicDetails(bean: Bean<Comic>)
        fun getChapterList(bean: Bean<String>)
        fun onFail(e: Throwable)
    }

    interface ComicDetailsViewModel {
        fun getComicDetails(workId: String)
        fun getChapterList(workId: String)
    }

    interface ComicReadView {
        fun getChapterDetails(bean: Bean<ChapterDetails>)
        fun buyChapter(bean: Bean<Any>)
        /**
         * ComicModel declares no prev or next call; these callbacks take the same
         * Bean<ChapterDetails> as getChapterDetails, and the matching view model calls take the
         * same workId and chapterId.
         */
        fun getPrev(bean: Bean<ChapterDetails>)
        fun getNext(bean: Bean<ChapterDetails>)
        fun watchAdUnlockChapter(bean: Bean<Int>)
        fun onFail(e: Throwable)
    }

    interface ComicReadViewModel {
        fun getChapterDetails(workId: String, chapterId: String)
        fun buyChapter(workId: String, chapterId: String)
        fun getPrev(workId: String, chapterId: String)
        fun getNext(workId: String, chapterId: String)
        fun watchAdUnlockChapter(chapterId: String, type: Int)
    }

    interface ComicModel {
        suspend fun searchHot(plat: String?): Flow<Bean<List<BannerInfo>>>
        suspend fun searchComic(value: String, page: Int, limit: Int): Flow<Bean<Page>>
        suspend fun getComicDetails(workId: String): Flow<Bean<Comic>>
        suspend fun getChapterList(workId: String): Flow<Bean<String>>
        suspend fun buyChapter(workId: String, chapterId: String): Flow<Bean<Any>>
        suspend fun watchAdUnlockChapter(chapterId: String, type: Int): Flow<Bean<Int>>
        /**
         * Returns the chapter as Bean<String>, while ComicReadView.getChapterDetails expects
         * Bean<ChapterDetails>, so the payload is converted somewhere between model and view.
         */
        suspend fun getChapterDetails(workId: String, chapterId: String): Flow<Bean<String>>
        suspend fun getLikeList(): Flow<Bean<List<Comic>>>
    }
}
