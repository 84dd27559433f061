/*
 * Sets the user's password through the model. A success result travels through a live-data field
 * to view.setPassword, while a failure goes straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

class UserSafeSetPasswordViewModelImpl : BaseViewModel<UserContract.UserSafeSetPasswordView, UserContract.UserModel>(),
    UserContract.UserSafeSetPasswordViewModel {

    private var setPassword = BaseLiveData<Bean<Any>>()

    override fun init(): UserModel {
        val userModel = UserModel()

        // Registered in init so results posted by setPassword are delivered to the view.
        observe(setPassword) { view.setPassword(it) }

        return userModel
    }

    // 设置密码
    override fun setPassword(password: String) {
        launcher { model.setPassword(password) }
                .success { setPassword.post(it) }
                .fail { view.onFail(it) }
                .launch()
    }
}
