/*
 * Loads coupon info by type for two view methods. getCoupon and couponDetail both call
 * model.getCoupon with the type they are given. They differ only in which live data receives the
 * Bean, and so which view method sees it, and in the fixed code they pass to onFail.
 */
package com.valnobex.comic.mvvm.viewmodel

import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.MyModel
import com.valnobex.comic.mvvm.model.bean.CouponInfo

class MyCouponViewModelImpl : BaseViewModel<MyContract.MyCouponView, MyContract.MyModel>(), MyContract.MyCouponViewModel {
    private val getCoupon = BaseLiveData<Bean<CouponInfo>>()
    private val couponDetail = BaseLiveData<Bean<CouponInfo>>()

    override fun init(): MyModel {
        val model = MyModel()
        observe(getCoupon) {
            view.getCoupon(it)
        }
        observe(couponDetail) {
            view.couponDetail(it)
        }

        return model
    }

    override fun getCoupon(type: Int) {
        launcher {
            model.getCoupon(type)
        }.success {
            getCoupon.post(it)
        }.fail {
            // the view gets a fixed error code instead of the cause
            view.onFail(Throwable("20021"))
        }.launch()
    }

    /**
     * For example, couponDetail(2) makes the same model.getCoupon(2) request as getCoupon(2), but
     * it delivers the result to view.couponDetail and reports failure with 20022 instead of 20021.
     */
    override fun couponDetail(type: Int) {

        launcher {
            model.getCoupon(type)
        }.success {
            couponDetail.post(it)
        }.fail {
            view.onFail(Throwable("20022"))
        }.launch()
    }
}
