/*
 * Shows one comic's detail screen: it reads the comic id from the launching intent, requests the
 * comic details and the chapter list, and hosts the chapter, info and comment fragments in a
 * tabbed pager. The two responses come back through the view callbacks in either order. Each
 * callback stores its data, passes it to the fragments and calls initCover, which redraws the
 * chapter count once chapters are known. The collect button follows the comic, or asks before
 * unfollowing, through followViewModel. A successful follow may complete a task through
 * taskViewModel, and that result is posted as an event. Login state comes from observing the
 * shared Constant.userInfo.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.setupWithViewPager
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.VibratorUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityComicDetailBinding
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.ShelfContract
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.fragment.ComicDetailChapterFragment
import com.valnobex.comic.mvvm.view.fragment.ComicDetailCommentFragment
import com.valnobex.comic.mvvm.view.fragment.ComicDetailInfoFragment
import com.valnobex.comic.mvvm.view.listener.OnTabSelectedListener
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.view.utils.TaskUtils
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.widget.behavior.ScrollBehavior
import com.valnobex.comic.mvvm.viewmodel.ComicDetailsViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MyTaskViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.ShelfFollowViewModelImpl

class ComicDetailActivity : BaseActivity<ActivityComicDetailBinding>(), ComicContract.ComicDetailsView, ShelfContract.ShelfFollowView, MyContract.MyTaskView {

    /**
     * Tab labels are looked up by index, so their order must match the order in which init adds
     * fragments to fragmentList.
     */
    private val titles = arrayOf("章节", "作品信息", "评论")

    /**
     * Decoded chapter list. It stays null until getChapterList parses a response, and while it is
     * null, reading and the chapter count do nothing.
     */
    private var chapterList: List<ChapterList>? = null

    /**
     * Latest comic details. Its isFollow flag is also changed locally after a follow or unfollow
     * succeeds, so the icon updates without a new request.
     */
    private var comic: Comic? = null

    private val fragmentList = mutableListOf<Fragment>()

    private val adapter by lazy {
        ComicDetailAdapter(getActivity())
    }

    private val scrollBehavior by lazy {
        ScrollBehavior(getActivity(), null)
    }
    /**
     * Each view model is created lazily from a ViewModelProvider scoped to this activity and bound
     * to it with build, so its results come back through this activity's callback overrides.
     */
    private val viewModel: ComicContract.ComicDetailsViewModel by lazy {
        ViewModelProvider(this)[ComicDetailsViewModelImpl::class.java].apply {
            build(this@ComicDetailActivity)
        }
    }

    internal val followViewModel: ShelfContract.ShelfFollowViewModel by lazy {
        ViewModelProvider(this)[ShelfFollowViewModelImpl::class.java].apply {
            build(this@ComicDetailActivity)
        }
    }

    private val taskViewModel: MyContract.MyTaskViewModel by lazy {
        ViewModelProvider(this)[MyTaskViewModelImpl::class.java].apply {
            build(this@ComicDetailActivity)
        }
    }

    /**
     * Stays null until the Constant.userInfo observer delivers a changed user, and the collect
     * button treats null as logged out.
     */
    private var userInfo: UserInfo? = null

    /**
     * Written by the tab listener in setListeners, and falls back to 0 when the selected tab is
     * null.
     */
    private var tabPosition: Int = 0

    /**
     * Empty when the intent carries no comicDetailPageId extra, and the empty id is still sent to
     * the requests.
     */
    var comicId = ""

    override val binding by inflater(ComicDetailActivityBindingClosure2)

    private val comicDetailChapterFragment: ComicDetailChapterFragment by lazy(ComicDetailActivityComicDetailChapterFragmentClosure2)

    private val comicDetailInfoFragment: ComicDetailInfoFragment by lazy(ComicDetailActivityComicDetailInfoFragmentClosure2)

    private val comicDetailCommentFragment: ComicDetailCommentFragment by lazy(ComicDetailActivityComicDetailCommentFragmentClosure2)

    override fun init() {
        // userInfo is replaced only when UserUtils.userInfoIsChange reports a difference from the
        // current value.
        Constant.userInfo.observe(this) {
            if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                userInfo = it.data
            }
        }
        ViewUtils.paddingTopByStatusBar(binding.clHideTitle)
        ViewUtils.paddingTopByStatusBar(binding.fl)
        intent?.extras?.let {
            comicId = it.getString("comicDetailPageId") ?: ""
        }

        // The add order fixes the page indexes: 0 is chapters, 1 is info and 2 is comments,
        // matching titles.
        fragmentList.add(comicDetailChapterFragment)
        fragmentList.add(comicDetailInfoFragment)
        fragmentList.add(comicDetailCommentFragment)

        binding.vp2.adapter = adapter
        adapter.set(fragmentList)
        binding.tl.setupWithViewPager(binding.vp2) { tab, position ->
            tab.setText(titles[position])
        }

        // With three pages the limit is 2, so all three fragments stay created whichever tab is
        // shown, and the callbacks can write into pages that are not visible.
        binding.vp2.offscreenPageLimit = fragmentList.size - 1

        // Both requests start together and may answer in either order, which is why both response
        // callbacks call initCover.
        viewModel.getComicDetails(comicId)
        viewModel.getChapterList(comicId)
        // The comment fragment only needs the id, so it gets it here and not in a response
        // callback.
        comicDetailCommentFragment.comicId = comicId
        // Each call increments Constant.comicDetailOpenCount, so it must run exactly once per
        // init.
        showInterstitial()
    }


    override fun onResume() {
        super.onResume()
        DFUtil.comicDetailShow(comicId)
    }

    override fun onRestart() {
        super.onRestart()
        // Requests the chapters again when the stopped activity returns, so getChapterList
        // rebuilds the list and the count.
        viewModel.getChapterList(comicId)
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.ivCollect.setOnClickListener(this)
        binding.ivDownload.setOnClickListener(this)
        binding.ivExpansion.setOnClickListener(this)
        binding.tvOpenFirst.setOnClickListener(this)
        binding.tl.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tabPosition = tab?.position ?: 0
            }
        })
        // Installs scrollBehavior as the pager's CoordinatorLayout behavior and attaches its
        // scroll listener. The cast throws if the pager's parent layout params are not
        // CoordinatorLayout.LayoutParams.
        scrollBehavior.let {
            val params = binding.vp2.layoutParams as CoordinatorLayout.LayoutParams
            params.behavior = it
            it.scrollListener = ComicDetailActivitySetListenersClosure1x1(it, this)
        }
        // Swiping is disabled, so pages change only through the tabs.
        binding.vp2.isUserInputEnabled = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_include_title_back -> {
                finish()
            }

            R.id.iv_collect -> {
                // A null userInfo means no known user, so the login flow opens instead of
                // following.
                if (userInfo != null) {
                    VibratorUtils.vibrate(20)
                    // Only an isFollow of exactly 0 follows. Any other value, or a null comic,
                    // opens the unfollow confirmation dialog.
                    if (comic?.isFollow == 0) {
                        followViewModel.follow(comicId)
                    } else {
                        val dialogFragment = dialog(ComicDetailActivityOnClickDialogClosure)
                        dialogFragment.onBinding(ComicDetailActivityOnClickClosure(dialogFragment, this)).show(supportFragmentManager)
                    }
                } else {
                    ShanYanUtil.openLoginAuth(getActivity())
                }
            }

            R.id.iv_expansion -> {
                scrollBehavior.expansion()
            }

            R.id.iv_download -> {

            }

            R.id.tv_open_first -> {
                DFUtil.comicDetailClick("readClick", comicId)
                toReadActivity()
            }
            else -> {

            }
        }
    }

    private fun toReadActivity() {
        // The list is published to Constant even when it is null or empty, before checking whether
        // there is a chapter to open.
        Constant.chapterList = chapterList
        chapterList?.let {
            if (it.isNotEmpty()) {
                // Reading always starts at index 0 of the list.
                SkipUtil.skipComicReadActivity(it[0], comic)
            }
        }
    }

    override fun getComicDetails(bean: Bean<Comic>) {
        // A non-200 code or null data leaves the screen unchanged.
        if (bean.code == 200) {
            bean.data?.let { comic ->
                this.comic = comic
                // Runs before the views are filled because it only needs chapterList and the new
                // comic's isEnd.
                initCover()
                comicDetailInfoFragment.comic = comic
                comicDetailChapterFragment.comic = comic
                binding.ivHeader.let {
                    it.load(comic.hThumb)
                }
                binding.tvComicName.text = comic.title
                // Joins the categories with a middle dot, so ["A","B","C"] gives "A·B·C". An empty
                // list leaves tvTag untouched.
                comic.categories?.let {
                    if (it.isNotEmpty()) {
                        val builder = StringBuilder()
                        builder.append(it[0])
                        for (i in 1 until it.size) {
                            builder.append("·")
                            builder.append(it[i])
                        }
                        binding.tvTag.text = builder.toString()
                    }
                }
                initFollow()
            }
        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun getChapterList(bean: Bean<String>) {
        if (bean.code == 200 && bean.data != null) {
            bean.data?.let {
                // The payload goes through Base64Util.decodeSaltToString before Gson parses it as
                // a chapter list. A parse failure is printed and ignored, so the previous list
                // stays.
                val json = Base64Util.decodeSaltToString(it)
                val chapters: List<ChapterList>? = try {
                    Gson().fromJson(json, ComicDetailActivityGetChapterListInlinedAsEntityClosure().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                chapters?.let { chapterList ->
                    comicDetailChapterFragment.chapterList = chapterList
                    // The comic is passed again here because the details response may have arrived
                    // earlier or not at all.
                    comicDetailChapterFragment.comic = comic
                    comicDetailInfoFragment.chapterListSize = chapterList.size
                    this.chapterList = chapterList
                    initCover()
                }
            }
        }
    }

    private fun initCover() {
        // Returns without changes until chapters are loaded.
        val size = chapterList?.size ?: return
        // An isEnd of 1 picks the finished wording, and anything else, including no comic yet,
        // picks the ongoing wording. For example, a finished comic with 12 chapters gives "共12话"
        // with "12" coloured.
        val s = if (comic?.isEnd == 1) {
            "共${size}话"
        } else {
            "更新至 ${size} 话"
        }
        binding.tvChapterNum.text = s.toSpannableString("${size}", color = ContextCompat.getColor(getActivity(), R.color._5BC2FD))
    }

    private fun initFollow() {
        // The icon uses the same isFollow == 0 test as onClick, so what it shows matches what the
        // next tap will do.
        comic?.let { comic ->
            binding.ivCollect.setImageResource(if (comic.isFollow == 0) R.mipmap.icon_comic_detail_collect else R.mipmap.icon_comic_detail_collected)
        }
    }

    override fun getTaskList(bean: Bean<Task>) {
    }

    override fun follow(bean: Bean<String>) {
        if (bean.code == 200) {
            // Changing the flag locally makes the next tap on the collect button take the unfollow
            // branch.
            comic?.isFollow = 1
            initFollow()
            // Task completion is requested only when TaskUtils.followTask() returns true, and its
            // result arrives in finishTask.
            if (TaskUtils.followTask()) {
                taskViewModel.finishTask("2")
            }
        }
    }

    override fun unfollow(bean: Bean<String>) {
        if (bean.code == 200) {
            comic?.isFollow = 0
            initFollow()
        }
    }

    override fun finishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            // On success the returned data is posted through EventUtils as a BaseEvent with code
            // 122.
            EventUtils.post(BaseEvent(122, bean.data))
        }
    }

    private fun showInterstitial() {
        // 该作品尚未展示过插屏且不是首次打开详情页时展示插屏广告
        if (!Constant.comicIdList.contains(comicId) && Constant.comicDetailOpenCount > 0) {
            // Storing the id makes later opens of the same comic skip the ad while the list still
            // holds it.
            Constant.comicIdList.add(comicId)
            //展示广告
            Constant.comicDetailOpenCount += 1
            AdLoadUtils.interstitialFullAd(getActivity(), ComicDetailActivityShowInterstitialClosure())
        }

        // Counted on every call, so the next detail page opened passes the count check.
        Constant.comicDetailOpenCount += 1
    }
}
