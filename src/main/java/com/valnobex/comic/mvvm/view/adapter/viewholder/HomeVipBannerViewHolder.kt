/*
 * Shows a card-style banner of VIP items. show wraps each BannerInfo in a
 * HomeVipBannerChildViewHolder and sets up the banner with a 5 * 1000 = 5000 delay, a card page
 * transformer, a click handler and a page listener. The last selected page is kept in currentPage,
 * so a rebind resumes there. The host calls onHiddenChanged when visibility changes, which stops
 * or restarts the banner.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeVipBannerBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.melvitix.tools.widget.banner.BannerTransformer

class HomeVipBannerViewHolder(val activity: FragmentActivity, data: List<BannerInfo>?) :
    BaseMultipleViewHolder<ItemHomeVipBannerBinding, List<BannerInfo>?>(data) {
    override var layout: Int = R.layout.item_home_vip_banner

    override fun setViewBinding(view: View): ItemHomeVipBannerBinding =
        ItemHomeVipBannerBinding.bind(view)

    /**
     * This value survives across show calls. It starts at 0 and is updated by onPageSelected.
     */
    private var currentPage = 0

    override fun show(
        context: Context,
        binding: ItemHomeVipBannerBinding,
        data: List<BannerInfo>?,
        position: Int
    ) {
        // With null data, the banner is not configured at all.
        data?.let { list ->
            val views = list.map { HomeVipBannerChildViewHolder(it) }

            // The child holders are built in list order, so the clicked index looks up the
            // matching BannerInfo in list.
            binding.banner.set(views, currentPage)
                .delay(5 * 1000.toLong())
                .onPageTransformer { page, position ->
                    BannerTransformer.transformerCard2(
                        page,
                        position
                    )
                }
                .onItemClicked { view, _, index ->
                    SkipUtil.skip(list[index])
                }
                .onPageSelected {
                    currentPage = it
                }
        }
    }

    fun onHiddenChanged(hidden: Boolean) {
        binding.banner.run {
            // The change is posted to the banner view's queue, so stop or start runs after the
            // work already queued there, not inside the caller.
            post {
                if (hidden) stop()
                else start(activity)
            }
        }
    }
}
