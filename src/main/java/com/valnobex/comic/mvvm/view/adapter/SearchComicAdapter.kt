/*
 * Binds search results: a cover, a title with the search key highlighted, a description and
 * category tags. Row clicks are passed to onClick. The key field is set from outside and read on
 * every bind, so a change to it affects only rows bound afterwards.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import coil.load
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.widget.tag.Tag
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemSearchComicBinding
import com.valnobex.comic.mvvm.model.bean.Comic

class SearchComicAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemSearchComicBinding,Comic>(context){
    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemSearchComicBinding {
        return ItemSearchComicBinding.inflate(inflater,parent,attachToRoot)
    }

    override fun setViewBinding(view: View): ItemSearchComicBinding {
        return ItemSearchComicBinding.bind(view)
    }

    /**
     * Search term used to highlight titles. show lowercases it before use, and null is passed on
     * as an empty target, so nothing is highlighted.
     */
    var key: String? = null

    override fun show(
        binding: ItemSearchComicBinding,
        data: Comic,
        position: Int
    ) {
        // A placeholder image shows while the cover loads.
        binding.ivCover.load(data.vThumb){
            placeholder(R.mipmap.icon_placeholder)
        }
        binding.tvName.text = data.title?.toSpannableString(key?.lowercase().orEmpty(),color = ContextCompat.getColor(context, R.color._428EFF))
        binding.tvSummary.text = data.describe
        // Each category string becomes a gray tag with its own text color. When categories is
        // null, an empty tag list is set.
        data.categories.orEmpty().let { list ->
            val tags = mutableListOf<Tag>()
            list.forEach {
                val tag = Tag(it)
                tag.textColor = ContextCompat.getColor(context, R.color.text_9)
                tag.setBackgroundResource(R.drawable.bg_tag_gray_dedede)
                tags.add(tag)
            }
            binding.tag.setTags(tags)
        }
        onClick(binding.cl,binding,data,position)
    }
}
