/*
 * Splits ad loading into three layers whose method names line up: view model calls take request
 * arguments and return nothing, matching AdModel suspend calls return a Flow of Bean results, and
 * views receive each result through a same-named callback or a Throwable through onFail.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.PopContentBean
import com.valnobex.comic.mvvm.model.bean.PopSwitchBean
import kotlinx.coroutines.flow.Flow

interface AdContract {

    interface AdView {
        fun getAD(bean: Bean<List<AD>>)
        fun onFail(e: Throwable)
    }

    interface AdModel {

        /**
         * 广告版位列表
         */
        suspend fun getAD(id: String): Flow<Bean<List<AD>>>

        suspend fun popContent(): Flow<Bean<PopContentBean>>

        suspend fun popSwitch(): Flow<Bean<PopSwitchBean>>

    }

    interface AdViewModel {
        fun getAD(id: String)
    }

    interface AdPopControllerView {
        fun popContent(bean: Bean<PopContentBean>)
        fun popSwitch(bean: Bean<PopSwitchBean>)
        fun onFail(e: Throwable)
    }

    interface AdPopControllerViewModel {
        fun popContent()
        fun popSwitch()
    }
}
