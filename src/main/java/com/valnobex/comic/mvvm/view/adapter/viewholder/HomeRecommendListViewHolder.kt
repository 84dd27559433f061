/*
 * Binds one recommendation section of a list: a title, a grid of comic cards and a "more" link.
 * Each show call builds a fresh inner adapter with a GridLayoutManager of spanCount columns and
 * fills it from data.list. Tapping a card passes that card's BannerInfo to SkipUtil.skip. The
 * inner adapter is an inner class so it can read spanCount, which also picks each cover's aspect
 * ratio. Tapping "more" opens SeeMoreActivity with the section title and id as extras.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import coil.request.Disposable
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeChildBinding
import com.valnobex.comic.databinding.ItemHomeRecommendViewHolder32Binding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.RecommendChild
import com.valnobex.comic.mvvm.view.activity.SeeMoreActivity
import com.valnobex.comic.mvvm.view.utils.SkipUtil

/**
 * spanCount sets the grid's column count and, in the child adapter, the cover shape; it defaults
 * to 3.
 */
class HomeRecommendListViewHolder(data: RecommendChild, private val spanCount: Int = 3) :
    BaseMultipleViewHolder<ItemHomeRecommendViewHolder32Binding, RecommendChild>(data) {
    override var layout: Int = R.layout.item_home_recommend_view_holder_32

    override fun setViewBinding(view: View): ItemHomeRecommendViewHolder32Binding =
        ItemHomeRecommendViewHolder32Binding.bind(view)

    override fun show(
        context: Context,
        binding: ItemHomeRecommendViewHolder32Binding,
        data: RecommendChild?,
        position: Int
    ) {
        binding.tvTitle.text = data?.title
        // A new adapter and layout manager are made on every bind, so nothing from a previously
        // bound section carries over into this one.
        val adapter = HomeRecommendChild32Adapter(context)
        binding.rv.adapter = adapter
        binding.rv.layoutManager = GridLayoutManager(context, spanCount)
        // If data or its list is null, the grid stays empty.
        data?.list?.let {
            adapter.set(it)
        }

        adapter.setOnItemClick { view, _, item, _ ->
            SkipUtil.skip(item)
        }

        binding.llMore.setOnClickListener {
            Tracker.onClick(it)
            val bundle = Bundle().apply {
                putString("title", data?.title)
                // The id goes through toString, so this extra is always a String, whatever type
                // the id field has.
                putString("id", data?.id.toString())
            }
            // If no activity is current, the tap does nothing beyond the tracker call.
            ActivityUtils.currentActivity?.let {
                val intent = Intent(it, SeeMoreActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    inner class HomeRecommendChild32Adapter(context: Context) :
        BaseRecyclerViewAdapter<ItemHomeChildBinding, BannerInfo>(context) {
        override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemHomeChildBinding =
            ItemHomeChildBinding.inflate(inflater, parent, attachToRoot)

        override fun setViewBinding(view: View): ItemHomeChildBinding =
            ItemHomeChildBinding.bind(view)

        override fun show(binding: ItemHomeChildBinding, data: BannerInfo, position: Int) {
            binding.tvTitle.text = data.title
            binding.tvSubTitle.text = data.desc
            (binding.ivCover.tag as? Disposable)?.dispose()
            binding.ivCover.setImageDrawable(null)
            binding.ivCover.tag = binding.ivCover.load(data.thumb) {
                target(onSuccess = { result ->
                    val bitmap = (result as BitmapDrawable).bitmap
                    binding.ivCover.apply {
                        val params: ConstraintLayout.LayoutParams =
                            layoutParams as ConstraintLayout.LayoutParams
                        // For example, spanCount 1 or 3 gives a square cover, while 2, or any
                        // other value, gives a 168:223 portrait cover.
                        if (spanCount == 1 || spanCount == 3) {
                            params.dimensionRatio = "1:1"
                        } else {
                            params.dimensionRatio = "168:223"
                        }
                        layoutParams = params
                        setImageBitmap(bitmap)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                })
            }
            // The badge is hidden explicitly for any other mark because the view may be recycled
            // from an item that showed one.
            when (data.mark) {
                "1" -> {
                    binding.tvMark.visibility = View.VISIBLE
                    binding.tvMark.setBackgroundResource(R.drawable.shape_6f31f7_4)
                }
                "3" -> {
                    binding.tvMark.visibility = View.VISIBLE
                    binding.tvMark.setBackgroundResource(R.drawable.shape_f74d31_f731bd)
                }
                else -> binding.tvMark.visibility = View.GONE
            }
            // Registers the card root, with this item and position, with the base adapter's click
            // handling.
            onClick(binding.cl, binding, data, position)
        }

    }
}
