/*
 * Implements the user-account side of UserContract by sending each request to a Retrofit service
 * for ApiUrl.User and wrapping that call in the flow helper, so callers get a Flow of Bean
 * results. The service is built once, when the model is constructed, from a new ApiUrl's baseUrl,
 * and every method uses it. No method keeps state or changes its arguments; each passes its
 * parameters on in the same order.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.BindingInfo
import com.valnobex.comic.mvvm.model.bean.SafeInfo
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.VipUseBean
import kotlinx.coroutines.flow.Flow

class UserModel : BaseModel<ApiUrl.User>(), UserContract.UserModel {

    /**
     * Runs at construction, so each UserModel instance builds its own Retrofit client and service
     * proxy rather than sharing one.
     */
    override val api: ApiUrl.User =
        createRetrofit(ApiUrl().baseUrl).create(ApiUrl.User::class.java)

    /**
     * The type code and sign go to the service exactly as given; nothing here checks or computes
     * them.
     */
    override suspend fun getVerifyCode(mobile: String, type: Int, sign: String): Flow<Bean<Any>> =
        flow { api.getVerifyCode(mobile, type, sign) }

    override suspend fun login(mobile: String, password: String): Flow<Bean<UserInfo>> =
        flow { api.login(mobile, password) }

    override suspend fun loginByThirdParty(qqId: String): Flow<Bean<UserInfo>> =
        flow { api.loginByThirdParty(qqId) }

    override suspend fun loginShanYan(token: String): Flow<Bean<UserInfo>> = flow { api.loginShanYan(token) }

    override suspend fun verifyLogin(mobile: String, verify: String): Flow<Bean<UserInfo>> =
        flow { api.verifyLogin(mobile, verify) }

    override suspend fun toursLogin(ssis: String): Flow<Bean<UserInfo>> = flow { api.toursLogin(ssis) }

    override suspend fun forgetPassword(mobile: String, password: String, verify: String): Flow<Bean<Any>> =
        flow { api.forgetPassword(mobile, password, verify) }

    /**
     * The refreshed token comes back as the String payload of the Bean, and this model does not
     * store it.
     */
    override suspend fun refreshToken(token: String): Flow<Bean<String>> = flow { api.refreshToken(token) }

    override suspend fun refreshUser(): Flow<Bean<UserInfo>> = flow { api.refreshUser() }

    override suspend fun uploadHead(url: String): Flow<Bean<Any>> = flow { api.uploadHead(url) }

    override suspend fun editUserInfo(nickname: String, sex: Int, sign: String): Flow<Bean<Any>> =
        flow { api.editUserInfo(nickname, sex, sign) }

    override suspend fun getSafeInfo(): Flow<Bean<SafeInfo>> = flow { api.getSafeInfo() }

    /**
     * Both ids are nullable and are passed on as they are, so a caller may supply either one, both
     * or neither.
     */
    override suspend fun bindThird(weixinId: String?, qqId: String?): Flow<Bean<Any>> =
        flow { api.bindThird(weixinId, qqId) }

    override suspend fun unbindThird(type: String): Flow<Bean<Any>> = flow { api.unbindThird(type) }

    override suspend fun setPassword(password: String): Flow<Bean<Any>> = flow { api.setPassword(password) }

    override suspend fun changePassword(password: String, verify: String): Flow<Bean<Any>> =
        flow { api.changePassword(password, verify) }

    override suspend fun bindMobile(mobile: String, verify: String): Flow<Bean<Any>> =
        flow { api.bindMobile(mobile, verify) }

    /**
     * A null reason is passed on unchanged.
     */
    override suspend fun cancel(reason: String?): Flow<Bean<Any>> = flow { api.cancel(reason) }

    override suspend fun vipUseTime(): Flow<Bean<VipUseBean>> = flow { api.vipUseTime() }

    override suspend fun vipUseRefund(contact: String, content: String): Flow<Bean<Any>> =
        flow { api.vipUseRefund(contact, content) }

    override suspend fun changeMobileInfo(): Flow<Bean<BindingInfo>> = flow { api.changeMobileInfo() }

    override suspend fun changeMobileResult(): Flow<Bean<Any>> = flow { api.changeMobileResult() }

    /**
     * This is the only setter here whose result carries an Int payload; the others return Bean of
     * Any.
     */
    override suspend fun setPrivacyMode(status: Int, password: String): Flow<Bean<Int>> =
        flow { api.setPrivacyMode(status, password) }

}
