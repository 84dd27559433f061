/*
 * Fetches sign-in info and performs sign-in through MyModel. Each successful result is posted to
 * its own BaseLiveData, which init binds to the matching view callback. Failures skip the live
 * data and go straight to view.onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel
import com.valnobex.comic.mvvm.model.bean.SignIn

class MySignInViewModelImpl : BaseViewModel<MyContract.MySignInView, MyContract.MyModel>(),
    MyContract.MySignInViewModel {
    private var signIn: BaseLiveData<Bean<SignIn>> = BaseLiveData()
    private var signInfo: BaseLiveData<Bean<SignIn>> = BaseLiveData()

    /**
     * Observers are registered here, so each later post on signIn or signInfo is delivered to
     * view.signIn or view.getSignInfo respectively.
     */
    override fun init(): MyModel {
        val model = MyModel()
        observe(signIn) { view.signIn(it) }
        observe(signInfo) { view.getSignInfo(it) }
        return model
    }

    override fun getSignInfo() {
        launcher {
            model.getSignInfo()
        }.success {
            signInfo.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

    /**
     * isDouble is forwarded to the model unchanged as a string.
     */
    override fun signIn(isDouble: String) {
        launcher {
            model.signIn(isDouble)
        }.success {
            signIn.post(it)
        }.fail {
            view.onFail(it)
        }.launch()
    }

}
