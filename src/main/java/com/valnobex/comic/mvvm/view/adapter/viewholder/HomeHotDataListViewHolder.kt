/*
 * Binds one BannerInfo into a home list item: it sets the title, the description and a mark badge,
 * then loads the cover image. Before each new Coil load it cancels the previous one, so a recycled
 * row never shows an old image. When the load succeeds, it changes the cover's layout ratio to the
 * item's width and height and then shows the bitmap. Null data leaves the view as it was.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import coil.request.Disposable
import coil.target.Target
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeChildBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class HomeHotDataListViewHolder(data: BannerInfo?) :
    BaseMultipleViewHolder<ItemHomeChildBinding, BannerInfo?>(data) {
    override var layout = R.layout.item_home_child


    override fun show(
        context: Context, binding: ItemHomeChildBinding, data: BannerInfo?, position: Int
    ) {
        data?.let {
            binding.tvTitle.text = data.title
            binding.tvSubTitle.text = data.desc
            // A mark of "1" or "3" shows the badge, each with its own background. Any other value,
            // including null, hides the badge, so a recycled row does not keep an earlier one.
            when (data.mark) {
                "1" -> {
                    binding.tvMark.run {
                        this.visibility = View.VISIBLE
                        this.setBackgroundResource(R.drawable.shape_6f31f7_4)
                    }
                }

                "3" -> {
                    binding.tvMark.run {
                        this.visibility = View.VISIBLE
                        this.setBackgroundResource(R.drawable.shape_f74d31_f731bd)
                    }
                }

                else -> binding.tvMark.run {
                    this.visibility = View.GONE
                }
            }
            (binding.ivCover.tag as? Disposable)?.dispose()
            // Clearing the image keeps the previous cover from showing while the new one loads.
            binding.ivCover.setImageDrawable(null)
            // The returned Disposable goes into the tag so the next bind can cancel this request.
            binding.ivCover.tag = binding.ivCover.load(data.thumb) {
                // Size the cover to the item's aspect ratio before showing the image
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        val bitmap = (result as BitmapDrawable).bitmap
                        binding.ivCover.layoutParams =
                            (binding.ivCover.layoutParams as ConstraintLayout.LayoutParams).also {
                                // For example, width 300 and height 400 give "300:400", which lets
                                // ConstraintLayout work out the other dimension at a 3:4 ratio.
                                it.dimensionRatio = "${data.width}:${data.height}"

                            }
                        // The bitmap is set only after the ratio is applied, so it first appears
                        // at the new size.
                        binding.ivCover.setImageBitmap(bitmap)
                    }
                })
            }
            onClick(binding.cl)
        }


    }

    override fun setViewBinding(view: View): ItemHomeChildBinding {
        return ItemHomeChildBinding.bind(view)
    }
}
