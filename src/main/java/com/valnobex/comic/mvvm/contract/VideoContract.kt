/*
 * Declares the video-list contract: VideoMode fetches a page as a Flow of Bean<String>,
 * VideoListVideoModel starts that fetch, and VideoListView receives the Bean or the error.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean

import kotlinx.coroutines.flow.Flow

interface VideoContract {

    interface VideoMode {
        suspend fun getVideoList(page: Int, limit: Int): Flow<Bean<String>>
    }


    interface VideoListVideoModel {
        fun getVideoList(page:Int,limit:Int)
    }


    interface VideoListView {
        fun onFail(e: Throwable)
        fun getVideoList(stringBean: Bean<String>)
    }

}
