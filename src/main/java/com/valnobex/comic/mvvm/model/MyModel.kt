/*
 * Implements the model side of MyContract for account features such as feedback, sign-in, tasks,
 * rewards, logout, auto-buy and coupons. Each method forwards its arguments unchanged to the
 * same-named call on a Retrofit service and hands that call, as a lambda, to the library's flow
 * helper, returning a Flow of Bean. No state is shared beyond the single service instance.
 */
package com.valnobex.comic.mvvm.model

import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.createRetrofit
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.model.api.ApiUrl
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.SignIn
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.message.MyInfo

import kotlinx.coroutines.flow.Flow

class MyModel : BaseModel<ApiUrl.My>(), MyContract.MyModel {

    /**
     * Built once per MyModel from a fresh ApiUrl's baseUrl, so every request this model makes goes
     * to that address.
     */
    override val api: ApiUrl.My = createRetrofit(ApiUrl().baseUrl).create(ApiUrl.My::class.java)

    override suspend fun feedback(content: String, email: String): Flow<Bean<Any>> = flow { api.feedback(content, email) }

    override suspend fun getSignInfo(): Flow<Bean<SignIn>> = flow { api.getSignInfo() }

    /**
     * The isDouble flag travels as a String and is passed through without checks, here and in
     * finishTask and receiveAward.
     */
    override suspend fun signIn(isDouble: String): Flow<Bean<SignIn>> = flow { api.signIn(isDouble) }

    override suspend fun getTaskList(): Flow<Bean<Task>> = flow { api.getTaskList() }

    override suspend fun finishTask(taskId: String, isDouble: String): Flow<Bean<FinishTaskBean>> =
        flow { api.finishTask(taskId, isDouble) }

    override suspend fun receiveAward(taskId: String, isDouble: String): Flow<Bean<Int>> =
        flow { api.receiveAward(taskId, isDouble) }

    override suspend fun logout(): Flow<Bean<Any>> = flow { api.logout() }

    override suspend fun home(): Flow<Bean<MyInfo>> = flow { api.home() }

    override suspend fun autoBuy(autoBuy: String): Flow<Bean<Any>> = flow { api.autoBuy(autoBuy) }

    override suspend fun getCoupon(type: Int): Flow<Bean<CouponInfo>> = flow { api.getCoupon(type) }

    /**
     * Same argument and result types as getCoupon.
     */
    override suspend fun couponDetail(type: Int): Flow<Bean<CouponInfo>> = flow { api.couponDetail(type) }
}
