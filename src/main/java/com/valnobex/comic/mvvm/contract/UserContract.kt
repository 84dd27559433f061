/*
 * Declares the user-account contract as a model, view-model and view split. UserModel exposes each
 * account operation as a suspend function returning a Flow of Bean-wrapped results. Each feature
 * has a ViewModel interface that takes the same inputs and returns nothing, and a View interface
 * that receives the outcome. Each View success callback takes exactly the Bean type that the
 * matching UserModel Flow carries, and every View also has onFail(Throwable) for errors. Nothing
 * here holds state or an implementation; callers depend only on these signatures.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.BindingInfo
import com.valnobex.comic.mvvm.model.bean.SafeInfo
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.VipUseBean

import kotlinx.coroutines.flow.Flow

interface UserContract {

    /**
     * Every operation is both suspend and Flow-returning, so a caller needs a coroutine to invoke
     * it and must then collect the Flow to receive the Bean; operations with no typed payload use
     * Bean<Any>.
     */
    interface UserModel {
        suspend fun login(mobile: String, password: String): Flow<Bean<UserInfo>>
        suspend fun verifyLogin(mobile: String, verify: String): Flow<Bean<UserInfo>>
        suspend fun loginShanYan(token: String): Flow<Bean<UserInfo>>
        suspend fun loginByThirdParty(qqId: String): Flow<Bean<UserInfo>>
        suspend fun toursLogin(ssis: String): Flow<Bean<UserInfo>>

        suspend fun forgetPassword(mobile: String, password: String, verify: String): Flow<Bean<Any>>
        suspend fun refreshUser(): Flow<Bean<UserInfo>>
        suspend fun refreshToken(token: String): Flow<Bean<String>>
        /**
         * Unlike UserVerifyViewModel.getVerifyCode, this also takes a sign string, so whatever
         * implements the view-model side has to supply that value itself before calling here.
         */
        suspend fun getVerifyCode(mobile: String, type: Int, sign: String): Flow<Bean<Any>>

        suspend fun editUserInfo(nickname: String, sex: Int, sign: String): Flow<Bean<Any>>
        suspend fun uploadHead(url: String): Flow<Bean<Any>>

        /**
         * Both ids are nullable, so a call may pass only one of them; UserSafeViewModel.bindThird
         * receives the same pair, in the same order, as wechatId and qqId.
         */
        suspend fun bindThird(weixinId: String?, qqId: String?): Flow<Bean<Any>>
        suspend fun unbindThird(type: String): Flow<Bean<Any>>

        suspend fun getSafeInfo(): Flow<Bean<SafeInfo>>
        suspend fun setPassword(password: String): Flow<Bean<Any>>
        suspend fun changePassword(password: String, verify: String): Flow<Bean<Any>>
        suspend fun bindMobile(mobile: String, verify: String): Flow<Bean<Any>>

        suspend fun changeMobileInfo(): Flow<Bean<BindingInfo>>
        suspend fun changeMobileResult(): Flow<Bean<Any>>

        /**
         * reason is nullable here but has no default; the null default exists only on
         * UserSafeCancelViewModel.cancel.
         */
        suspend fun cancel(reason: String?): Flow<Bean<Any>>

        suspend fun setPrivacyMode(status: Int, password: String): Flow<Bean<Int>>

        suspend fun vipUseTime(): Flow<Bean<VipUseBean>>

        suspend fun vipUseRefund(contact: String, content: String): Flow<Bean<Any>>
    }


    interface UserLoginView {
        /**
         * This single success callback is the only one for both login and verifyLogin of
         * UserLoginViewModel, since both model calls emit Bean<UserInfo>, so the signature alone
         * does not say which call produced the result.
         */
        fun login(bean: Bean<UserInfo>)
        fun onFail(e: Throwable)
    }


    /**
     * These methods are plain, non-suspending and return Unit, so an implementation must start its
     * own coroutine to reach UserModel and report back through UserLoginView; the same holds for
     * every ViewModel interface below.
     */
    interface UserLoginViewModel {
        fun login(mobile: String, password: String)
        fun verifyLogin(mobile: String, verify: String)
    }


    interface UserVerifyView {
        fun onFail(e: Throwable)
        fun getVerifyCode(bean: Bean<Any>)
    }


    interface UserVerifyViewModel {
        fun getVerifyCode(mobile: String, type: Int)
    }


    interface UserForgetPasswordView {
        fun onFail(e: Throwable)
        fun forgetPassword(bean: Bean<Any>)
    }


    interface UserForgetPasswordViewModel {
        fun forgetPassword(mobile: String, password: String, verify: String)
    }


    interface UserRefreshView {
        fun onFail(e: Throwable)
        fun refreshUser(bean: Bean<UserInfo>)
        /**
         * The Bean here carries a String payload, matching UserModel.refreshToken, and arrives
         * separately from the refreshUser callback.
         */
        fun refreshToken(bean: Bean<String>)
    }


    interface UserRefreshViewModel {
        fun refreshUser()
        fun refreshToken(token: String)
    }


    interface UserEditView {
        fun onFail(e: Throwable)
        fun editUserInfo(bean: Bean<Any>)
        fun uploadHead(bean: Bean<Any>)
    }


    interface UserEditViewModel {
        fun editUserInfo(nickname: String, sex: Int, sign: String)
        fun uploadHead(url: String)
    }


    interface UserSafeView {
        fun onFail(e: Throwable)
        fun getSafeInfo(bean: Bean<SafeInfo>)
        fun unbindThird(bean: Bean<Any>)
        fun bindThird(bean: Bean<Any>)
    }


    interface UserSafeViewModel {
        fun getSafeInfo()
        fun unbindThird(type: String)
        fun bindThird(wechatId: String?, qqId: String?)
    }

    interface UserChangeMobileInfoView {
        fun onFail(e: Throwable)
        /**
         * Receives the BindingInfo emitted by UserModel.changeMobileInfo, which has a different
         * name on the model side.
         */
        fun getBindingInfo(bean: Bean<BindingInfo>)
        fun changeMobileResult(bean: Bean<Any>)
    }


    interface UserChangeMobileInfoViewModel {
        fun getBindingInfo()
        fun changeMobileResult()
    }

    interface UserSafeChangeBindMobileView {
        fun onFail(e: Throwable)
        fun bindMobile(bean: Bean<Any>)
    }

    interface UserSafeChangeBindMobileViewModel {
        fun bindMobile(mobile: String, verify: String)
    }

    interface UserSafeChangePasswordView {
        fun onFail(e: Throwable)
        fun changePassword(bean: Bean<Any>)
    }

    interface UserSafeChangePasswordViewModel {
        fun changePassword(password: String, verify: String)
    }

    interface UserSafeSetPasswordView {
        fun onFail(e: Throwable)
        fun setPassword(bean: Bean<Any>)
    }

    interface UserSafeSetPasswordViewModel {
        fun setPassword(password: String)
    }

    interface UserSafeCancelView {
        fun onFail(e: Throwable)
        fun cancel(bean: Bean<Any>)
    }

    interface UserSafeCancelViewModel {
        /**
         * Callers using this interface may omit reason and get null; Kotlin forbids overriding
         * methods from redeclaring the default, so implementations inherit it.
         */
        fun cancel(reason: String? = null)
    }

    interface UserPrivacyModeView {
        fun onFail(e: Throwable)
        /**
         * Unlike the other write operations, the success payload is Bean<Int>, matching
         * UserModel.setPrivacyMode.
         */
        fun setPrivacyMode(bean: Bean<Int>)
    }

    interface UserPrivacyModeViewModel {
        fun setPrivacyMode(status: Int, password: String)
    }

    interface UserThirdPartyLoginView {
        fun onFail(e: Throwable)
        fun loginShanYan(bean: Bean<UserInfo>)
        fun loginByThirdParty(bean: Bean<UserInfo>)
    }

    interface UserThirdPartyLoginViewModel {
        fun loginShanYan(token: String)
        fun loginByThirdParty(qqId: String)
    }

    interface UserToursLoginViewModel {
        fun toursLogin(ssid: String)
    }

    interface UserToursLoginView {
        fun onFail(e: Throwable)
        fun toursLogin(bean: Bean<UserInfo>)
    }

    interface UserVipTimeView {
        fun onFail(e: Throwable)
        fun vipUseTime(bean: Bean<VipUseBean>)
        /**
         * The time query and the refund request each have their own success callback, so one
         * screen can handle both and tell them apart.
         */
        fun vipUseRefund(bean: Bean<Any>)
    }

    interface UserVipTimeViewModel {
        fun vipUseTime()
        fun vipUseRefund(contact: String, content: String)
    }

}
