/*
 * Keeps a list of BaseMultipleViewHolder entries, each carrying its own layout ID and data, and
 * shows them in a RecyclerView with mixed layouts. getItemViewType reports an entry's layout ID,
 * onCreateViewHolder inflates that ID into a plain BaseViewHolder, and onBindViewHolder hands the
 * holder to the entry's bind, which renders it. Every set, add, del and clear call first changes
 * the private list, then sends the matching RecyclerView notification, then runs the optional
 * onChange callback. Entries call onClick and onLongClick to route item-view events to onItemClick
 * and onItemLongClick.
 */
package com.melvitix.tools.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 多部件列表视图适配器
 * @param context Context 上下文
 */
abstract class BaseMultipleRecyclerViewAdapter(val context: Context) : RecyclerView.Adapter<BaseViewHolder>() {
    // 设置项视图点击处理
    var onItemClick: ((View, BaseMultipleViewHolder<*, *>) -> Unit)? = null
    @JvmName("setOnItemClickListener") fun setOnItemClick(onItemClick: (View, BaseMultipleViewHolder<*, *>) -> Unit) { this.onItemClick = onItemClick }
    // 设置项视图长按处理
    var onItemLongClick: ((View, BaseMultipleViewHolder<*, *>) -> Boolean)? = null

    // 数据列表
    @get:JvmName("dataList") val data: MutableList<BaseMultipleViewHolder<*, *>> = mutableListOf()
    // 获取数据列表
    fun getData() = data
    // 获取数据总数铭
    override fun getItemCount() = data.size
    // 获取数据项视图类型（布局ID）
    override fun getItemViewType(position: Int): Int = data[position].layout
    // 创建数据容器
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // viewType is the layout resource ID returned by getItemViewType, so entries sharing a
        // layout share recycled holders; attachToRoot is false because RecyclerView attaches item
        // views itself.
        val itemView = layoutInflater.inflate(viewType, parent,false)
        return BaseViewHolder(itemView)
    }
    // 绑定数据到容器
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The entry at the holder's adapter position stores this adapter, the context and the
        // holder, builds its binding from the item view and renders itself.
        data[holder.adapterPosition].bind(this, context, holder)
    }
    // 设置数据列表
    /**
     * @param data List<BaseMultipleViewHolder<*, *>>
     * @param onChange Function1<List<BaseMultipleViewHolder<*, *>>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun set(
        data: List<BaseMultipleViewHolder<*, *>>,
        onChange: ((List<BaseMultipleViewHolder<*, *>>) -> Unit)? = null
    ) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
        onChange?.invoke(data)
    }

    // 设置指定索引的数据
    /**
     * @param position Int
     * @param data BaseMultipleViewHolder<*, *>
     * @param onChange Function2<Int, BaseMultipleViewHolder<*, *>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun set(
        position: Int,
        data: BaseMultipleViewHolder<*, *>,
        onChange: ((Int, BaseMultipleViewHolder<*, *>) -> Unit)? = null
    ) {
        this.data[position] = data
        notifyItemChanged(position)
        onChange?.invoke(position, data)
    }

    // 在尾部添加数据列表
    /**
     * @param data List<BaseMultipleViewHolder<*, *>>
     * @param onChange Function2<Int, List<BaseMultipleViewHolder<*, *>>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(
        data: List<BaseMultipleViewHolder<*, *>>,
        onChange: ((Int, List<BaseMultipleViewHolder<*, *>>) -> Unit)? = null
    ) {
        val positionStart = itemCount
        this.data.addAll(data)
        // positionStart is the old size, e.g. 3 entries plus 2 added gives an insert of 2 at index
        // 3; existing items keep their indices, so nothing else is rebound.
        notifyItemRangeInserted(positionStart, data.size)
        onChange?.invoke(positionStart, data)
    }

    // 在指定索引位置添加数据列表
    /**
     * @param position Int
     * @param data List<BaseMultipleViewHolder<*, *>>
     * @param onChange Function2<Int, List<BaseMultipleViewHolder<*, *>>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(
        position: Int,
        data: List<BaseMultipleViewHolder<*, *>>,
        onChange: ((Int, List<BaseMultipleViewHolder<*, *>>) -> Unit)? = null
    ) {
        this.data.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
        // Entries from position on now sit at new indices and are rebound so they see them; e.g.
        // inserting 2 into 5 at index 2 leaves 7 entries and rebinds indices 2 to 6.
        notifyItemRangeChanged(position, itemCount - position)
        onChange?.invoke(position, data)
    }

    // 在尾部添加数据实例
    /**
     * @param data BaseMultipleViewHolder<*, *>
     * @param onChange Function2<Int, BaseMultipleViewHolder<*, *>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(
        data: BaseMultipleViewHolder<*, *>,
        onChange: ((Int, BaseMultipleViewHolder<*, *>) -> Unit)? = null
    ) {
        val positionStart = itemCount
        this.data.add(data)
        notifyItemInserted(positionStart)
        onChange?.invoke(positionStart, data)
    }

    // 在指定索引位置添加数据实例
    /**
     * @param position Int
     * @param data BaseMultipleViewHolder<*, *>
     * @param onChange Function2<Int, BaseMultipleViewHolder<*, *>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun add(
        position: Int,
        data: BaseMultipleViewHolder<*, *>,
        onChange: ((Int, BaseMultipleViewHolder<*, *>) -> Unit)? = null
    ) {
        this.data.add(position, data)
        notifyItemInserted(position)
        // Same rebinding as the list insert: with 4 entries and one inserted at index 1, the 5
        // entries at indices 1 to 4 are rebound.
        notifyItemRangeChanged(position, itemCount - position)
        onChange?.invoke(position, data)
    }

    // 删除指定索引位置数据实例
    /**
     * @param position Int
     * @param onChange Function2<Int, BaseMultipleViewHolder<*, *>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun del(
        position: Int,
        onChange: ((Int, BaseMultipleViewHolder<*, *>) -> Unit)? = null
    ) {
        // The entry is read before removal so onChange receives what was removed; later entries
        // shift down one and are rebound from position onward.
        val item = data[position]
        data.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, itemCount - position)
        onChange?.invoke(position, item)
    }
    // 清空数据
    /**
     * @param onChange Function1<List<BaseMultipleViewHolder<*, *>>, Unit>? 可为空 在设置时处理一些附加逻辑如一些清理工作
     */
    open fun clear(onChange: ((List<BaseMultipleViewHolder<*, *>>) -> Unit)? = null) {
        val list = data.toList()
        data.clear()
        notifyDataSetChanged()
        onChange?.invoke(list)
    }

    // 激活触发项视图点击事件
    fun onClick(view: View, position: Int) {
        view.setOnClickListener {
            // The entry is looked up when the click happens, by the index captured when the
            // listener was attached.
            onItemClick?.invoke(it, data[position])
        }
    }

    // 激活触发项视图长按事件
    fun onLongClick(view: View, position: Int) {
        view.setOnLongClickListener {
            // With no handler the long press is reported as not consumed.
            onItemLongClick?.invoke(it, data[position]) ?: false
        }
    }
}
