/*
 * Derives what the user may do from `Constant.user.isvip` and keeps the session held in
 * `Constant`, SharedPreferences and events in step during login, refresh and logout.
 */
package com.valnobex.comic.mvvm.view.utils

import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.UserInfo

object UserUtils {
    //是否显示广告
    fun isHasAd(): Boolean {
        // This is the exact negation of `isVip` over the same code list. With no user, `isvip` is
        // null and falls to `else`, so ads are shown.
        return when (Constant.user?.isvip) {
            2, 3, 4, 5, 7, 10 -> false
            else -> true
        }
    }

    //是否Vip
    fun isVip(): Boolean {
        return when (Constant.user?.isvip) {
            2, 3, 4, 5, 7, 10 -> true
            else -> false
        }
    }

    //是否SVip
    fun isSVip(): Boolean {
        // The SVip codes 5 and 7 are a subset of the VIP codes.
        return when (Constant.user?.isvip) {
            5, 7 -> true
            else -> false
        }
    }

    //是否可以阅读
    fun isCanRead(): Boolean {
        // Accepts every VIP code plus 6 and 9; with no user it returns false.
        return when (Constant.user?.isvip) {
            2, 3, 4, 5, 6, 7, 9, 10 -> true
            else -> false
        }
    }

    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    fun getUserInfo(): UserInfo? {
        return SharedPreferencesUtils.get<UserInfo>("userInfo")
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Persisted and in-memory state are cleared before event 107 is posted, so listeners see
        // the emptied `Constant` values.
        SharedPreferencesUtils.remove("userInfo")
        Constant.user = null
        Constant.userInfo.set(Bean())
        Constant.userId = ""
        Constant.token = ""
        Constant.casualToken = ""
        EventUtils.post(BaseEvent(107, null))
        ShanYanUtil.getPhoneInfo()
    }

    /**
     * 刷新用户信息
     */
    fun refreshUser(bean: Bean<UserInfo>) {
        // If `bean.data` is null, the `Constant` fields keep their old values, yet the bean is
        // still posted and null is stored under "userInfo".
        bean.data?.let {
            Constant.userId = it.id.toString()
            Constant.token = it.access_token.toString()
            Constant.user = it
            Constant.casualToken = it.access_token
        }
        Constant.userInfo.post(bean)
        SharedPreferencesUtils.put("userInfo", bean.data)
    }

    fun saveUserInfo(bean: Bean<UserInfo>, loginMethod: String? = null) {
        // `refreshUser` runs first so that event 103 listeners see the updated `Constant` state.
        refreshUser(bean)
        EventUtils.post(BaseEvent(103, loginMethod))
    }

    /**
     * 用户信息是否存在修改
     */
    fun userInfoIsChange(oldUser: UserInfo?, newUser: UserInfo?): Boolean =
        if (oldUser != null) oldUser.isEqual(newUser).not() else newUser != null
}
