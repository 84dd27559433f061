/*
 * Runs a visitor login by ssid and hands the result to the view through tourisInfo: toursLogin
 * saves the response, then posts it, and the observer registered in init forwards it to
 * view.toursLogin.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.UserUtils

/**
 *@describe 用户游客登录处理类
 */
class UserToursLoginViewModelImpl: BaseViewModel<UserContract.UserToursLoginView,UserContract.UserModel>() ,UserContract.UserToursLoginViewModel{

    private val tourisInfo = BaseLiveData<Bean<UserInfo>>()

    override fun init(): UserModel {
        val model = UserModel()
        observe(tourisInfo){view.toursLogin(it)}
        return model
    }

    override fun toursLogin(ssid: String) {
        launcher { model.toursLogin(ssid) }
            .success {
                // Saved without checking code or data, unlike the QQ and token login paths.
                UserUtils.saveUserInfo(it,"TOURS")
                tourisInfo.post(it)
            }
            .fail { view.onFail(it) }
            .launch()
    }
}
