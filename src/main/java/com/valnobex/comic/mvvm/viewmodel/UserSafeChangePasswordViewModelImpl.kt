/*
 * Sends a password change request to the model and hands the result to the view, either through a
 * live-data field observed in init or, on failure, directly through view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

class UserSafeChangePasswordViewModelImpl : BaseViewModel<UserContract.UserSafeChangePasswordView, UserContract.UserModel>(),
    UserContract.UserSafeChangePasswordViewModel {

    private var changePassword = BaseLiveData<Bean<Any>>()

    override fun init(): UserModel {
        val userModel = UserModel()

        // This observer is registered in init so that results posted later by changePassword reach
        // view.changePassword.
        observe(changePassword) { view.changePassword(it) }

        return userModel
    }

    // 修改密码
    override fun changePassword(password: String, verify: String) {
        launcher { model.changePassword(password, verify) }
                .success { changePassword.post(it) }
                .fail { view.onFail(it) }
                .launch()
    }
}
