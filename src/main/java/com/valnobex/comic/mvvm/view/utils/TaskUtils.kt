/*
 * Tells whether a given entry in `Constant.taskList.normal` is still pending. Each function scans
 * for the task with id "1", "2" or "3" and returns true when its `complete_status` is 0.
 */
package com.valnobex.comic.mvvm.view.utils

import com.valnobex.comic.constant.Constant

object TaskUtils {
    fun readTask(): Boolean {
        var needCheck = false
        // A null list or no matching id leaves the result false. If ids repeat, the last match
        // decides.
        Constant.taskList?.normal?.forEach {
            if (it.id.equals("1")) {
                needCheck = it.complete_status == 0
            }
        }
        return needCheck
    }

    fun followTask(): Boolean {
        var needCheck = false
        Constant.taskList?.normal?.forEach {
            if (it.id.equals("2")) {
                needCheck = it.complete_status == 0
            }
        }
        return needCheck
    }

    fun commentTask(): Boolean {
        var needCheck = false
        Constant.taskList?.normal?.forEach {
            if (it.id.equals("3")) {
                needCheck = it.complete_status == 0
            }
        }
        return needCheck
    }
}
