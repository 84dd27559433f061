/*
 * Shows a paged, pull-to-refresh comic list for the id and title in the intent extras. Requests go
 * through the view model, which answers through getMoreList or onFail. page holds the last
 * requested page and is rolled back on failure. Page one replaces all rows and is cached in shared
 * preferences, and that cache seeds the list during setup. Later pages go above a fixed footer
 * row.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.databinding.ActivitySeeMoreBinding
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeBottomViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.SeeMoreViewHolder
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.viewmodel.HomeSeeMoreViewModelImpl

class SeeMoreActivity : BaseActivity<ActivitySeeMoreBinding>(), HomeContract.HomeSeeMoreView {

    override val binding: ActivitySeeMoreBinding by inflate(ActivitySeeMoreBinding::inflate)
    private val viewModel: HomeContract.HomeSeeMoreViewModel by lazy {
        // Built with this activity as its view, so results arrive in getMoreList and onFail.
        ViewModelProvider(this)[HomeSeeMoreViewModelImpl::class.java].apply { build(this@SeeMoreActivity) }
    }
    private var title: String? = null
    private var id: String? = null
    private val adapter: BaseMultipleRecyclerViewAdapter by lazy {
        object : BaseMultipleRecyclerViewAdapter(getActivity()) {}
    }
    private val holderList = mutableListOf<BaseMultipleViewHolder<*, *>>()
    private var page = 1
    /**
     * Holds only the most recent page's items, or the cached first page before any response
     * arrives.
     */
    private var bannerInfoList: List<BannerInfo>? = null

    override fun init() {
        intent.extras?.apply {
            title = getString("title")
            id = getString("id")
            binding.tvTitle.text = title
        }

        binding.rv.layoutManager = LinearLayoutManager(getActivity())
        binding.rv.adapter = adapter
        binding.rv.itemAnimator = null

        refresh()

        showInterstitial()
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }

        // Only comic rows react to clicks; the footer row is ignored.
        adapter.setOnItemClick { _, viewHolder ->
            if (viewHolder is SeeMoreViewHolder) {
                viewHolder.data?.apply {
                    SkipUtil.skip(this)
                }
            }
        }

        binding.sl.setRefreshEnabled(true)
            .setLoadMoreEnabled(true)
            .setOnRefresh {
                refresh()
            }
            .setOnLoadMore {
                load()
            }

        // Show the list cached from the last first-page load until fresh data arrives
        bannerInfoList = SharedPreferencesUtils.getSharedPreferences().getString("${this.javaClass.name}comicList", "")?.let {
            try {
                Gson().fromJson<List<BannerInfo>>(it, object : TypeToken<List<BannerInfo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        initHolder()
    }

    private fun initHolder() {
        bannerInfoList?.forEach {
            holderList.add(SeeMoreViewHolder(it))
        }

        // The footer is always added last, which lets load insert new pages at itemCount - 1.
        holderList.add(HomeBottomViewHolder("到底还是被你发现了！"))

        adapter.set(holderList)
    }

    private fun refresh() {
        page = 1
        id?.apply {
            viewModel.getMoreList(this, page, 30)
        }
    }

    private fun load() {
        // Advances before requesting; onFail or a non-200 reply steps it back. For example, a
        // failed page 3 returns page to 2, so the next load retries 3.
        page += 1
        id?.apply {
            viewModel.getMoreList(this, page, 30)
        }
    }

    override fun onFail(e: Throwable) {
        // Never drops below 1, since a failed refresh leaves page at 1.
        if (page > 1) {
            page -= 1
        }
    }

    override fun getMoreList(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200) {
            bean.data?.apply {
                bannerInfoList = this

                // A first page rebuilds the list from scratch, then caches it for the next time
                // listeners are set up.
                if (page == 1) {
                    holderList.clear()
                    initHolder()
                    SharedPreferencesUtils.put("${this@SeeMoreActivity.javaClass.name}comicList", bannerInfoList)
                }
                else {
                    val list = mutableListOf<BaseMultipleViewHolder<*, *>>()
                    bannerInfoList?.forEach {
                        list.add(SeeMoreViewHolder(it))
                    }
                    // Inserts just above the footer. For example, 30 rows plus the footer give a
                    // count of 31, so new rows start at position 30.
                    adapter.add(adapter.itemCount - 1, list)
                }
            }
        }
        else if (page > 1) {
            page -= 1
        }
    }

    private fun showInterstitial() {
        AdLoadUtils.interstitialFullAd(getActivity(), object : AdCallBackByAdMobile<GMInterstitialFullAd> {
            override fun onAdClose(ad: AdObject<GMInterstitialFullAd>?) {
                super.onAdClose(ad)
                // Releases the interstitial after it closes; a null ad is skipped.
                ad?.destroyAd()
            }
        })
    }

    override fun onClick(v: View?) {

    }
}
