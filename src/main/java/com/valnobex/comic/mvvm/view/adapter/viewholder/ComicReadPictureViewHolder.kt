/*
 * Shows one page image of a chapter in the reader list. The Content given to the constructor goes
 * to the base class, and show receives it back as data and returns early when it is null.
 * Otherwise it enqueues a Coil request that loads data.url into ivPicture. It then sets the image
 * view's dimension ratio from the content's width and height, so the row takes the page's
 * proportions without waiting for the asynchronous load.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemComicReadPictureBinding
import com.valnobex.comic.mvvm.model.bean.ChapterDetails

class ComicReadPictureViewHolder(pictureUrl: ChapterDetails.Content) :
    BaseMultipleViewHolder<ItemComicReadPictureBinding, ChapterDetails.Content>(pictureUrl) {
    override var layout: Int = R.layout.item_comic_read_picture
    override fun setViewBinding(view: View): ItemComicReadPictureBinding {
        return ItemComicReadPictureBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemComicReadPictureBinding,
        data: ChapterDetails.Content?,
        position: Int
    ) {
        data ?: return;

        Coil.imageLoader(binding.ivPicture.context).enqueue(
            ImageRequest.Builder(binding.ivPicture.context).data(data.url).target(binding.ivPicture).build()
        )
        var p: ConstraintLayout.LayoutParams
        binding.ivPicture.apply {
            // The cast needs ivPicture's parent to be a ConstraintLayout; any other parent makes
            // it throw ClassCastException.
            p = layoutParams as ConstraintLayout.LayoutParams
            // For width 800 and height 1200 the string is "800 :1200", a width-to-height ratio.
            p.dimensionRatio = "${data.width} :${data.height}"
            // Reassigning layoutParams makes the view request a layout with the changed ratio.
            layoutParams = p
        }
    }


}
