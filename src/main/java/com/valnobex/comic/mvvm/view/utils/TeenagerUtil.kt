/*
 * Keeps teenager-mode state in SharedPreferences. Every getter reads the stored value, so the
 * backing fields are not what callers get back.
 */
package com.valnobex.comic.mvvm.view.utils

import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.TimeUtils

object TeenagerUtil {

    /**
     * True when the stored "teenagerTime" falls on the same day as now, and a missing value counts
     * as 0L. Any assignment stamps the current time.
     */
    var isShowed = false
        get() {
            var value = SharedPreferencesUtils.get<Long>("teenagerTime")
            value = value ?: 0L
            return TimeUtils.isSameDay(value)
        }
        set(value) {
            SharedPreferencesUtils.put("teenagerTime", System.currentTimeMillis())
            field = value
        }

    /**
     * Reads false when nothing has been stored yet.
     */
    var teenagerStatus = false
        get() = SharedPreferencesUtils.get<Boolean>("teenagerStatus") ?: false
        set(value) {
            SharedPreferencesUtils.put("teenagerStatus", value)
            field = value
        }

    var teenagerPassword: String? = null
        get() = SharedPreferencesUtils.get<String>("teenagerPassword")
        set(value) {
            SharedPreferencesUtils.put("teenagerPassword", value)
            field = value
        }

    fun clearPassword() {
        SharedPreferencesUtils.put("teenagerPassword", null)
    }

}
