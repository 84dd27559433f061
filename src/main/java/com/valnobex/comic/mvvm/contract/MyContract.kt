/*
 * Declares contracts for the user's own screens: sign-in, feedback, auto-buy, profile, logout,
 * award claims, tasks and coupons. Each view model call returns nothing and has a same-named view
 * callback receiving a Bean result, plus onFail for a Throwable. MyModel declares a suspend method
 * returning a Flow of Bean for every one of these calls.
 */
package com.valnobex.comic.mvvm.contract

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.SignIn
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.message.MyInfo
import kotlinx.coroutines.flow.Flow

interface MyContract {

    interface MySignInView {
        fun getSignInfo(bean: Bean<SignIn>)
        fun signIn(bean: Bean<SignIn>)
        fun onFail(e: Throwable)
    }

    interface MySignInViewModel {
        fun getSignInfo()
        /**
         * isDouble is a String with no default here, unlike receiveAward and finishTask, whose
         * view models default it to "0".
         */
        fun signIn(isDouble: String)
    }

    interface MyFeedbackView {
        fun feedback(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface MyFeedbackViewModel {
        fun feedback(content: String, email: String)
    }

    interface MyAutoBuyView {
        fun autoBuy(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface MyAutoBuyViewModel {
        /**
         * autoBuy is passed as a String, not a Boolean, and MyModel.autoBuy takes the same type.
         */
        fun autoBuy(autoBuy: String)
    }

    interface MyHomeView {
        fun home(bean: Bean<MyInfo>)
        fun onFail(e: Throwable)
    }

    interface MyHomeViewModel {
        fun home()
    }

    interface MyLogoutView {
        fun logout(bean: Bean<Any>)
        fun onFail(e: Throwable)
    }

    interface MyLogoutViewModel {
        fun logout()
    }

    interface MyReceiveAwardView {
        fun receiveAward(bean: Bean<Int>)
        fun onFail(e: Throwable)
    }

    interface MyReceiveAwardViewModel {
        /**
         * isDouble is "0" when omitted, and overrides cannot change that default;
         * MyModel.receiveAward takes isDouble with no default.
         */
        fun receiveAward(taskId: String, isDouble: String = "0")
    }

    interface MyTaskView {
        fun getTaskList(bean: Bean<Task>)
        /**
         * Reports a Bean<FinishTaskBean>, while receiveAward reports a Bean<Int>, though both view
         * model calls take taskId and isDouble.
         */
        fun finishTask(bean: Bean<FinishTaskBean>)
        fun onFail(e: Throwable)
    }

    interface MyTaskViewModel {
        fun getTaskList()
        fun finishTask(taskId: String, isDouble: String = "0")
    }

    interface MyCouponView {
        fun getCoupon(bean: Bean<CouponInfo>)
        fun couponDetail(bean: Bean<CouponInfo>)
        fun onFail(e: Throwable)
    }

    interface MyCouponViewModel {
        /**
         * getCoupon and couponDetail both take an Int type and both deliver Bean<CouponInfo>, so
         * the view tells them apart only by which callback runs.
         */
        fun getCoupon(type: Int)
        fun couponDetail(type: Int)
    }

    interface MyModel {
        suspend fun getSignInfo(): Flow<Bean<SignIn>>
        suspend fun signIn(isDouble: String): Flow<Bean<SignIn>>
        suspend fun feedback(content: String, email: String): Flow<Bean<Any>>
        suspend fun autoBuy(autoBuy: String): Flow<Bean<Any>>
        suspend fun home(): Flow<Bean<MyInfo>>
        suspend fun logout(): Flow<Bean<Any>>
        suspend fun receiveAward(taskId: String, isDouble: String): Flow<Bean<Int>>
        suspend fun getTaskList(): Flow<Bean<Task>>
        suspend fun finishTask(taskId: String, isDouble: String): Flow<Bean<FinishTaskBean>>
        suspend fun getCoupon(type: Int): Flow<Bean<CouponInfo>>
        suspend fun couponDetail(type: Int): Flow<Bean<CouponInfo>>
    }
}
