/*
 * Builds the home page's row of three shortcut buttons inside a nested grid RecyclerView. show
 * builds its list of HomeButtonBean entries from fixed title and icon arrays, not from the data
 * parameter. It creates a new HomeButtonChildAdapter, sets up the grid, fills it, and routes item
 * clicks by position: 0 opens LeaderboardActivity, 1 opens WelfareActivity, and 2 calls
 * SkipUtil.skipVipActivity. The child adapter loads each icon with Coil, sets the title and passes
 * the item container to the base onClick.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.base.BaseRecyclerViewAdapter
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeButtonBinding
import com.valnobex.comic.databinding.ItemHomeButtonChildBinding
import com.valnobex.comic.mvvm.model.bean.local.HomeButtonBean
import com.valnobex.comic.mvvm.view.activity.LeaderboardActivity
import com.valnobex.comic.mvvm.view.activity.WelfareActivity
import com.valnobex.comic.mvvm.view.utils.SkipUtil

class HomeButtonViewHolder(data: List<HomeButtonBean>? = null) : BaseMultipleViewHolder<ItemHomeButtonBinding, List<HomeButtonBean>?>(data) {
    override var layout: Int = R.layout.item_home_button
    override fun setViewBinding(view: View): ItemHomeButtonBinding {
        return ItemHomeButtonBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeButtonBinding,
        data: List<HomeButtonBean>?,
        position: Int
    ) {

        // Titles and icons pair by index, so both arrays must keep the same order and hold at
        // least three entries for repeat(3) below.
        val titles = arrayOf("排行榜", "领金币", "VIP")
        val icons = arrayOf(
            R.mipmap.icon_home_leaderboard,
            R.mipmap.icon_home_gold,
            R.mipmap.icon_home_vip
        )
        val dataList: MutableList<HomeButtonBean> = mutableListOf()

        repeat(3) {
            dataList.add(HomeButtonBean(titles[it], icons[it]))
        }

        // A fresh adapter and click handler are made on every bind of this row.
        var adapter = HomeButtonChildAdapter(context)

        binding.rv.apply {
            // Three columns place the three buttons side by side in one row.
            layoutManager = GridLayoutManager(context, 3)
            this.adapter = adapter
        }
        adapter.set(dataList)
        // aPosiont is matched against indices 0 to 2 of dataList; any other value does nothing.
        adapter.setOnItemClick { view, _, _, aPosiont ->
            when (aPosiont) {
                0 -> {

                    // No activity starts when ActivityUtils returns no current activity.
                    ActivityUtils.getCurrentActivity()?.let {
                        it.startActivity(Intent(it, LeaderboardActivity::class.java))
                    }

                }
                1 -> {
                    ActivityUtils.getCurrentActivity()?.let {
                        it.startActivity(Intent(it, WelfareActivity::class.java))
                    }

                }
                2 -> {
                    // The "hotClick" argument is passed unchanged to SkipUtil.skipVipActivity.
                    SkipUtil.skipVipActivity("hotClick")
                }
            }

        }
    }

    /**
     * Declared inner, so each instance holds a reference to the enclosing HomeButtonViewHolder.
     */
    inner class HomeButtonChildAdapter(context: Context) :
        BaseRecyclerViewAdapter<ItemHomeButtonChildBinding ,HomeButtonBean>(context) {
        override fun setViewBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            attachToRoot: Boolean
        ): ItemHomeButtonChildBinding {
            return ItemHomeButtonChildBinding.inflate(inflater, parent, attachToRoot)
        }

        override fun setViewBinding(view: View): ItemHomeButtonChildBinding {
            return ItemHomeButtonChildBinding.bind(view)
        }

        override fun show(
            binding: ItemHomeButtonChildBinding,
            data: HomeButtonBean,
            position: Int
        ) {
            // A null icon skips the Coil request, so no image is loaded into iv0 for that item.
            data.icon?.let {
                Coil.imageLoader(binding.iv0.context).enqueue(
                    ImageRequest.Builder(binding.iv0.context).data(it).target(binding.iv0).build()
                )

            }
            binding.tv0.text = data.title

            onClick(binding.cl, binding, data, position)

        }
    }

}
