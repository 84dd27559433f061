/*
 * Binds comic cover rows. It sets the cover's ConstraintLayout aspect ratio, loads vThumb with
 * Coil, and shows the title and the categories joined by two spaces. The ratio comes from the
 * constructor and falls back to DEFAULT_RATIO when it is null.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.databinding.ItemDefaultComicCoverBinding
import com.valnobex.comic.mvvm.model.bean.Comic

class YouMayLikeAdapter(context: Context, private val dimensionRatio: String? = null) : BaseRecyclerViewAdapter<ItemDefaultComicCoverBinding, Comic>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemDefaultComicCoverBinding {

        return ItemDefaultComicCoverBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemDefaultComicCoverBinding {
        return ItemDefaultComicCoverBinding.bind(view)
    }

    override fun show(binding: ItemDefaultComicCoverBinding, data: Comic, position: Int) {
        (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = dimensionRatio ?: DEFAULT_RATIO
        // Reassigning the same params object makes the view apply the changed ratio. Changing the
        // field alone does not request a new layout.
        binding.ivCover.layoutParams = binding.ivCover.layoutParams
        binding.ivCover.load(data.vThumb)
        binding.tvTitle.text = data.title
        // For example, categories ["Action", "Romance"] show as "Action  Romance". Null categories
        // set null text, which displays as empty.
        binding.tvSubTitle.text = data.categories?.joinToString("  ")
        onClick(binding.cl, binding, data, position)
    }

    companion object {
        /**
         * A width:height string in ConstraintLayout's ratio format, so covers come out taller than
         * they are wide.
         */
        const val DEFAULT_RATIO = "109:145"
    }
}
