/*
 * Shows a list of values of one type T in a RecyclerView through a ViewBinding type B chosen by
 * the subclass. The subclass supplies one setViewBinding that inflates a new item view for
 * onCreateViewHolder, another that wraps an existing item view on each bind, and show to render a
 * value. The set, add, del and clear calls change the private list, notify RecyclerView of the
 * matching range, then run the optional onChange callback. Rendering code calls onClick and
 * onLongClick to route item-view events to onItemClick and onItemLongClick.
 */
package com.melvitix.tools.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 列表视图适配器
 * @param context Context 上下文
 */
abstract class BaseRecyclerViewAdapter<B: ViewBinding, T>(val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    // 设置项视图点击处理
    var onItemClick: ((View, B, T, Int) -> Unit)? = null
    @JvmName("setOnItemClickListener") fun setOnItemClick(onItemClick: (View, B, T, Int) -> Unit) { this.onItemClick = onItemClick }
    // 设置项视图长按处理
    var onItemLongClick: ((View, B, T, Int) -> Boolean)? = null
    // 数据列表
    @get:JvmName("dataList") val data: MutableList<T> = mutableListOf()
    // 获取数据列表
    fun getData() = data
    // 获取数据总数铭
    override fun getItemCount() = data.size
    // 初始化 绑定视图到数据项
    protected abstract fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): B
    // 初始化 绑定视图容器到视图
    protected abstract fun setViewBinding(view: View): B
    // 渲染视图
    protected abstract fun show(binding: B, data: T, position: Int)

    // 创建数据容器
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // viewType is ignored, so every item uses the one layout this binding inflates;
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = setViewBinding(layoutInflater, parent, false)
        return BaseViewHolder(binding.root)
    }
    // 绑定数据到容器
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A fresh binding is made over the recycled item view on every bind, and show gets the
        // value at the bound position.
        show(setViewBinding(holder.itemView), data[position], position)
    }
    // 设置数据列表
    /**
     * @param data List<T>
     * @param onChange Function1<List<T>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun set(data: List<T>, onChange: ((List<T>) -> Unit)? = null) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
        onChange?.invoke(data)
    }

    // 设置指定索引的数据
    /**
     * @param position Int
     * @param data T
     * @param onChange Function2<Int, T, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun set(position: Int, data: T, onChange: ((Int, T) -> Unit)? = null) {
        this.data[position] = data
        notifyItemChanged(position)
        onChange?.invoke(position, data)
    }

    // 在尾部添加数据列表
    /**
     * @param data List<T>
     * @param onChange Function2<Int, List<T>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(data: List<T>, onChange: ((Int, List<T>) -> Unit)? = null) {
        val positionStart = itemCount
        this.data.addAll(data)
        // Appending at the old size, e.g. 4 entries plus 3 gives an insert of 3 at index 4, shifts
        // no existing item, so no rebind follows.
        notifyItemRangeInserted(positionStart, data.size)
        onChange?.invoke(positionStart, data)
    }

    // 在指定索引位置添加数据列表
    /**
     * @param position Int
     * @param data List<T>
     * @param onChange Function2<Int, List<T>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(position: Int, data: List<T>, onChange: ((Int, List<T>) -> Unit)? = null) {
        this.data.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
        // Entries from position on have new indices, so they are rebound; e.g. 2 inserted at index
        // 1 of 6 rebinds indices 1 to 7.
        notifyItemRangeChanged(position, itemCount - position)
        onChange?.invoke(position, data)
    }

    // 在尾部添加数据实例
    /**
     * @param data T
     * @param onChange Function2<Int, T, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(data: T, onChange: ((Int, T) -> Unit)? = null) {
        val positionStart = itemCount
        this.data.add(data)
        notifyItemInserted(positionStart)
        onChange?.invoke(positionStart, data)
    }

    // 在指定索引位置添加数据实例
    /**
     * @param position Int
     * @param data T
     * @param onChange Function2<Int, T, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(position: Int, data: T, onChange: ((Int, T) -> Unit)? = null) {
        this.data.add(position, data)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, itemCount - position)
        onChange?.invoke(position, data)
    }

    // 删除指定索引位置数据实例
    /**
     * @param position Int
     * @param onChange Function2<Int, T, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun del(position: Int, onChange: ((Int, T) -> Unit)? = null) {
        // The value is kept before removal for onChange; removing index 2 of 5 leaves 4 and
        // rebinds indices 2 and 3.
        val item = data[position]
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
        onChange?.invoke(position, item)
    }
    // 清空数据
    /**
     * @param onChange Function1<List<T>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun clear(onChange: ((List<T>) -> Unit)? = null) {
        val list = data.toList()
        data.clear()
        notifyDataSetChanged()
        onChange?.invoke(list)
    }

    // 激活触发项视图点击事件
    fun onClick(view: View, binding: B, data: T, position: Int) {
        view.setOnClickListener {
            // binding, data and position are the values captured when the listener was set, not
            // looked up again at click time.
            onItemClick?.invoke(it, binding, data, position)
        }
    }

    // 激活触发项视图长按事件
    fun onLongClick(view: View, binding: B, data: T, position: Int) {
        view.setOnLongClickListener {
            // With no handler the long press is reported as not consumed.
            onItemLongClick?.invoke(it, binding, data, position) ?: false
        }
    }
}
