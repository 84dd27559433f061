/*
 * Pairs a no-argument view model call with ConfigModel.getConfig, whose Bean<Config> result type
 * is what the view's getConfig callback receives, with failures going to onFail.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.Config
import kotlinx.coroutines.flow.Flow

interface ConfigContract {

    interface ConfigConfigView {
        fun getConfig(bean: Bean<Config>)
        fun onFail(e: Throwable)
    }

    interface ConfigConfigViewModel {
        fun getConfig()
    }

    interface ConfigModel {
        suspend fun getConfig(): Flow<Bean<Config>>
    }
}
