/*
 * Keeps a process-wide list of activities in the order add was called and treats the last entry as
 * the top. Callers must call add and remove themselves. Lookups skip entries that are already
 * finishing, and the close methods call finish without removing anything from the list.
 */
package com.melvitix.tools.utils

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity

object ActivityUtils {

    private val list = mutableListOf<FragmentActivity>()

    //获取activity列表
    fun getList(): MutableList<FragmentActivity> = list

    //判断有无这个模块
    fun exist(c: Class<*>): Boolean {
        // Compares exact classes, so an instance of a subclass of c does not match.
        for (a in list) if (a::class.java == c) return true
        return false
    }

    //添加一个模块
    fun add(a: FragmentActivity) {
        list.add(a)
    }

    //移除一个模块
    fun remove(a: FragmentActivity) {
        list.remove(a)
    }

    //关闭最上层的页面
    fun back() {
        if (list.isNotEmpty()) list[list.size - 1].finish()
    }

    //关闭所有模块
    fun closeAll() {
        for (a in list) a.finish()
    }

    //关闭某一个模块
    fun closeAll(c: Class<*>) {
        for (a in list) if (a::class.java == c) a.finish()
    }

    //关闭所有模块除了传入模块
    fun closeAllExceptThis(a: FragmentActivity) {
        for (a1 in list) if (a1 != a) a1.finish()
    }

    //关闭所有模块除了传入模块
    fun closeAllExceptThis(c: Class<*>) {
        for (a in list) if (a::class.java != c) a.finish()
    }

    //关闭重复模块
    fun closeRepeat(a: FragmentActivity) {
        for (a1 in list) if (a1 != a && a1::class.java == a::class.java) a1.finish()
    }

    //启动某一个模块
    inline fun <reified T : FragmentActivity> startActivity(bundle: Bundle? = null, sharedElement: View? = null, sharedElementName: String? = null) =
        getCurrentActivity()?.run {
            // Runs on the topmost unfinished activity, so nothing starts when there is none. The
            // scene transition applies only when both sharedElement and sharedElementName are
            // non-null.
            val intent = Intent(this, T::class.java)
            if (null != bundle) intent.putExtras(bundle)
            if (sharedElement == null || sharedElementName == null) startActivity(intent)
            else {
                val activityOptionsCompat = ActivityOptions.makeSceneTransitionAnimation(this, sharedElement, sharedElementName).toBundle()
                startActivity(intent, activityOptionsCompat)
            }
        }

    //获取当前模块
    fun getCurrentActivity(): FragmentActivity? {
        for (i in list.indices.reversed()) if (!list[i].isFinishing) return list[i]
        return null
    }

    @get:JvmName("currentActivityOf")
    val currentActivity: FragmentActivity? get() = getCurrentActivity()

    //获取前一个模块
    fun getPrevActivity(): FragmentActivity? {
        // Starts one below the last entry, so the last entry is never returned, even when it is
        // finishing.
        for (i in list.size - 2 downTo 0) if (!list[i].isFinishing) return list[i]
        return null
    }

}
