package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

/**
 * <p>功能描述：修改密码</p>
 */
class UserForgetPasswordViewModelImpl: BaseViewModel<UserContract.UserForgetPasswordView, UserContract.UserModel>(),
    UserContract.UserForgetPasswordViewModel {

    private val forget=BaseLiveData<Bean<Any>>()

    /**
     * Sends a password reset (mobile, new password, verification code) through UserModel; a
     * success is posted to forget, whose observer from init passes it to view.forgetPassword,
     * while errors go straight to view.onFail.
     */
    override fun init(): UserModel {
        val model = UserModel()
        observe(forget) {
            view.forgetPassword(it)
        }
        return model
    }

    override fun forgetPassword(mobile: String, password: String, verify: String) {
        launcher {
            model.forgetPassword(mobile, password, verify)
        }.success {
            // Posted without checking the response code, so the view must do that check.
            forget.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
