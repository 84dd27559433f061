/*
 * Shows category tag strings and highlights one selected tag in bold with a different color. The
 * mark list keeps one flag per tag: set rebuilds it with every flag false, and add appends false
 * flags for new tags. check moves the single true flag, and show reads the flag to style each row.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemCategoryTagBinding

/**
 *分类标签
 */
class CategoryTagAdapter(context: Context) : BaseRecyclerViewAdapter<ItemCategoryTagBinding, String>(context) {
    /**
     * Must keep one entry per item in the same order, because show reads mark[position]; set and
     * add keep the lengths in step.
     */
    private val mark = mutableListOf<Boolean>()
    var check = -1
        private set

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemCategoryTagBinding
            = ItemCategoryTagBinding.inflate(inflater, parent, attachToRoot)

    override fun setViewBinding(view: View): ItemCategoryTagBinding = ItemCategoryTagBinding.bind(view)

    override fun show(binding: ItemCategoryTagBinding, data: String, position: Int) {
        binding.tv.text = data
        binding.tv.typeface = Typeface.defaultFromStyle(if (mark[position]) Typeface.BOLD else Typeface.NORMAL)
        binding.tv.setTextColor(if (mark[position]) ContextCompat.getColor(context, R.color._31CEF7) else ContextCompat.getColor(context, R.color.color_666666))
        onClick(binding.cl, binding, data, position)
    }

    override fun set(data: List<String>, onChange: ((List<String>) -> Unit)?) {
        super.set(data, onChange)
        mark.clear()
        data.forEach {
            mark.add(false)
        }
        check = -1
    }

    /**
     * Appends flags without touching the existing ones, so the current selection and check stay as
     * they were when items are appended.
     */
    override fun add(data: List<String>, onChange: ((Int, List<String>) -> Unit)?) {
        super.add(data, onChange)
        data.forEach {
            mark.add(false)
        }
    }

    fun check(position:Int){
        // Checking the tag that is already selected does nothing. Example: check(1) followed by
        // check(3) clears flag 1, sets flag 3 and rebinds rows 1 and 3.
        if (position < itemCount && position != check) {
            if (check >= 0) {
                mark[check] = false
                notifyItemChanged(check)
            }
            mark[position] = true
            notifyItemChanged(position)
            check = position
        }
    }
}
