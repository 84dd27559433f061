/*
 * Loads the user's security info and binds or unbinds third-party accounts. Each action runs its
 * model call through a launcher, posts a success result into its own live-data field and sends any
 * failure to view.onFail. Init registers one observer per field, so each result reaches the
 * matching view method.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel
import com.valnobex.comic.mvvm.model.bean.SafeInfo

class UserSafeViewModelImpl : BaseViewModel<UserContract.UserSafeView, UserContract.UserModel>(),
    UserContract.UserSafeViewModel {

    private var getSafeInfo = BaseLiveData<Bean<SafeInfo>>()

    private var bindThird = BaseLiveData<Bean<Any>>()

    private var unbindThird = BaseLiveData<Bean<Any>>()

    override fun init(): UserModel {
        val userModel = UserModel()

        observe(getSafeInfo) { view.getSafeInfo(it) }

        observe(bindThird) { view.bindThird(it) }

        observe(unbindThird) { view.unbindThird(it) }

        return userModel
    }

    // 获取安全信息
    override fun getSafeInfo() {
        launcher { model.getSafeInfo() }
                .success { getSafeInfo.post(it) }
                .fail { view.onFail(it) }
                .launch()
    }

    // 绑定第三方账号
    override fun bindThird(wechatId: String?, qqId: String?) {
        // Both ids are nullable and passed on unchanged, so either one or both may be null here.
        launcher { model.bindThird(wechatId, qqId) }
                .success { bindThird.post(it) }
                .fail { view.onFail(it) }
                .launch()
    }

    // 解绑第三方账号
    override fun unbindThird(type: String) {
        launcher { model.unbindThird(type) }
                .success { unbindThird.post(it) }
                .fail { view.onFail(it) }
                .launch()
    }
}
