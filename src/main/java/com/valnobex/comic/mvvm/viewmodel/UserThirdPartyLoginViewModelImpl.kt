/*
 * Handles QQ and one-tap token logins by sending each request through the model with launcher. A
 * 200 response with data is saved through UserUtils under a login-type label, and errors go to
 * view.onFail. Neither login method calls the view on success; the view's loginByThirdParty is
 * only reached through the observer on Constant.userInfo set up in init.
 */
package com.valnobex.comic.mvvm.viewmodel

import android.content.Intent

import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel
import com.valnobex.comic.mvvm.view.activity.ChangeMobileHintActivity
import com.valnobex.comic.mvvm.view.utils.UserUtils

/**
 *@describe 第三方登录处理类
 */
class UserThirdPartyLoginViewModelImpl: BaseViewModel<UserContract.UserThirdPartyLoginView,UserContract.UserModel>(),UserContract.UserThirdPartyLoginViewModel {
    override fun init(): UserModel {
        val model = UserModel()
        // Registered once per init, so the view hears about a login only when Constant.userInfo
        // emits.
        observe(Constant.userInfo){view.loginByThirdParty(it)}
        return model
    }

    override fun loginByThirdParty(qqId: String) {
        launcher { model.loginByThirdParty(qqId = qqId) }
            .success {
                if (it.code == 200) {
                    // A 200 with null data is dropped silently: nothing is saved and the view is
                    // not told.
                    if (it.data!=null) {
                        UserUtils.saveUserInfo(it,"QQ")
                    }
                } else {
                    view.onFail(Throwable(it.message))
                }
            }
            .fail { view.onFail(it) }
            .launch()
    }

    override fun loginShanYan(token: String) {
        launcher { model.loginShanYan(token) }
            .success {
                when (it.code) {
                    200 -> {
                        if (it.data != null) {
                            UserUtils.saveUserInfo(it, "SHANYAN")
                        }
                    }
                    -2099 -> {
                        ActivityUtils.getCurrentActivity()?.let { activity ->
                            activity.startActivity(
                                Intent(activity,ChangeMobileHintActivity::class.java)
                            )
                        }
                    }
                    else -> view.onFail(Throwable(it.message))
                }
            }
            .fail { view.onFail(it) }
            .launch()
    }
}
