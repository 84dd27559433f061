/*
 * Hosts a hot page and a recommend page in a ViewPager under a TabLayout, and keeps the top bar's
 * look in step with whichever page is showing. Each page reports its scroll to alpha(), which
 * turns it into a 0..1 fade value, stores that value per page and passes it to initTab. initTab
 * swaps the icons and text colours when the value crosses 0.5 and sets the bar background alpha.
 * Selecting a tab replays that page's stored fade, logs a page show, posts event 101 and may show
 * a one-time interstitial. setListeners indexes the fragments list that init fills.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.google.android.material.tabs.TabLayout
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.BaseFragmentAdapter
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils.paddingTopByStatusBar
import com.valnobex.comic.R
import com.valnobex.comic.constant.AdConstant
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.FragmentHomeBinding
import com.valnobex.comic.mvvm.contract.AdContract
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.activity.CategoryActivity
import com.valnobex.comic.mvvm.view.activity.SearchActivity
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import com.valnobex.comic.mvvm.view.listener.OnTabSelectedListener
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.viewmodel.AdViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/*
 * HomeFragment 是用来做切换 HomeHotFragment 和 HomeRecommendFragment的 承载页
 * 切换的过程中，需要动态修改TabLayout的制定item的大小
 * 另外需要根据滚动来改变Toolbar的样式
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(),AdContract.AdView {

    /**
     * The binding is inflated lazily on first access, and the getter then returns that same
     * instance each time.
     */
    private val bindingLazy = inflater(FragmentHomeBinding::inflate)
    override val binding: FragmentHomeBinding get() {
        return bindingLazy.value
    }

    /**
     * The index matches the tab position, so this order must match the order in which init adds
     * the fragments.
     */
    private val titles = arrayOf("热门", "推荐")
    private var fragmentPagerAdapter: BaseFragmentAdapter? = null
    var fragments = mutableListOf<Fragment>()  //ViewPager的数据
    /**
     * Set by onTabSelected. onTabUnselected reads it to hide the page recorded as last selected.
     */
    var position = 0 //TabLayout选中的页面
    private var isDark = false //是否是dark模式
    var homeHotFragmentAlpha = 0f  //第一个fragment中toolbar background 的 alpha 值
    var homeRecommendFragmentAlpha = 0f //第二个fragment中toolbar background 的 alpha 值
    var onScrollChangeListener: ((height: Int, scrollY: Int) -> Unit)? = null //滑动接口
    /**
     * This is the stored fade of the current page. Any position other than 0 or 1 gives 0.
     */
    val alpha:Float get() = when (position) {
        0 -> homeHotFragmentAlpha
        1 -> homeRecommendFragmentAlpha
        else -> 0f
    }
    /**
     * Created on first access, with this fragment passed to build as the view that receives getAD
     * and onFail.
     */
    private val viewModel:AdContract.AdViewModel by lazy { ViewModelProvider(this)[AdViewModelImpl::class.java].apply { build(this@HomeFragment) } }

    private val homeRecommendFragment by lazy { HomeRecommendFragment() }
    private val homeHotFragment by lazy { HomeHotFragment() }


    override fun init() {
        Constant.userInfo.observe(this){ userInfo = it.data }
        initStatus()
        // Top padding equal to the status bar height, so the bar draws below it.
        binding.fl.paddingTopByStatusBar()
        fragments.add(homeHotFragment)
        fragments.add(homeRecommendFragment)
        fragmentPagerAdapter = object : BaseFragmentAdapter(requireActivity) {}
        binding.vp.run {
            adapter = fragmentPagerAdapter
            fragmentPagerAdapter?.set(fragments)
            // With two fragments this is 2, so both pages stay alive and keep their scroll state
            // when you switch tabs.
            offscreenPageLimit = fragments.size
        }
        binding.tl.setupWithViewPager(binding.vp) { tab, i -> tab.text = titles[i] }


    }

    override fun setListeners() {
        binding.ivSearch.setOnClickListener(this)
        binding.ivSort.setOnClickListener(this)
        val onTabSelectedListener = object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                position = tab.position
                //设置TabLayout的Item位移动画
                tab.view.animate().run {
                    // The selected tab grows to 1.3x and rises 6 pixels. onTabUnselected reverses
                    // this back to 1x and 0.
                    scaleX(1.3f);scaleY(1.3f);translationY(-6f);start()
                }
                //显示VP
                fragments[position].onHiddenChanged(false)
                //通知当前选中的页面
                EventUtils.post(BaseEvent(101,position))
                //根据显示VP的类型 展示广告 并进行埋点
                when (position) {
                    0 -> {
                        DFUtil.pageShow("hotShow")
                        // A stored fade of, for example, 0.6 gives dark icons and text. A fade of
                        // 0.3 keeps them light.
                        initTab(homeHotFragmentAlpha > 0.5f, homeHotFragmentAlpha)
                        showInterstitial(AdConstant.hotAd)
                    }
                    1 ->{
                        DFUtil.pageShow("recommendShow")
                        initTab(homeRecommendFragmentAlpha > 0.5f,homeRecommendFragmentAlpha);
                        showInterstitial(AdConstant.tanmeiAd)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                //设置TabLayout的Item位移动画
                tab?.view?.animate()?.run { scaleX(1f);scaleY(1f);translationY(0f);start() }
                //隐藏VP
                fragments[position].onHiddenChanged(true)
            }
        }
        // Added before the posted call below, so later user selections also go through the same
        // listener.
        binding.tl.addOnTabSelectedListener(onTabSelectedListener)  //给TabLayout 添加 page 的监听事件
        binding.run {
            // Posted so that tab 0 is handled after the views are laid out. This is what gives the
            // first page its page-show log, its bar style and its interstitial without any user
            // tap.
            root.post(Runnable {
                //设置默认显示
                onTabSelectedListener.onTabSelected(binding.tl.getTabAt(0));
            })
        }
        // Each page's scroll is tagged 0 or 1, so alpha() stores the fade against the right page.
        homeHotFragment.onScrollChangeListener = { height, scrollY ->
            alpha(height, scrollY,0) }
        homeRecommendFragment.onScrollChangeListener = { height, scrollY ->
            alpha(height, scrollY,1); }
    }

    /** 设置DragView的显隐 */
    fun changeDragView(status: Int) {
        binding.dragView.visibility = if (status == 1) View.VISIBLE else View.GONE
    }

    /** 修改 TabLayout 的样式，在Dark情况下，显示为 Dark 模式 */
    fun initTab(dark:Boolean, alpha: Float) {
        // isDark records the last mode, so images and colours are only reset when the mode flips.
        // The background alpha is applied on every call.
        if (dark) {
            //如果为 dark && 之前不是 dark
            if (!isDark) {
                //切图标颜色
                binding.run {
                    ivSearch.setImageResource(R.mipmap.icon_search_black);
                    ivSort.setImageResource(R.mipmap.icon_sort_black)
                }
                //切Tab颜色
                val color = ContextCompat.getColor(requireContext, R.color._232323);
                binding.tl.setTabTextColors(color, color)
            }

        } else {
            //如果不为 dark && 之前是 dark
            if (isDark) {
                //切图标颜色
                binding.run {
                    ivSearch.setImageResource(R.mipmap.icon_search_white)
                    ivSort.setImageResource(R.mipmap.icon_sort_white)
                }
                //切Tab颜色
                val color = ContextCompat.getColor(requireContext, R.color.white);
                binding.tl.setTabTextColors(color, color)
            }
        }
        //设置 toolbar 背景的 alpha
        binding.fl.alpha = alpha
        //记录当前模式
        this.isDark = dark
    }

    /** 滑动变颜色 alpha 渐变 */
    fun alpha(height: Int, scrollY: Int, fragmentType: Int) {
        // Posted so that binding.fl has a measured height before it is subtracted.
        binding.fl.post {
            //顶部栏目
            val alpha = height - binding.fl.height
            val p = scrollY * 1f / alpha
            val aaa = if (p > 1) 1f else p
            when (fragmentType) {
                0 -> homeHotFragmentAlpha = aaa
                1 -> homeRecommendFragmentAlpha = aaa
            }
            initTab(aaa > 0.5f, aaa)
            // The outer listener gets the raw height and scrollY, not the computed fade.
            onScrollChangeListener?.invoke(height, scrollY)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_search -> {
                // Launches from whatever activity ActivityUtils reports as current. If there is
                // none, nothing happens.
                ActivityUtils.getCurrentActivity()?.let {
                    it.startActivity(Intent(it, SearchActivity::class.java))
                }
            }
            R.id.iv_sort -> {
                ActivityUtils.getCurrentActivity()?.let {
                    it.startActivity(Intent(it, CategoryActivity::class.java))
                }

            }
        }
    }



    /**
     * Delivered on the main thread, so the view changes below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // Re-reads the teenager status, for example after it is switched elsewhere.
            124 -> {
                initStatus()
            }
            125 -> {
                // Code 125 must carry a Float. A value of 100 gives 0.5, so the tabs show at alpha
                // 0.5. Any value of 200 or more hides them fully.
                val alpha = event.data as Float / 200
                binding.tl.alpha = 1-(if (alpha > 1) 1f else alpha)
            }
        }
    }

    /** 用户信息 */
    private var userInfo: UserInfo? = null
    /**
     * Shows an interstitial at most once per ad key. The record is kept in the shared
     * AdConstant.interstitialShownMap, so a key already marked is skipped even across fragment
     * instances.
     */
    fun showInterstitial(adKey:String){
        //1.判断是否需要广告
        if (!UserUtils.isHasAd()) return
        //2.判断是否已经展示过了
        val pair = adKey to true
        // A missing entry counts as not shown.
        if(AdConstant.interstitialShownMap[pair.first]?:false)return
        //3.未展示过 记录并加载广告
        AdConstant.interstitialShownMap.put(pair.first,pair.second)
        AdLoadUtils.interstitialFullAd(requireActivity,object: AdCallBackByAdMobile<GMInterstitialFullAd> {
            override fun onAdClose(ad: AdObject<GMInterstitialFullAd>?) {
                super.onAdClose(ad)
                // The ad object is released once the user closes it.
                ad?.destroyAd()
            }
        })
    }

    /** 是否开启青少年模式 */
    private fun initStatus(){
        // Covers the page with the teenager-mode overlay while TeenagerUtil.teenagerStatus is
        // true.
        binding.includeTeenager.cl.visibility = if (TeenagerUtil.teenagerStatus) View.VISIBLE else View.GONE
    }

    override fun onFail(e: Throwable) {
    }
    override fun getAD(bean: Bean<List<AD>>) {
        // Only code 200 with a non-empty list does anything. Only the first ad is used, both for
        // the icon and for the click target, which is tagged "floating".
        if (bean.code==200){
            bean.data?.takeIf { it.isNotEmpty() }?.let { item ->
                binding.dragView.load(item[0].icon)
                binding.dragView.clickIcon = {
                    SkipUtil.skip(item[0],"floating")
                }
            }
        }
    }

}
