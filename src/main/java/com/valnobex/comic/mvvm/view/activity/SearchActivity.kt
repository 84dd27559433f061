/*
 * Runs the comic search screen. It restores the saved keyword history as tags, shows the hot list
 * and a native ad, and runs paged keyword searches through the view model. Results come back
 * through the searchComic and searchHot callbacks, which call initView to choose which panels are
 * visible. The shared fields value and page hold the current keyword and page: a new search, a
 * refresh and a load-more set them, and onFail rolls page back. The history tags are written back
 * to SharedPreferences on every pause.
 */
package com.valnobex.comic.mvvm.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.widget.tag.Tag
import com.melvitix.tools.widget.tag.TagView
import com.valnobex.comic.R
import com.valnobex.comic.constant.AdConstant
import com.valnobex.comic.databinding.ActivitySearchBinding
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.model.bean.Page
import com.valnobex.comic.mvvm.view.adapter.SearchComicAdapter
import com.valnobex.comic.mvvm.view.adapter.SearchHotAdapter
import com.valnobex.comic.mvvm.view.adapter.SearchRecommendAdapter
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.viewmodel.ComicSearchViewModelImpl

class SearchActivity : BaseActivity<ActivitySearchBinding>(), ComicContract.ComicSearchView,
    View.OnClickListener {
    override val binding by inflater(ActivitySearchBinding::inflate)

    /**
     * Keyword of the latest search, reused by refresh and load; while it is null those two do
     * nothing.
     */
    private var value: String? = null
    /**
     * Page last requested: 1 for a new search or a refresh, raised by load, and lowered again by
     * onFail when above 1.
     */
    private var page = 0

    /**
     * Created on first use, and build receives this activity at that moment, before any request is
     * made.
     */
    private val viewModel: ComicContract.ComicSearchViewModel by lazy {
        ViewModelProvider(this)[ComicSearchViewModelImpl::class.java].also { it.build(this@SearchActivity) }
    }

    private val adapter: SearchComicAdapter by lazy {
        SearchComicAdapter(activity)
    }

    private val recommendAdapter: SearchRecommendAdapter by lazy {
        SearchRecommendAdapter(activity)
    }
    private val hotAdapter: SearchHotAdapter by lazy {
        SearchHotAdapter(activity)
    }

    /**
     * Panel states for initView; value() returns the constant itself.
     */
    enum class Status(private val v: Int) {
        DEFAULT(0),
        SEARCH(1),
        SEARCH_IS_EMPTY(2);

        fun value(): Status = this
    }

    override fun init() {
        // 搜索记录：一行一个关键词，存在 searchHistory（设置页清除缓存时删除）
        SharedPreferencesUtils.get<String>("searchHistory")?.lines()?.filter { it.isNotEmpty() }?.let { history ->
            binding.tag.setTags(history.map { Tag(it, ContextCompat.getColor(activity, R.color._575354), R.drawable.shape_f8f8f8_12) })
        }
        // Runs after the history tags are set, so the DEFAULT branch sees them and shows the
        // history group only when tags were loaded.
        initView(Status.DEFAULT)
        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = adapter

        val gridLayoutManager = GridLayoutManager(activity, 2)
        binding.rvHot.layoutManager = gridLayoutManager
        binding.rvHot.adapter = hotAdapter
        binding.rvHot.isNestedScrollingEnabled = false
        binding.rvNull.layoutManager = GridLayoutManager(activity, 2)
        binding.rvNull.adapter = recommendAdapter
        binding.rvNull.isNestedScrollingEnabled = false

        // No-argument call; its response is routed in searchHot(bean) by the platform of its first
        // item.
        viewModel.searchHot()
        showNativeAd()
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, but showInterstitial only loads the ad while the searchAd entry
        // is not yet true.
        showInterstitial()
    }

    override fun onPause() {
        super.onPause()
        // Joins the tag texts with newlines, the same format init splits with lines(). For
        // example, tags "a" and "b" are stored as "a\nb", and blank entries are filtered out on
        // the next read.
        SharedPreferencesUtils.put("searchHistory", binding.tag.tags.orEmpty().joinToString("\n") { it.content.orEmpty() })
    }

    override fun setListeners() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) = Unit

            override fun afterTextChanged(p0: Editable?) {
                binding.ivClearSearch.visibility = if (p0.toString().isNotEmpty()) View.VISIBLE
                else View.GONE
            }
        })
        // Reacts only to the keyboard search action, and always returns false. The panel does not
        // switch here: searchComic switches it once page 1 arrives.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                value = v.text?.toString()
                if (!value.isNullOrEmpty()) {
                    // The new keyword is put at the front of the history tags before the request
                    // is sent.
                    binding.tag.addTag(
                        0,
                        Tag(
                            value,
                            ContextCompat.getColor(activity, R.color._575354),
                            R.drawable.shape_f8f8f8_12
                        )
                    )
                    page = 1
                    viewModel.searchComic(value!!, page)
                    ViewUtils.hideKeyboard(binding.etSearch)
                }
            }
            false
        })
        // A pull to refresh restarts at page 1, and a load-more asks for the next page of the same
        // keyword.
        binding.sl.setRefreshEnabled(true).setLoadMoreEnabled(true)
            .setOnRefresh { refresh() }.setOnLoadMore { load() }
        binding.tag.setOnItemClickListener(object : TagView.OnItemClickListener {
            override fun onClick(v: View, t: Tag) {
                // Unlike the keyboard path, a tag click switches to the results panel at once. It
                // puts the cursor at the end of the text and re-adds the tag at the front.
                initView(Status.SEARCH)
                value = t.content
                binding.etSearch.setText(value)
                binding.etSearch.setSelection(value!!.length)
                binding.tag.addTag(0, t)
                page = 1
                viewModel.searchComic(value!!, page)
                ViewUtils.hideKeyboard(binding.etSearch)
            }
        })
        binding.tvCancel.setOnClickListener(this)
        binding.ivDeleteHistory.setOnClickListener(this)
        binding.ivClearSearch.setOnClickListener(this)
        hotAdapter.setOnItemClick(SearchActivitySetListenersClosure6)
        recommendAdapter.setOnItemClick(SearchActivitySetListenersClosure7)
        adapter.setOnItemClick(SearchActivitySetListenersClosure8)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> finish()
            R.id.iv_clear_search -> {
                // Emptying the text makes afterTextChanged hide the clear button again.
                binding.etSearch.setText("")
                ViewUtils.hideKeyboard(binding.etSearch)
                initView(Status.DEFAULT)
            }
            R.id.iv_delete_history -> {
                // Confirmation dialog: tvLeft clears every tag and returns to DEFAULT, which then
                // hides the history group because no tags remain, while tvRight only closes the
                // dialog. The empty history reaches storage on the next onPause.
                val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                dialog.onBinding {
                    it.title.text = "确认删除所有记录吗？"
                    it.tvRight.setOnClickListener { dialog.dismiss() }
                    it.tvLeft.setOnClickListener {
                        binding.tag.clear()
                        initView(Status.DEFAULT)
                        dialog.dismiss()
                    }
                }.show(supportFragmentManager)
            }
        }
    }

    private fun refresh() {
        page = 1
        value?.let { viewModel.searchComic(it, page) }
    }

    private fun load() {
        page++
        value?.let { viewModel.searchComic(it, page) }
    }

    /**
     * SEARCH leaves clSearchHistory and groupDefult as they were, because it only hides the hot
     * and empty panels. SEARCH_IS_EMPTY sends a page-show event each time it is entered.
     */
    fun initView(status: Status) {
        when (status) {
            Status.DEFAULT -> {
                binding.slHot.visibility = View.VISIBLE
                binding.clSearchHistory.visibility = View.VISIBLE
                binding.sl.visibility = View.GONE
                binding.clNull.visibility = View.GONE
                binding.groupDefult.visibility =
                    if (binding.tag.tags != null && binding.tag.tags!!.isNotEmpty()) View.VISIBLE
                    else View.GONE
            }
            Status.SEARCH -> {
                binding.slHot.visibility = View.GONE
                binding.sl.visibility = View.VISIBLE
                binding.clNull.visibility = View.GONE
            }
            Status.SEARCH_IS_EMPTY -> {
                binding.slHot.visibility = View.GONE
                binding.sl.visibility = View.GONE
                binding.clNull.visibility = View.VISIBLE
                DFUtil.pageShowV3("searchPage", "searchNull")
            }
        }
    }

    /**
     * Branches on the page number in the response, not on the local field. On page 1, an empty
     * list shows the empty panel and asks for recommendations with "6", and a non-empty list
     * replaces the adapter data. On a later page, for example page 2 after one load, a non-empty
     * list is appended and an empty list changes nothing.
     */
    override fun searchComic(bean: Bean<Page>) {
        if (bean.code == 200) {
            bean.data?.let {
                if (it.page == 1) {
                    if (it.list.isNullOrEmpty()) {
                        initView(Status.SEARCH_IS_EMPTY)
                        viewModel.searchHot("6")
                    } else {
                        initView(Status.SEARCH)
                        // The keyword is handed to the adapter before the list, so the adapter
                        // holds the current keyword when the new rows are set.
                        adapter.key = value
                        adapter.set(it.list!!)
                    }
                } else {
                    if (it.list.isNullOrEmpty().not()) {
                        adapter.add(it.list!!)
                    }
                }
            }
        }
    }

    /**
     * Plat 3 fills the hot grid and returns to DEFAULT, and plat 6 fills the recommendation grid.
     * For any other plat, or an empty list where firstOrNull is null, nothing happens.
     */
    override fun searchHot(bean: Bean<List<BannerInfo>>) {
        if (bean.code == 200) {
            bean.data?.let {
                // The first item's platform tells which list this result is for
                when (it.firstOrNull()?.plat) {
                    3 -> {
                        hotAdapter.set(it)
                        initView(Status.DEFAULT)
                    }
                    6 -> {
                        recommendAdapter.set(it)
                        // Switches only when the empty panel is not already visible, so the
                        // page-show event in initView is not sent a second time.
                        if (binding.clNull.visibility != View.VISIBLE) initView(Status.SEARCH_IS_EMPTY)
                    }
                }
            }
        }
    }

    private fun showInterstitial() {
        //插屏
        if (UserUtils.isHasAd() &&
            (AdConstant.interstitialShownMap[AdConstant.searchAd] == null ||
            AdConstant.interstitialShownMap[AdConstant.searchAd] == false)
        ) {
            // The flag is set before the ad loads, so later resumes skip it even if this load does
            // not show an ad.
            AdConstant.interstitialShownMap[AdConstant.searchAd] = true
            AdLoadUtils.interstitialFullAd(activity, SearchActivityShowInterstitialClosure())
        }
    }

    private fun showNativeAd() {
        //原生
        AdLoadUtils.nativeAd(activity, binding.llAd, SearchActivityShowNativeAdClosure())
    }

    /**
     * Undoes the increment from load, so the next load-more asks for the same page again; page 1
     * or 0 stays unchanged.
     */
    override fun onFail(e: Throwable) {
        if (page > 1) page--
    }
}
