/*
 * Binds each Comic to a row showing a cover from vThumb, a title and its categories, and passes
 * row clicks to the base adapter.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemCategoryBinding
import com.valnobex.comic.mvvm.model.bean.Comic

class CategoryAdapter(context: Context) : BaseRecyclerViewAdapter<ItemCategoryBinding, Comic>(context) {
    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemCategoryBinding
            = ItemCategoryBinding.inflate(inflater, parent, attachToRoot)

    override fun setViewBinding(view: View): ItemCategoryBinding = ItemCategoryBinding.bind(view)

    override fun show(binding: ItemCategoryBinding, data: Comic, position: Int) {
        binding.ivCover.load(data.vThumb)
        binding.tvTitle.text = data.title
        // Categories are joined with single spaces, so ["A", "B"] gives "A B"; a null list leaves
        // the subtitle null.
        binding.tvSubTitle.text = data.categories?.joinToString(" ")
        onClick(binding.cl, binding, data, position)
    }
}
