/*
 * Fetches mobile binding info and requests a mobile change through UserModel, passing each
 * response to the view. init binds two live-data fields to view.getBindingInfo and
 * view.changeMobileResult. Each request method posts its successful Bean into the matching field,
 * while failures call view.onFail directly.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel
import com.valnobex.comic.mvvm.model.bean.BindingInfo

class UserChangeMobileInfoViewModelImpl: BaseViewModel<UserContract.UserChangeMobileInfoView, UserContract.UserModel>(), UserContract.UserChangeMobileInfoViewModel {
    private val changeBindInfo = BaseLiveData<Bean<BindingInfo>>()
    private val changeBindResult = BaseLiveData<Bean<Any>>()

    override fun init(): UserModel {
        UserModel()
        observe(changeBindInfo) {
            view.getBindingInfo(it)
        }
        observe(changeBindResult) {
            view.changeMobileResult(it)
        }
        return UserModel()
    }

    override fun getBindingInfo() {
        launcher {
            model.changeMobileInfo()
        }.success {
            changeBindInfo.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    override fun changeMobileResult() {
        launcher {
            model.changeMobileResult()
        }.success {
            // The response body is typed Any, so the view receives the Bean without a specific
            // payload type.
            changeBindResult.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }
}
