/*
 * Fills one row of a leaderboard's detail list from a BannerInfo. It loads the thumb into the
 * cover through Coil, sets the title and description, turns the categories into grey Tag chips,
 * and sends row taps to the base onClick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.widget.tag.Tag
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemLeaderboardDetailBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo

class LeaderboardDetailAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemLeaderboardDetailBinding, BannerInfo>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemLeaderboardDetailBinding {
        return ItemLeaderboardDetailBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemLeaderboardDetailBinding {
        return ItemLeaderboardDetailBinding.bind(view)
    }

    override fun show(binding: ItemLeaderboardDetailBinding, data: BannerInfo, position: Int) {
        val ivCover: ImageView = binding.ivCover
        // The placeholder image shows until Coil finishes loading the thumb into the cover.
        Coil.imageLoader(ivCover.context).enqueue(
            ImageRequest.Builder(ivCover.context).data(data.thumb).target(ivCover)
                .placeholder(R.mipmap.icon_placeholder)
                .build()
        )
        binding.tvName.text = data.title
        binding.tvSummary.text = data.desc
        // Each category string becomes a Tag with text_9 text on a grey drawable. For example,
        // ["A","B"] gives two chips. When categories is null, the elvis branch sets an empty tag
        // list, so a recycled row does not keep its old chips.
        data.categories?.let { tags ->
            binding.tag.setTags(tags.map { tagStr ->
                Tag(tagStr).apply {
                    setTextColor(ContextCompat.getColor(context, R.color.text_9))
                    setBackgroundResource(R.drawable.bg_tag_gray_dedede)
                }
            })
        } ?: binding.tag.setTags(emptyList<Tag>())
        // Only the row container is wired to the base onClick.
        onClick(binding.cl, binding, data, position)
    }
}
