/*
 * Keeps a single selection over a list of leaderboard titles. The check field holds the selected
 * index, and each bean's isCheck flag mirrors it. show() reads that flag to style the row. set()
 * clears the selection and selects the first item, and check() moves the selection by redrawing
 * the old row and the new one.
 */
package com.valnobex.comic.mvvm.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemLeaderboardBinding
import com.valnobex.comic.mvvm.model.bean.LeaderboardBean

class LeaderBoardAdapter(
    context: Context
) : BaseRecyclerViewAdapter<ItemLeaderboardBinding, LeaderboardBean>(context) {

    /**
     * A value of -1 means nothing is selected. Only set() and check() change it.
     */
    var check = -1
        private set

    override fun setViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        attachToRoot: Boolean
    ): ItemLeaderboardBinding {
        return ItemLeaderboardBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun setViewBinding(view: View): ItemLeaderboardBinding {
        return ItemLeaderboardBinding.bind(view)
    }

    override fun show(binding: ItemLeaderboardBinding, data: LeaderboardBean, position: Int) {
        binding.tvTitle.text = data.title
        // A selected title gets white text on the ranking background. Other titles get text_3 on
        // white.
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                context,
                if (data.isCheck) R.color.white else R.color.text_3
            )
        )
        if (data.isCheck) {
            binding.tvTitle.setBackgroundResource(R.mipmap.icon_bg_ranking_title)
        } else {
            binding.tvTitle.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        }
        onClick(binding.cl, binding, data, position)
    }

    override fun set(data: List<LeaderboardBean>, block: ((List<LeaderboardBean>) -> Unit)?) {
        super.set(data, block)
        // The reset is needed before check(0). If the old list had index 0 selected, check(0)
        // would match the old value and do nothing, so the new first item would never be marked.
        check = -1
        if (data.isNotEmpty()) {
            check(0)
        }
    }

    /**
     * 手动选择 item
     */
    fun check(position: Int) {
        // Positions at or beyond itemCount are ignored, and so is a position that is already
        // selected.
        if (position < itemCount && position != check) {
            // The previous bean is cleared first, so at most one bean has isCheck set to true.
            if (check >= 0) {
                data[check].isCheck = false
                notifyItemChanged(check)
            }
            data[position].isCheck = true
            notifyItemChanged(position)
            check = position
        }
    }
}
