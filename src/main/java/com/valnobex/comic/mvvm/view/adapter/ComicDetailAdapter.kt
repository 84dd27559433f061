/*
 * Binds each ChapterList entry to a row with a cover, a title and a lock icon, and passes row
 * clicks to the base adapter; it keeps no selection state.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil.load

import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemComicDetailBinding
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.view.utils.UserUtils

class ComicDetailAdapter(context: Context) : BaseRecyclerViewAdapter<ItemComicDetailBinding, ChapterList>(context) {
    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemComicDetailBinding
            = ItemComicDetailBinding.inflate(inflater, parent, attachToRoot)

    override fun setViewBinding(view: View): ItemComicDetailBinding = ItemComicDetailBinding.bind(view)

    override fun show(binding: ItemComicDetailBinding, data: ChapterList, position: Int) {
        binding.ivCover.load(data.thumb)
        binding.tvTitle.text = data.title
        // The lock is hidden when is_buy == 1, status == 0 or UserUtils.isVip() holds, and shown
        // otherwise.
        binding.ivLock.visibility = if (data.is_buy == 1 || data.status == 0 || UserUtils.isVip()) View.GONE else View.VISIBLE
        onClick(binding.cl, binding, data, position)
    }
}
