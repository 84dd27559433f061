/*
 * Submits an account cancellation with an optional reason; a success is posted to cancel, which
 * the observer set in init passes to view.cancel, and errors go to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel

class UserSafeCancelViewModelImpl
    : BaseViewModel<UserContract.UserSafeCancelView, UserContract.UserModel>(),
    UserContract.UserSafeCancelViewModel {
    private val cancel = BaseLiveData<Bean<Any>>()
    override fun init(): UserModel {
        UserModel()
        observe(cancel) { view.cancel(it) }
        return UserModel()
    }

    // reason may be null and is passed to the model as it is.
    override fun cancel(reason: String?) {
        launcher { model.cancel(reason) }
            .success { cancel.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
