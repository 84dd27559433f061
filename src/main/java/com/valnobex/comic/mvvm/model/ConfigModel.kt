/*
 * Provides the config contract's single call by passing it to a Retrofit proxy of ApiUrl.Configs,
 * wrapped by the same flow helper that the comment model uses.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.ConfigContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.Config
import kotlinx.coroutines.flow.Flow
import retrofit2.create

class ConfigModel : BaseModel<ApiUrl.Configs>(), ConfigContract.ConfigModel {

    override val api = createRetrofit(ApiUrl().baseUrl).create<ApiUrl.Configs>()

    override suspend fun getConfig(): Flow<Bean<Config>> = flow{
        api.getConfig()
    }



}
