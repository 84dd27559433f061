/*
 * Sends a privacy-mode change through UserModel and reports back: a success is posted to
 * privacyMode, whose observer set up in init calls view.setPrivacyMode, while errors go straight
 * to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

class UserPrivacyModeViewModelImpl
    : BaseViewModel<UserContract.UserPrivacyModeView, UserContract.UserModel>(),
    UserContract.UserPrivacyModeViewModel {
    // Holds the server reply wrapped in Bean; only the success branch of setPrivacyMode writes to
    // it.
    private val privacyMode = BaseLiveData<Bean<Int>>()
    override fun init(): UserModel {
        val model = UserModel()
        observe(privacyMode) { view.setPrivacyMode(it) }
        return model
    }

    override fun setPrivacyMode(status: Int, password: String) {
        launcher { model.setPrivacyMode(status, password) }
            .success { privacyMode.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
