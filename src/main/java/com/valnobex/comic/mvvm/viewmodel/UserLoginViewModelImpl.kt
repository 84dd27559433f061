/*
 * Handles password login and verification-code login through UserModel. No live data of its own is
 * kept: init ties the view's login callback to the shared Constant.userInfo, and code-200
 * responses are handed to UserUtils.saveUserInfo rather than to the view.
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
 * <p>功能描述：登录逻辑处理</p>
 */
class UserLoginViewModelImpl : BaseViewModel<UserContract.UserLoginView, UserContract.UserModel>(),
    UserContract.UserLoginViewModel {

    override fun init(): UserModel {
        val model = UserModel()
        observe(Constant.userInfo) {
            view.login(it)
        }
        return model
    }

    override fun login(mobile: String, password: String) {
        launcher {
            model.login(mobile, password)
        }.success {
            // A request that succeeds can still carry a failing code; any code but 200 becomes a
            // Throwable with the server message, so the view gets it through onFail like a
            // transport error.
            if (it.code == 200) {
                UserUtils.saveUserInfo(it, "PHONE")
            } else {
                view.onFail(Throwable(it.message))
            }
        }.fail {
            view.onFail(it)
        }.launch()
    }

    override fun verifyLogin(mobile: String, verify: String) {
        launcher {
            model.verifyLogin(mobile, verify)
        }.success {
            when (it.code) {
                -2099 -> {//跳转绑定页面
                    // For code -2099 this opens ChangeMobileHintActivity from the current
                    // activity; if there is none, nothing happens and the view gets no callback.
                    val current = ActivityUtils.getCurrentActivity()
                    current?.startActivity(Intent(current,ChangeMobileHintActivity::class.java))
                }
                200 -> {
                    UserUtils.saveUserInfo(it, "PHONE")
                }

                else -> {
                    view.onFail(Throwable(it.message))
                }
            }
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
