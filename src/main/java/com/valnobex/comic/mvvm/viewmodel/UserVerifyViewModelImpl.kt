/*
 * Requests a verification code for a mobile number: getVerifyCode signs the request, calls the
 * model and posts the response to verify, whose observer from init passes it to
 * view.getVerifyCode.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.Md5Utils
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

/**
 *@describe 验证码处理类
 */
class UserVerifyViewModelImpl:BaseViewModel<UserContract.UserVerifyView,UserContract.UserModel>() ,UserContract.UserVerifyViewModel{

    private val verify = BaseLiveData<Bean<Any>>()

    override fun init(): UserModel {
        val model = UserModel()
        observe(verify){view.getVerifyCode(it)}
        return model
    }

    override fun getVerifyCode(mobile: String, type: Int) {
        // The sign is the MD5 of the mobile followed by a fixed string; if toMD5 returns null, an
        // empty sign is sent.
        var sign = Md5Utils.toMD5(mobile+"VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS") ?: ""
        launcher { model.getVerifyCode(mobile,type,sign) }
            .success {
                verify.post(it)
            }
            .fail { view.onFail(it) }
            .launch()
    }

}
