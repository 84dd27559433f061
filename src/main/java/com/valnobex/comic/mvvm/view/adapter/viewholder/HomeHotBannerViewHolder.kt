/*
 * Hosts the home page's hot banner. show wraps each BannerInfo in a HomeHotBannerChildViewHolder,
 * gives the pages to binding.banner starting at currentPage with delay(5000L), and sends clicks to
 * SkipUtil.skip for the clicked item. Each selected page is stored in currentPage so a later show
 * reopens there. onHiddenChanged stops or starts the banner according to visibility.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeHotBannerBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.view.utils.SkipUtil

class HomeHotBannerViewHolder(
    val activity: FragmentActivity,
    data: List<BannerInfo>?
) : BaseMultipleViewHolder<ItemHomeHotBannerBinding, List<BannerInfo>?>(
    data
) {

    /**
     * currentPage lives as long as this holder, so repeated show calls pass the last selected page
     * back to set.
     */
    private var currentPage = 0
    override var layout: Int = R.layout.item_home_hot_banner

    override fun setViewBinding(view: View): ItemHomeHotBannerBinding {

        return ItemHomeHotBannerBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemHomeHotBannerBinding,
        data: List<BannerInfo>?,
        position: Int
    ) {

        // A null list leaves the banner as it was.
        data ?: return;

        binding.banner.set(data.map {
            HomeHotBannerChildViewHolder(it)
        }, currentPage).delay(5000L)
            .onItemClicked { _, _, position -> SkipUtil.skip(data[position]) }
            .onPageSelected {
                currentPage = it
            }

    }

    fun onHiddenChanged(hidden: Boolean) {
        binding.banner.run {
            // post defers stop or start to a later pass of the UI thread's message queue.
            post {
                if (hidden) {
                    stop()
                } else {
                    // activity is used only here, as the argument to start.
                    start(activity)
                }
            }
        }
    }
}
