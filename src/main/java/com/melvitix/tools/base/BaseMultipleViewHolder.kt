/*
 * Forms one entry of the multi-layout adapter: it holds the data and layout ID, and bind saves the
 * adapter, context, holder and a binding built from the item view before calling show.
 */
package com.melvitix.tools.base

import android.content.Context
import android.view.View

import androidx.viewbinding.ViewBinding

// 泛型B只是为了类型安全减少不必要的类型强转操作
/**
 * 多布局类型容器
 * @param data T 数据项
 */
abstract class BaseMultipleViewHolder<B : ViewBinding, T>(var data: T) {
    // 适配器
    lateinit var adapter: BaseMultipleRecyclerViewAdapter
        private set
    // 获取绑定的上下文匿名全局变量
    lateinit var context: Context
        private set
    // 获取绑定的视图容器匿名全局变量
    lateinit var viewHolder: BaseViewHolder
        private set
    // 视图绑定实例匿名全局变量
    lateinit var binding: B
        private set
    // 数据在数据列表中的位置
    val position: Int get() = viewHolder.adapterPosition
    // 布局ID，同时作为数据项的视图类型
    abstract var layout: Int
    // 初始化 绑定视图到数据项
    protected abstract fun setViewBinding(view: View): B
    // 渲染视图
    protected abstract fun show(context: Context, binding: B, data: T?, position: Int)
    // 绑定视图并渲染视图
    fun bind(adapter: BaseMultipleRecyclerViewAdapter, context: Context, viewHolder: BaseViewHolder) {
        this.adapter = adapter
        this.context = context
        this.viewHolder = viewHolder
        this.binding = setViewBinding(viewHolder.itemView)
        show(context, binding, data, position)
    }

    // 重新渲染视图
    fun change() {
        // Re-renders with the state saved by bind, so bind has to run first; until then the
        // lateinit fields throw.
        show(context, binding, data, position)
    }

    // 激活视图点击事件
    protected fun onClick(view: View) {
        // position is read from the holder at this call, and the adapter's listener keeps that
        // index.
        adapter.onClick(view, position)
    }
    // 激活视图长按事件
    protected fun onLongClick(view: View) {
        adapter.onLongClick(view, position)
    }
}
