/*
 * Builds the bottom navigation bar. Three parallel lists give each tab its label, unselected icon
 * and selected icon. initBottom turns them into view holders shown in a one-row grid on
 * MainActivity's cbn list.
 */
package com.valnobex.comic.app.helper

import android.app.Activity
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.valnobex.comic.R
import com.valnobex.comic.mvvm.model.bean.local.NavigationBean
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.adapter.NavigationAdapter
import com.valnobex.comic.mvvm.view.adapter.viewholder.NavigationBarViewHolder

/**
 * 底部 navigation
 */
object NavigationHelper {
    private val resIds = mutableListOf<Int>(
        R.mipmap.icon_nav_comic_uncheck, R.mipmap.icon_nav_shelf_unchecked,
        R.mipmap.icon_nav_vip, R.mipmap.icon_nav_my_unchecked
    )

    private val selectIds = mutableListOf<Int>(
        R.mipmap.icon_nav_comic_check,
        R.mipmap.icon_nav_shelf_check,
        R.mipmap.icon_nav_vip_checked,
        R.mipmap.icon_nav_my_check
    )

    /**
     * Drives the tab count; resIds and selectIds must hold at least as many entries, or initBottom
     * throws IndexOutOfBoundsException.
     */
    val texts = mutableListOf<String>("漫画", "书架", "会员", "我的")

    fun initBottom(activity: Activity): NavigationAdapter? {
        var adapter: NavigationAdapter? = null
        val list: MutableList<NavigationBarViewHolder> = ArrayList<NavigationBarViewHolder>()
        for (i in texts.indices) {
            // Every tab starts unselected.
            val navigationBean: NavigationBean = NavigationBean(texts[i], resIds[i], selectIds[i], false)
            list.add(NavigationBarViewHolder(navigationBean))
        }
        // For any other activity the built list is dropped and null is returned.
        if (activity is MainActivity) {
            activity.binding.cbn.setItemAnimator(null)
            adapter = NavigationAdapter(activity as Context)
            activity.binding.cbn.setAdapter(adapter)
            // Span count equals the tab count, 4 here, so all tabs share one row.
            activity.binding.cbn.layoutManager = GridLayoutManager(activity, list.size)
            adapter.set(list)
        }
        return adapter
    }
}
