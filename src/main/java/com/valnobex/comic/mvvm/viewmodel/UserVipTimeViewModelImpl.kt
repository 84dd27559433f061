/*
 * Loads the user's VIP usage time and sends VIP refund requests through UserModel; each success is
 * posted to its own live data, whose observer from init passes it to the view, while failures go
 * straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.UserModel
import com.valnobex.comic.mvvm.model.bean.VipUseBean

class UserVipTimeViewModelImpl : BaseViewModel<UserContract.UserVipTimeView, UserContract.UserModel>(), UserContract.UserVipTimeViewModel {
    private val vipUseTime = BaseLiveData<Bean<VipUseBean>>()
    private val vipUseRefund = BaseLiveData<Bean<Any>>()
    /**
     * Registers both observers and returns a new UserModel, so results posted later reach the
     * matching view callback.
     */
    override fun init(): UserModel {
        val model = UserModel()
        observe(vipUseTime){
            view.vipUseTime(it)
        }
        observe(vipUseRefund){
            view.vipUseRefund(it)
        }
        return model
    }

    override fun vipUseTime() {
        launcher {
            model.vipUseTime()
        }.success {
            vipUseTime.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * The contact and content strings go to the model unchanged.
     */
    override fun vipUseRefund(contact: String, content: String) {
        launcher {
            model.vipUseRefund(contact,content)
        }.success {
            vipUseRefund.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }


}
