/*
 * Implements the advertisement model by forwarding each AdContract call to a Retrofit-generated
 * Advertisement service. Each call is handed to the flow helper from com.melvitix.tools.base,
 * which yields the Flow that the contract requires.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.AdContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.api.ApiUrl.Advertisement
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.PopContentBean
import com.valnobex.comic.mvvm.model.bean.PopSwitchBean

import kotlinx.coroutines.flow.Flow

class AdModel : BaseModel<Advertisement>(), AdContract.AdModel {
    /**
     * Built once for each AdModel instance from the base URL of a new ApiUrl object; Retrofit's
     * create generates the service from the Advertisement interface.
     */
    override val api: Advertisement = createRetrofit(ApiUrl().baseUrl).create(Advertisement::class.java)

    override suspend fun getAD(id:String): Flow<Bean<List<AD>>> = flow { api.getAD(id) }
    override suspend fun popSwitch(): Flow<Bean<PopSwitchBean>> = flow { api.popSwitch() }
    override suspend fun popContent(): Flow<Bean<PopContentBean>> = flow { api.popContent() }

}
