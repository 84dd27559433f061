/*
 * Shows the home recommendation screen as a RecyclerView of view holders: a banner holder first,
 * then one list holder per recommend entry that has a style type, then a footer holder. init shows
 * the lists cached in shared preferences and then calls refresh, which asks the view model for
 * fresh data. A successful getRecommend callback writes both lists back under the same keys and
 * rebuilds the holders through initHolder. The item decoration records the banner's height, and
 * the scroll listener reports that height and the scroll offset through onScrollChangeListener.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.graphics.Rect
import android.view.View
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
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SizeUtils.px
import com.melvitix.tools.utils.ViewUtils.getStatusBarHeight
import com.valnobex.comic.databinding.FragmentHomeRecommendBinding
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Recommend
import com.valnobex.comic.mvvm.model.bean.RecommendChild
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeBottomViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeRecommendBannerViewHolder
import com.valnobex.comic.mvvm.view.adapter.viewholder.HomeRecommendListViewHolder
import com.valnobex.comic.mvvm.viewmodel.HomeRecommendViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeRecommendFragment : BaseFragment<FragmentHomeRecommendBinding>(), HomeContract.HomeRecommendView {

    override val binding by inflater(FragmentHomeRecommendBinding::inflate)
    /**
     * Created on first use; build receives this fragment, which implements the getRecommend and
     * onFail callbacks.
     */
    private val viewModel: HomeContract.HomeRecommendViewModel by lazy { ViewModelProvider(this).get(HomeRecommendViewModelImpl::class.java).apply { build(this@HomeRecommendFragment) } }

    private var bannerList: List<BannerInfo>? = null
    private var recommendList: List<RecommendChild>? = null

    private lateinit var adapter: BaseMultipleRecyclerViewAdapter

    /**
     * Lazy, so it is first built with whatever bannerList holds at that moment; initHolder sets
     * its data again on every rebuild, so later lists still reach it.
     */
    private val bannerViewHolder: HomeRecommendBannerViewHolder by lazy {
        HomeRecommendBannerViewHolder(
                requireActivity,
                bannerList
        )
    }
    private val holderList = mutableListOf<BaseMultipleViewHolder<*, *>>()

    var onScrollChangeListener: ((height: Int, y: Int) -> Unit)? = null

    override fun init() {
        // Restore the last cached banner and recommend lists before the network refresh
        bannerList = SharedPreferencesUtils.sharedPreferences.getString(javaClass.name + "banner", "")?.let {
            // With no cache, Gson turns the empty default string into null, and malformed JSON is
            // caught, so in both cases the list stays null instead of failing init.
            try {
                Gson().fromJson<List<BannerInfo>>(it, object : TypeToken<List<BannerInfo>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        recommendList = SharedPreferencesUtils.sharedPreferences.getString(javaClass.name + "recommend", "")?.let {
            try {
                Gson().fromJson<List<RecommendChild>>(it, object : TypeToken<List<RecommendChild>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        binding.rv.setLayoutManager(LinearLayoutManager(requireContext))
        adapter = object : BaseMultipleRecyclerViewAdapter(requireContext) {}
        binding.rv.setAdapter(adapter)

        // Must run after the adapter is set, because initHolder passes the holders to adapter.set.
        initHolder()

        refresh()
    }

    override fun setListeners() {
        binding.sl.setRefreshEnabled(true)
            .setOnRefresh { refresh() }
            .setOnOutOfBounds { if (it >= 0f) EventUtils.post(BaseEvent(125, it)) }
        binding.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Reports only while the banner at adapter position 0 is the top visible child;
                // -top is how far it has scrolled up, so a top of -120 gives y = 120.
                val rvChild = recyclerView.getChildAt(0)
                if (null != rvChild && recyclerView.getChildAdapterPosition(rvChild) == 0) {
                    onScrollChangeListener?.invoke(bannerHeight, -rvChild.top)
                }
            }
        })
        binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)

                val index = parent.getChildAdapterPosition(view)
                // For the banner item, adds top padding of the status bar height plus 77f.px and a
                // bottom offset of 32f.px. It also stores the view's current height for the scroll
                // listener, which is 0 before the first layout.
                if (adapter.data[index] is HomeRecommendBannerViewHolder) {
                    view.setPadding(0, (getStatusBarHeight(requireContext) + 77f.px).toInt(), 0, 0)
                    outRect.bottom = 32f.px.toInt()
                    bannerHeight = view.height
                }
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        if (event.code == 135) {
            refresh()
        }
    }

    /**
     * Last banner height seen by the item decoration; it stays 0 until the banner has been laid
     * out.
     */
    private var bannerHeight = 0

    override fun onClick(view: View) {

    }

    private fun refresh() {
        viewModel.getRecommend(1)
    }

    private fun initHolder() {

        // Rebuilt from scratch on each call, so cached and refreshed holders never pile up.
        holderList.clear()
        bannerViewHolder.data = bannerList
        holderList.add(bannerViewHolder)

        // With a null recommend list, only the banner holder is shown and no footer is added.
        recommendList?.let {

            it.forEach { child ->

                val styleType = child.styleType ?: return@forEach
                // Entries with a null styleType are skipped.
                holderList.add(HomeRecommendListViewHolder(child, styleType))
            }

            holderList.add(HomeBottomViewHolder("我也是有底线的"))
        }

        binding.rv.cancelOnceAnimation()

        if (holderList.isNotEmpty()) {
            adapter.set(holderList)
        }
    }

    override fun getRecommend(bean: Bean<Recommend>) {
        // Any other code leaves the current lists, cache and holders unchanged.
        if (bean.code == 200) {
            recommendList = bean.data?.recommendList
            SharedPreferencesUtils.put(javaClass.name + "recommend", recommendList)

            bannerList = bean.data?.banner
            SharedPreferencesUtils.put(javaClass.name + "banner", bannerList)

            initHolder()
        }
    }

    override fun onFail(e: Throwable) {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Forwards visibility changes to the banner holder, creating it first if it has not been
        // used yet.
        bannerViewHolder.onHiddenChanged(hidden)
    }
}
