/*
 * Connects the payment screen to PayModel. Each public request runs its model call through
 * launcher and posts a successful Bean into its own BaseLiveData field. Failures go straight to
 * view.onFail instead. init creates the model and attaches one observer per field, so every post
 * reaches the view method with the same name as the request. Those observers exist only once init
 * has run.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.model.PayModel
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult

class PayViewModelImpl: BaseViewModel<PayContract.PayView, PayContract.PayModel>() ,PayContract.PayViewModel{

    //支付入口
    private val item = BaseLiveData<Bean<List<PayItem>>>()
    /**
     * Holds the outcome of pay(), which arrives as a Bean wrapping a String.
     */
    private val pay = BaseLiveData<Bean<String>>()

    //收银台
    private val checkoutCounter = BaseLiveData<Bean<String>>()

    //支付结果
    private val payResult = BaseLiveData<Bean<PayResult>>()

    override fun init(): PayModel {
        return PayModel().also {
            observe(item) {
                view.getPayList(it)
            }
            observe(pay) {
                view.pay(it)
            }
            observe(checkoutCounter) {
                view.cashierDesk(it)
            }
            observe(payResult) {
                view.payResult(it)
            }
        }
    }

    //支付入口
    override fun getPayList(type: Int) {
        // Only successful results pass through the item field, so view.getPayList never receives a
        // failure; errors take the separate view.onFail path.
        launcher { model.getPayList(type) }
            .success { item.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
    override fun pay(comicId: String, payType: Int, commodityId: String) {
       launcher { model.pay(comicId, payType, commodityId) }
           .success { pay.post(it) }
           .fail { view.onFail(it) }
           .launch()
    }

    //收银台
    override fun cashierDesk(str: String) {
       launcher { model.cashierDesk(str) }
           .success { checkoutCounter.post(it) }
           .fail { view.onFail(it) }
           .launch()
    }

    //支付结果
    override fun payResult() {
        launcher { model.payResult() }
            .success { payResult.post(it) }
            .fail { view.onFail(it) }
            .launch()
    }
}
