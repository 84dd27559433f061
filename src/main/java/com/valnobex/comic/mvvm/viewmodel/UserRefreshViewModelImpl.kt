/*
 * Refreshes the token and the stored user. Token replies are posted to refreshToken and reach
 * view.refreshToken through its observer; view.refreshUser is fed only by the observer on the
 * shared Constant.userInfo, not by the success branch of refreshUser.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel
import com.valnobex.comic.mvvm.view.utils.UserUtils

class UserRefreshViewModelImpl
    : BaseViewModel<UserContract.UserRefreshView, UserContract.UserModel>(),
    UserContract.UserRefreshViewModel {
    private val refreshToken = BaseLiveData<Bean<String>>()
    override fun init(): UserModel {
        UserModel()
        observe(refreshToken) { view.refreshToken(it) }
        observe(Constant.userInfo) { view.refreshUser(it) }
        return UserModel()
    }

    override fun refreshToken(token: String) {
        launcher { model.refreshToken(token) }
            .success { refreshToken.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun refreshUser() {
        launcher { model.refreshUser() }
            .success {
                // Any reply code other than 200 still counts as a failure, so a reply with code
                // 401, say, becomes view.onFail with the reply's own message.
                if (it.code == 200)
                    UserUtils.refreshUser(it)
                else
                    view.onFail(Throwable(it.message))
            }
            .fail { view.onFail(it) }
            .launch()
    }
}
