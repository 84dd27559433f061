/*
 * Declares shelf contracts for following single works and for the paged follow list with removal
 * through unfollowList; both view models pair with same-named ShelfModel methods returning a Flow
 * of Bean, and views receive each result or a Throwable through onFail.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.Page
import kotlinx.coroutines.flow.Flow

interface ShelfContract {

    interface ShelfFollowView {
        fun follow(bean: Bean<String>)
        fun unfollow(bean: Bean<String>)
        fun onFail(e: Throwable)
    }

    interface ShelfFollowViewModel {
        fun follow(workId: String)
        fun unfollow(workId: String)
    }

    interface ShelfCollectionView {
        fun getFollows(bean: Bean<Page>)
        fun unfollowList(bean: Bean<String>)
        fun onFail(e: Throwable)
    }

    interface ShelfCollectionViewModel {
        fun getFollows(page: Int, limit: Int)
        /**
         * Takes all ids as one String named wordIds, which ShelfModel.unfollowList receives in the
         * same form.
         */
        fun unfollowList(wordIds: String)
    }

    interface ShelfModel {
        suspend fun follow(workId: String): Flow<Bean<String>>
        suspend fun unfollow(workId: String): Flow<Bean<String>>
        suspend fun unfollowList(wordIds: String): Flow<Bean<String>>
        suspend fun getFollows(page: Int, limit: Int): Flow<Bean<Page>>
    }
}
