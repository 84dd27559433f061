/*
 * Lists ChapterList entries with a cover, a title and a lock icon, and highlights one chosen
 * chapter. markList holds one flag per chapter, and set clears every flag and resets check.
 * check(position) moves the single highlight, marks that chapter read and rebinds the affected
 * rows. show colors each title from its flag.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil

import coil.load

import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemComicCatalogBinding
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.view.utils.UserUtils

class CatalogAdapter(context: Context) : BaseRecyclerViewAdapter<ItemComicCatalogBinding, ChapterList>(context) {
    private val markList = mutableListOf<Boolean>()
    /**
     * Index of the highlighted chapter, or -1 when none is highlighted; only set and check change
     * it.
     */
    var check = -1
        private set

    override fun set(data: List<ChapterList>, onChange: ((List<ChapterList>) -> Unit)?) {
        super.set(data, onChange)
        markList.clear()
        check = -1
        data.forEach {
            markList.add(false)
        }
    }

    fun check(position: Int) {
        // Out-of-range positions are ignored. Example: with check at 0, check(5) clears flag 0,
        // sets flag 5, rebinds rows 0 and 5 and leaves check at 5.
        if (position in 0 until itemCount) {
            if (check >= 0) {
                markList[check] = false
                notifyItemChanged(check)
            }
            markList[position] = true
            // Marks the chapter at this index as read in the adapter's data when it is
            // highlighted.
            data[position].is_read = 1
            notifyItemChanged(position)
            check = position
        }
    }

    override fun setViewBinding(inflater: LayoutInflater, parent: ViewGroup, attachToRoot: Boolean): ItemComicCatalogBinding = ItemComicCatalogBinding.inflate(inflater, parent, attachToRoot)

    override fun setViewBinding(view: View): ItemComicCatalogBinding = ItemComicCatalogBinding.bind(view)

    override fun show(binding: ItemComicCatalogBinding, data: ChapterList, position: Int) {
        binding.ivCover.load(data.thumb)
        binding.tvTitle.text = data.title
        // The lock is shown only when is_buy is not 1, status is not 0 and the user is not VIP.
        binding.ivLock.visibility = if (data.is_buy == 1 || data.status == 0 || UserUtils.isVip()) View.GONE else View.VISIBLE
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, if (markList[position])R.color._31CEF7 else R.color._232323))
        onClick(binding.cl, binding, data, position)
    }
}
