/*
 * Backs a ViewPager2 with a replaceable list of existing fragment instances, using each fragment's
 * hashCode as its stable item id.
 */
package com.melvitix.tools.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 继承 FragmentStateAdapter 的 Adapter 基类， 主要用于 [androidx.viewpager2.widget.ViewPager2]
 */
abstract class BaseFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val data: MutableList<Fragment> = arrayListOf()

    fun set(list: MutableList<Fragment>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment {
        return data[position]
    }

    override fun getItemId(position: Int): Long = data[position].hashCode().toLong()

    /**
     * Lets ViewPager2 drop fragments that are gone from the list: after [A, B] is replaced with
     * [B, C], A's id no longer matches.
     */
    override fun containsItem(itemId: Long): Boolean = data.any { it.hashCode().toLong() == itemId }
}
