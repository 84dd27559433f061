/*
 * Fills one row of a comic's comment list from a CommentList entry. The avatar is loaded through
 * Coil, the user's name and content are set, and a time line is built that may carry the chapter
 * title. Any replies go into a nested list driven by its own ComicCommentReplyAdapter. Taps on the
 * like icon and on the row area are handed to the base adapter's onClick.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.TimeUtils
import com.valnobex.comic.databinding.ItemComicDetailCommentListBinding
import com.valnobex.comic.mvvm.model.bean.comment.CommentList

class ComicDetailCommentAdapter(context: Context) :
    BaseRecyclerViewAdapter<ItemComicDetailCommentListBinding, CommentList>(context) {

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemComicDetailCommentListBinding {
        return ItemComicDetailCommentListBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemComicDetailCommentListBinding {
        return ItemComicDetailCommentListBinding.bind(view)
    }

    override fun show(
        binding: ItemComicDetailCommentListBinding,
        data: CommentList,
        position: Int
    ) {
        // When comment is null, none of the header or text views below are written.
        data.comment?.let {comment->
            val ivAvatar = binding.ivAvatar
            Coil.imageLoader(ivAvatar.context).enqueue(
                ImageRequest.Builder(ivAvatar.context).data(comment.userAvatar).target(ivAvatar).build()
            )
            binding.nickName.text = comment.userName
            // The VIP tag shows only when the level is above 1. Level 1 hides it and level 2 shows
            // it.
            binding.ivVipTag.isVisible = comment.level>1
            val timeBuilder = StringBuilder()
            // For example, a formatted time plus the chapter "Ch.3" gives the time, then "  来自：",
            // then "Ch.3". A null or empty title leaves only the time.
            timeBuilder.append(TimeUtils.format(comment.commentTime))
            if (!comment.chapterTitle.isNullOrEmpty()){
                timeBuilder.append("  来自：")
                timeBuilder.append(comment.chapterTitle)
            }
            binding.tvTime.text = timeBuilder.toString()
            binding.tvContent.text = comment.content
        }

        // The row may be recycled, so its adapter is cleared first. An entry with null or empty
        // replies then shows no nested list left over from another row.
        binding.rv.adapter = null
        data.replies?.let {
            if(it.isNotEmpty()){
                // Each bind that has replies creates a new adapter and layout manager for the
                // nested list.
                val adapter = ComicCommentReplyAdapter(context)
                binding.rv.adapter = adapter
                binding.rv.layoutManager = LinearLayoutManager(context)
                adapter.set(it)
            }
        }
        // The like icon and the row container both go through the base onClick with the same data
        // and position.
        onClick(binding.ivLike, binding, data, position)
        onClick(binding.cl, binding, data, position)
    }
}
