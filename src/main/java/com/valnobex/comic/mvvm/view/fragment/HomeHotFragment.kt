/*
 * Shows a two-column home feed made of a banner, a button row, one card per recommended entry and
 * a footer. On start it restores the last banner and recommend lists saved in SharedPreferences as
 * JSON, builds the list from them, and then asks the view model for fresh data. The view model
 * reports back through getRecommend, which stores the new lists, saves them again and rebuilds
 * every row. Scrolling of the banner row is passed to onScrollChangeListener, using a banner
 * height that the item decoration records.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.databinding.FragmentHomeHotBinding
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Recommend
import com.valnobex.comic.mvvm.view.adapter.HomeFragmentAdapter
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeBottomViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeButtonViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeHotBannerViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeHotDataListViewHolder
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.viewmodel.HomeRecommendViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeHotFragment : BaseFragment<FragmentHomeHotBinding>(), HomeContract.HomeRecommendView {
    override val binding: FragmentHomeHotBinding by inflater(FragmentHomeHotBinding::inflate)

    private val adapter: BaseMultipleRecyclerViewAdapter by lazy {
        HomeFragmentAdapter(requireContext)
    }
    private val viewModel: HomeContract.HomeRecommendViewModel by lazy {
        // build receives this fragment, so the view model can deliver its results to getRecommend
        // and onFail.
        ViewModelProvider(this).get(HomeRecommendViewModelImpl::class.java).apply { build(this@HomeHotFragment) }
    }
    /**
     * Created once and reused on every rebuild, so hidden-state changes always reach the same
     * banner holder.
     */
    private val bannerViewHolder by lazy { HomeHotBannerViewHolder(requireActivity, null) }
    private val holderList = mutableListOf<BaseMultipleViewHolder<*, *>>()
    private var bannerList: List<BannerInfo>? = null
    private var recommendList: List<BannerInfo>? = null
    var onScrollChangeListener: ((Int, Int) -> Unit)? = null

    /**
     * Stays 0 until the item decoration has measured the banner row.
     */
    private var bannerHeight = 0

    override fun init() {
        // Show the cached lists first, then refresh from the server
        bannerList = SharedPreferencesUtils.sharedPreferences.getString(javaClass.name + "banner", "")?.run {
            // A missing key returns the empty default, which Gson parses to null; malformed JSON
            // throws and is also turned into null, so the list then starts empty.
            try {
                Gson().fromJson<List<BannerInfo>>(
                    this, object : TypeToken<List<BannerInfo>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        recommendList = SharedPreferencesUtils.sharedPreferences.getString(javaClass.name + "recommend", "")?.run {
            try {
                Gson().fromJson<List<BannerInfo>>(
                    this, object : TypeToken<List<BannerInfo>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        binding.rv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rv.adapter = adapter
        initHolder()
        refresh()
    }

    /**
     * Called from init with cached data and again after each good server reply, so both lists are
     * cleared first to keep rows from being added twice.
     */
    private fun initHolder() {
        adapter.clear()
        holderList.clear()
        bannerViewHolder.data = bannerList
        holderList.add(bannerViewHolder)
        holderList.add(HomeButtonViewHolder())
        // A null recommendList adds no cards, and only the banner, button row and footer remain.
        recommendList?.forEach {
            holderList.add(HomeHotDataListViewHolder(it))
        }
        holderList.add(HomeBottomViewHolder("我也是有底线的"))
        adapter.set(holderList)
    }

    private fun refresh() {
        viewModel.getRecommend(2)
    }

    override fun setListeners() {
        // A pull refresh repeats the same request as refresh(); an out-of-bounds offset of zero or
        // more is posted as event code 125.
        binding.sl.setRefreshEnabled(true).setOnRefresh {
            viewModel.getRecommend(2)
        }.setOnOutOfBounds {
            if (it >= 0f) {
                EventUtils.post(BaseEvent(125, it))
            }
        }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The offset is reported only while adapter position 0, the banner, is the first
                // visible child. For example, a banner top of -150 reports 150 together with the
                // banner height.
                recyclerView.getChildAt(0)?.let {
                    if (recyclerView.getChildAdapterPosition(it) == 0) {
                        onScrollChangeListener?.invoke(bannerHeight, -it.top)
                    }
                }
            }
        })

        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Offsets are computed again on each layout, which also keeps bannerHeight current
                // whenever the banner row is laid out.
                val position = parent.getChildAdapterPosition(view)
                val holder = adapter.data[position]
                when (holder) {
                    is HomeHotDataListViewHolder -> {
                        // Outer margin on the left column's left side and the right column's right side
                        view.layoutParams.apply {
                            // The left column (spanIndex 0) gets the 12f margin on its left and
                            // the other column gets it on its right, so inner gaps stay unpadded
                            // here.
                            if ((this as StaggeredGridLayoutManager.LayoutParams).spanIndex == 0) {
                                outRect.left = SizeUtils.getPx(12f).toInt()
                            } else {
                                outRect.right = SizeUtils.getPx(12f).toInt()
                            }
                        }
                    }
                    is HomeHotBannerViewHolder -> {
                        bannerHeight = view.height
                    }
                }
            }
        })

        // Only data-list cards react to a click, by handing their entry to SkipUtil.skip; a card
        // with null data does nothing.
        adapter.setOnItemClick { _, holder ->
            when (holder) {
                is HomeHotDataListViewHolder -> {
                    holder.data?.apply {
                        SkipUtil.skip(this)
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread, so refresh() and the list rebuild it leads to run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            135 -> {
                refresh()
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        bannerViewHolder.onHiddenChanged(hidden)
    }

    override fun getRecommend(bean: Bean<Recommend>) {
        // Replies with any other code leave the current rows and the cache unchanged.
        if (bean.code == 200) {
            // hotList replaces the old list even when it is null, while a missing banner keeps the
            // previous banner list and its cached copy.
            recommendList = bean.data?.hotList
            SharedPreferencesUtils.put(javaClass.name + "recommend", recommendList)
            bean.data?.banner?.let {
                bannerList = it
                SharedPreferencesUtils.put(javaClass.name + "banner", bannerList)
            }
            initHolder()
        }
    }

    /**
     * A failed request leaves the rows already shown in place.
     */
    override fun onFail(e: Throwable) {

    }

    override fun onClick(v: View) {

    }
}
