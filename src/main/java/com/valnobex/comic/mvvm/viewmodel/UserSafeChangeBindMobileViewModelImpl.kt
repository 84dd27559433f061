/*
 * Rebinds the account's mobile number with the mobile and verify values; the reply is posted to
 * bindMobile and forwarded by its observer to view.bindMobile, while errors reach view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

class UserSafeChangeBindMobileViewModelImpl
    : BaseViewModel<UserContract.UserSafeChangeBindMobileView, UserContract.UserModel>(),
    UserContract.UserSafeChangeBindMobileViewModel {
    private val bindMobile = BaseLiveData<Bean<Any>>()
    override fun init(): UserModel {
        val model = UserModel()
        observe(bindMobile) { view.bindMobile(it) }
        return model
    }

    // Both strings go to the model unchecked, so an empty mobile or verify is sent as it is.
    override fun bindMobile(mobile: String, verify: String) {
        launcher { model.bindMobile(mobile, verify) }
            .success { bindMobile.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
