/*
 * Shows the VIP section as one vertical list made of a header image, a banner and recommended
 * items, ending in a footer row. On start it first builds the list from the banner and recommend
 * lists last saved in shared preferences, then asks the view model for fresh data. A successful
 * response replaces both lists, saves them again and rebuilds the list. The bannerList and
 * recommendList fields are the shared state between the cache, the network result and initHolder,
 * which always rebuilds every row from them. Events from the event bus can re-check the teenager
 * overlay or start a new request.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.graphics.Rect
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseExtension.cancelOnceAnimation
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.FragmentHomeVipBinding
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Recommend
import com.valnobex.comic.mvvm.model.bean.RecommendChild
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeBottomViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeVipBannerViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeVipListViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeVipTopViewHolder
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import com.valnobex.comic.mvvm.viewmodel.HomeRecommendViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * vip 专区
 * @constructor Create empty Vip fragment
 */
class VipFragment : BaseFragment<FragmentHomeVipBinding>(),HomeContract.HomeRecommendView {

    override val binding: FragmentHomeVipBinding by inflater(FragmentHomeVipBinding::inflate)
    /**
     * Created on first use, and build is called once with this fragment at that point; responses
     * come back through getRecommend and onFail.
     */
    private val viewModel: HomeContract.HomeRecommendViewModel by lazy {
        ViewModelProvider(this)[HomeRecommendViewModelImpl::class.java]
            .apply { build(this@VipFragment) }
    }

    /**
     * Null when nothing was cached, when the cached text fails to parse, or when a response had no
     * banner.
     */
    private var bannerList: List<BannerInfo>? = null
    private var recommendList: List<RecommendChild>? = null

    private lateinit var adapter: BaseMultipleRecyclerViewAdapter

    /**
     * Made once and reused on every rebuild, so its data is set again in initHolder rather than
     * relying on the list captured here.
     */
    private val bannerViewHolder by lazy {
        HomeVipBannerViewHolder(
            requireActivity,
            bannerList,
        )
    }

    private val holderList = mutableListOf<BaseMultipleViewHolder<*, *>>()

    override fun init() {
        // The false argument is passed to StatusBarUtils.setStatusBarLight to set this screen's
        // status bar style.
        StatusBarUtils.setStatusBarLight(requireActivity, false)
        // Restore the last cached banner and recommend lists
        bannerList = SharedPreferencesUtils.sharedPreferences.getString("${javaClass.name}banner", "")?.let {
            // Any parse error is printed and turns into null, so a corrupt cache just leaves that
            // part of the list empty.
            try { Gson().fromJson<List<BannerInfo>>(it, object : TypeToken<List<BannerInfo>>() {}.type) } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        recommendList = SharedPreferencesUtils.sharedPreferences.getString("${javaClass.name}recommend", "")?.let {
            try { Gson().fromJson<List<RecommendChild>>(it, object : TypeToken<List<RecommendChild>>() {}.type) } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        binding.rv.layoutManager = LinearLayoutManager(requireContext)
        adapter = object : BaseMultipleRecyclerViewAdapter(requireContext) {}
        binding.rv.adapter = adapter

        // With no animator, replacing the whole list does not run item change animations.
        binding.rv.itemAnimator = null

        // The adapter must already be attached here, because initHolder fills it with the cached
        // rows before refresh returns.
        initStatus()
        initHolder()

        refresh()
    }

    override fun setListeners() {
        binding.sl.setRefreshEnabled(true).setOnRefresh { refresh() }
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Spacing is chosen by the row's holder type: the header gets 32 above and 16
                // below, the banner 16 below, and every other row none.
                val holder = adapter.data[position] as BaseMultipleViewHolder<*, *>
                when (holder) {
                    is HomeVipTopViewHolder -> {
                        outRect.top = SizeUtils.getPx(32f).toInt()
                        outRect.bottom = SizeUtils.getPx(16f).toInt()
                    }
                    is HomeVipBannerViewHolder -> {
                        outRect.bottom = SizeUtils.getPx(16f).toInt()
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwarded to the banner holder so it can react when this fragment is hidden or shown,
        // and this creates the holder if it did not exist yet.
        bannerViewHolder.onHiddenChanged(hidden)
    }

    private fun refresh() {
        // 4: vip recommend type
        viewModel.getRecommend(4)
    }

    private fun initHolder() {
        // Every call rebuilds from scratch; the header and banner rows are always added, even with
        // no data.
        holderList.clear()
        bannerViewHolder.data = bannerList
        holderList.add(HomeVipTopViewHolder(R.mipmap.icon_home_vip_top))
        holderList.add(bannerViewHolder)
        recommendList?.let { list ->
            list.forEach {
                // A child with a null styleType is skipped and the loop goes on to the next one.
                holderList.add(HomeVipListViewHolder(it, it.styleType ?: return@forEach))
            }
            // The footer row is added only when a recommend list exists, even if that list is
            // empty.
            holderList.add(HomeBottomViewHolder("我也是有底线的"))
        }
        binding.rv.cancelOnceAnimation()
        if (!holderList.isNullOrEmpty()) adapter.set(holderList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // 124 re-checks the teenager overlay and 135 requests the data again; the handler runs
            // on the main thread, so it can touch views directly.
            124 -> initStatus()

            135 -> refresh()
        }
    }

    override fun getRecommend(bean: Bean<Recommend>) {
        // Any code other than 200 is ignored, so the rows already shown stay as they are.
        if (bean.code != 200) return
        recommendList = bean.data?.recommendList
        SharedPreferencesUtils.put("${this::class.java.name}recommend", recommendList)
        bannerList = bean.data?.banner
        SharedPreferencesUtils.put("${this::class.java.name}banner", bannerList)
        // Example: three children, one without styleType, give five rows: header, banner, two list
        // rows and the footer.
        initHolder()
    }

    override fun onFail(e: Throwable) {

    }

    private fun initStatus() {
        // The teenager overlay is shown only while TeenagerUtil reports teenager status on.
        binding.includeTeenager.cl.isVisible = TeenagerUtil.teenagerStatus
    }
}
