/*
 * Turns a list of BannerInfo into the home recommend banner. It builds one child holder per entry,
 * then sets up the banner with a 5000 ms delay, a card page transformer and click routing to
 * SkipUtil. The index of the selected page is kept in p and passed back into set on the next bind.
 * onHiddenChanged stops or restarts the banner when the host is hidden or shown again.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.widget.banner.BannerTransformer
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemHomeRecommendBannerBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.view.utils.SkipUtil

class HomeRecommendBannerViewHolder(val activity: FragmentActivity, data: List<BannerInfo>?) :
    BaseMultipleViewHolder<ItemHomeRecommendBannerBinding, List<BannerInfo>?>(data) {
    override var layout = R.layout.item_home_recommend_banner

    override fun show(
        context: Context,
        binding: ItemHomeRecommendBannerBinding,
        data: List<BannerInfo>?,
        position: Int
    ) {
        data?.let {
            // Children are built in list order, so the page index from a click indexes data
            // directly.
            val views = data.map { bannerInfo ->
                HomeRecommendBannerChildViewHolder(bannerInfo)
            }
            binding.banner.run {
                set(views, p).delay(5000).onPageTransformer { page, position ->
                    BannerTransformer.transformerCard1(
                        page,
                        position
                    )
                }.onItemClicked { _, _, p1 ->
                    SkipUtil.skip(data[p1])
                }.onPageSelected {
                    // Saves the shown page so the next show call passes it to set.
                    p = it
                }
            }
        }
    }

    /**
     * Uses the bound binding, so it must run only after the holder has been bound. Posting defers
     * stop or start until the banner's queued work has run.
     */
    fun onHiddenChanged(hidden: Boolean) {
        binding.banner.run {
            post {
                if (hidden) {
                    stop()
                } else {
                    start(activity)
                }
            }
        }
    }

    /**
     * Index of the last selected page. It starts at 0 and stays in this holder across show calls.
     */
    private var p = 0
    var getActivity: (() -> FragmentActivity)? = null
    override fun setViewBinding(view: View): ItemHomeRecommendBannerBinding {
        return ItemHomeRecommendBannerBinding.bind(view)
    }

}
