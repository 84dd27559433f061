/*
 * Renders one home-page VIP section: a title, a grid of BannerInfo cards and a "more" button. show
 * builds a fresh inner adapter on every bind, fills it with the section's list, and sends card
 * taps to SkipUtil.skip. The more button opens SeeMoreActivity with the section's title and id as
 * extras. The inner adapter reads the outer spanCount, which sets both the grid's column count and
 * the shape of each cover.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.request.Disposable
import coil.target.Target
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeVipChildBinding
import com.valnobex.comic.databinding.ItemHomeVipViewHolderBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.RecommendChild
import com.valnobex.comic.mvvm.view.activity.SeeMoreActivity
import com.valnobex.comic.mvvm.view.utils.SkipUtil

/**
 * spanCount is used twice: as the grid's column count and as the switch for the cover's aspect
 * ratio; it defaults to three columns.
 */
class HomeVipListViewHolder(data: RecommendChild, val spanCount: Int = 3) :
    BaseMultipleViewHolder<ItemHomeVipViewHolderBinding, RecommendChild>(data) {

    override var layout: Int = R.layout.item_home_vip_view_holder

    override fun setViewBinding(view: View): ItemHomeVipViewHolderBinding {
        return ItemHomeVipViewHolderBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeVipViewHolderBinding,
        data: RecommendChild?,
        position: Int
    ) {
        binding.tvTitle.text = data?.title
        // A new adapter and layout manager are made on each bind, so no card state carries over
        // when this holder is rebound to another section.
        val adapter = HomeRecommendChild32Adapter(context)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(context, spanCount)
        // A null section or a null list leaves the grid empty instead of failing.
        data?.list?.let {
            adapter.set(it)
        }
        adapter.onItemClick = { _, _, item, _ ->
            SkipUtil.skip(item)
        }
        binding.llMore.setOnClickListener {
            Tracker.onClick(it)
            val bundle = Bundle()
            bundle.putString("title", data?.title)
            // If the section or its id is null, calling toString on the nullable value puts the
            // text "null" in the id extra.
            bundle.putString("id", data?.id.toString())
            // The activity comes from ActivityUtils, not from the bind context; if no activity is
            // current, the tap does nothing.
            ActivityUtils.currentActivity?.let { activity ->
                val intent = Intent(activity, SeeMoreActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Declared inner so that its image callback can read the outer spanCount.
     */
    inner class HomeRecommendChild32Adapter(context: Context) :
        BaseRecyclerViewAdapter<ItemHomeVipChildBinding, BannerInfo>(context) {

        override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemHomeVipChildBinding {
            return ItemHomeVipChildBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun setViewBinding(view: View): ItemHomeVipChildBinding {
            return ItemHomeVipChildBinding.bind(view)
        }

        override fun show(binding: ItemHomeVipChildBinding, data: BannerInfo, position: Int) {
            binding.tvTitle.text = data.title
            binding.tvSubTitle.text = data.desc

            // Coil delivers the image to this custom target instead of straight into the view, so
            // the cover is only shown once onSuccess sets the bitmap; onStart and onError show the
            // placeholder or error drawable, which may be empty.
            (binding.ivCover.tag as? Disposable)?.dispose()
            binding.ivCover.tag = binding.ivCover.load(data.thumb) {
                target(object : Target{
                    override fun onStart(placeholder: Drawable?) {
                        binding.ivCover.setImageDrawable(placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        binding.ivCover.setImageDrawable(error)
                    }

                    override fun onSuccess(result: Drawable) {
                        @Suppress("DEPRECATION")
                        val drawable = result as BitmapDrawable
                        val bitmap = drawable.bitmap
                        val layoutParams = binding.ivCover.layoutParams as ConstraintLayout.LayoutParams
                        // Example: spanCount 3 (the default) or 1 gives a square cover, while 2 or
                        // 4 gives a 168:223 cover.
                        when(spanCount) {
                            1, 3 -> {
                                layoutParams.dimensionRatio = "1:1"
                            }
                            else -> {
                                layoutParams.dimensionRatio = "168:223"
                            }
                        }
                        // Reassigning layoutParams makes the view lay out again, so the changed
                        // ratio takes effect before the bitmap appears.
                        binding.ivCover.layoutParams = layoutParams
                        binding.ivCover.setImageBitmap(bitmap)
                        binding.ivCover.scaleType = android.widget.ImageView.ScaleType.CENTER_CROP
                    }
                })
            }
            // Passes the card's root layout to the base adapter's click handling, together with
            // the bound item and its position.
            onClick(binding.cl, binding, data, position)
        }
    }
}
