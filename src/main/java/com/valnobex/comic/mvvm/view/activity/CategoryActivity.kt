/*
 * Shows a grid of comics that the user filters by category, price and status, and sorts by newest
 * or hottest. On start it restores the cached category and comic lists from shared preferences and
 * builds four tag rows. It then asks the view model for fresh categories and the first page of
 * comics, and the view model answers through getCategory and getCategoryDetails. Each tag click
 * records the chosen index, rebuilds the summary in tvCheck, turns the index into a request
 * parameter and reloads from page 1. Successful responses overwrite the cache, and one
 * interstitial ad request is made at startup.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityCategoryBinding
import com.valnobex.comic.mvvm.contract.HomeContract
import com.valnobex.comic.mvvm.model.bean.Category
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.Page
import com.valnobex.comic.mvvm.view.adapter.CategoryAdapter
import com.valnobex.comic.mvvm.view.adapter.CategoryTagAdapter
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.viewmodel.HomeCategoryViewModelImpl
import java.util.ArrayList

class CategoryActivity : BaseActivity<ActivityCategoryBinding>(), HomeContract.HomeCategoryView {
    private val bindingLazy = inflater { ActivityCategoryBinding.inflate(it) }
    override val binding by bindingLazy
    /**
     * Created lazily through ViewModelProvider, so the instance outlives configuration changes;
     * build receives this activity, which implements HomeCategoryView, and the first access in
     * init triggers both steps.
     */
    private val viewModel: HomeContract.HomeCategoryViewModel by lazy {
        val model = ViewModelProvider(this).get(HomeCategoryViewModelImpl::class.java)
        model.build(this)
        model
    }
    private var isFilterOpen = false
    private var categoryList: List<Category>? = null
    private var comicList: List<Comic>? = null
    private val tagAdapter1 by lazy { CategoryTagAdapter(getActivity()) }
    private val tagAdapter2 by lazy { CategoryTagAdapter(getActivity()) }
    private val tagAdapter3 by lazy { CategoryTagAdapter(getActivity()) }
    private val tagAdapter4 by lazy { CategoryTagAdapter(getActivity()) }
    private val comicListAdapter by lazy { CategoryAdapter(getActivity()) }
    /**
     * Set true once the toolbar content has been slid away, so the hide animation starts only once
     * per full collapse.
     */
    private var isExpanded: Boolean = true
    /**
     * Request parameters sent with every details request; 0 for mId and free selects the "all"
     * entry of their rows.
     */
    private var mId = 0
    private var free = 0
    private var status = 0
    private var hot = NEWEST
    /**
     * refresh resets the page to 1, and load increments it before sending.
     */
    private var page = 1

    override fun init() {
        @Suppress("UNCHECKED_CAST")
        categoryList = SharedPreferencesUtils.sharedPreferences.getString(this::class.java.name + "category", "")?.let {
            try {
                Gson().fromJson<List<Category>>(it, object : TypeToken<List<Category>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        @Suppress("UNCHECKED_CAST")
        comicList = SharedPreferencesUtils.sharedPreferences.getString(this::class.java.name + "comicList", "")?.let {
            try {
                Gson().fromJson<List<Comic>>(it, object : TypeToken<List<Comic>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        // Order matters: initTag installs the adapters and their default lists before initCategory
        // replaces row 1 and initCheck reads each adapter's data at its checked index.
        initTag()
        initCategory()
        initCheck()
        comicList?.let { comicListAdapter.set(it) }
        viewModel.getCategory()
        viewModel.getCategoryDetails(mId, free, status, hot, page)
        showInterstitial()
    }

    override fun setListeners() {
        binding.ivFilter.setOnClickListener(this)
        binding.tvFilter.setOnClickListener(this)
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.sl.setLoadMoreEnabled(true).setOnLoadMore { load() }
        // distance is how far the app bar scrolls before only the toolbar remains. Only an offset
        // of exactly that size slides tbCl and tvCheck up by tbCl's height; any other offset
        // slides them back to 0. Example: with a 600px bar and a 150px toolbar the distance is
        // 450, so an offset of -450 hides them and -449 shows them.
        binding.abl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val distance = (appBarLayout.height - binding.tb.height)
            if (kotlin.math.abs(verticalOffset) == distance) {
                if (!isExpanded) {
                    binding.tbCl.animate().translationY(-binding.tbCl.height.toFloat()).start()
                    binding.tvCheck.animate().translationY(-binding.tbCl.height.toFloat()).start()
                    isExpanded = true
                }
            } else {
                binding.tvCheck.animate().translationY(0f).start()
                binding.tbCl.animate().translationY(0f).start()
                isExpanded = false
            }
        })
        tagAdapter1.setOnItemClick { _, _, _, position ->
            tagAdapter1.check(position)
            initCheck()
            // Index 0 is the "all" entry placed before the categories, so position p maps to
            // categoryList[p - 1]; position 3 takes the third category's id. A null list or id
            // falls back to 0.
            mId = if (position != 0) categoryList?.get(position - 1)?.id ?: 0 else 0
            refresh()
        }
        tagAdapter2.setOnItemClick { _, _, _, position ->
            tagAdapter2.check(position)
            initCheck()
            // The price row positions 0, 1 and 2 (all, free, paid) become the request values 0, 2
            // and 3.
            free = when (position) {
                1 -> 2
                2 -> 3
                else -> 0
            }
            refresh()
        }
        tagAdapter3.setOnItemClick { _, _, _, position ->
            tagAdapter3.check(position)
            initCheck()
            status = position
            refresh()
        }
        tagAdapter4.setOnItemClick { _, _, _, position ->
            tagAdapter4.check(position)
            initCheck()
            // Sort position 0 sends NEWEST (2), and any other position sends HOT (1).
            hot = if (position == 0) NEWEST else HOT
            refresh()
        }
        comicListAdapter.setOnItemClick(CategoryActivitySetListenersClosure6)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_include_title_back -> finish()
            R.id.iv_filter, R.id.tv_filter -> {
                initFilter()
            }
        }
    }

    /**
     * Joins the current choices with two spaces. Rows 1 to 3 are left out while on index 0, but
     * the sort row is always appended. Example: row 1 on its second entry, rows 2 and 3 on index 0
     * and the sort row on index 1 gives that category's name, two spaces, then the hottest label.
     */
    private fun initCheck() {
        val r = StringBuilder()
        if (tagAdapter1.check != 0)
            r.append(tagAdapter1.data[tagAdapter1.check])
        if (tagAdapter2.check != 0) {
            if (r.toString() != "")
                r.append("  ")
            r.append(tagAdapter2.data[tagAdapter2.check])
        }
        if (tagAdapter3.check != 0) {
            if (r.toString() != "")
                r.append("  ")
            r.append(tagAdapter3.data[tagAdapter3.check])
        }
        // A separator is added only when some text is already there.
        if (r.toString() != "")
            r.append("  ")
        r.append(tagAdapter4.data[tagAdapter4.check])
        binding.tvCheck.text = r.toString()
    }

    /**
     * Toggles the filter group, and isFilterOpen always mirrors its visibility and the arrow
     * direction.
     */
    private fun initFilter() {
        if (isFilterOpen) {
            binding.group.visibility = View.GONE
            binding.ivFilter.setImageResource(R.mipmap.icon_arrow_black_down)
            isFilterOpen = false
        } else {
            binding.group.visibility = View.VISIBLE
            binding.ivFilter.setImageResource(R.mipmap.icon_arrow_black_up)
            isFilterOpen = true
        }
    }

    /**
     * Rebuilds row 1 as "all" followed by each category name, empty when missing, and resets its
     * selection to index 0; does nothing while categoryList is null.
     */
    private fun initCategory() {
        categoryList?.let {
            val categories = ArrayList<String>()
            categories.add(getString(R.string.all))
            it.forEach { category ->
                val name = category.name ?: ""
                categories.add(name)
            }
            tagAdapter1.set(categories)
            tagAdapter1.check(0)
        }
    }

    /**
     * Row 1 starts with only "all" so initCheck has data before categories arrive. Item animators
     * are cleared so re-checking a tag redraws without change animations.
     */
    private fun initTag() {
        binding.rv1.layoutManager = GridLayoutManager(getActivity(), 6)
        binding.rv1.adapter = tagAdapter1
        binding.rv1.isNestedScrollingEnabled = false
        binding.rv1.itemAnimator = null
        val categories = ArrayList<String>()
        categories.add(getString(R.string.all))
        tagAdapter1.set(categories)
        tagAdapter1.check(0)

        binding.rv2.layoutManager = GridLayoutManager(getActivity(), 6)
        binding.rv2.adapter = tagAdapter2
        binding.rv2.isNestedScrollingEnabled = false
        binding.rv2.itemAnimator = null
        val categories2 = ArrayList<String>()
        categories2.add(getString(R.string.all))
        categories2.add(getString(R.string.free))
        categories2.add(getString(R.string.paid))
        tagAdapter2.set(categories2)
        tagAdapter2.check(0)

        binding.rv3.layoutManager = GridLayoutManager(getActivity(), 6)
        binding.rv3.adapter = tagAdapter3
        binding.rv3.isNestedScrollingEnabled = false
        binding.rv3.itemAnimator = null
        val categories3 = ArrayList<String>()
        categories3.add(getString(R.string.all))
        categories3.add(getString(R.string.finish))
        categories3.add(getString(R.string.loading))
        tagAdapter3.set(categories3)
        tagAdapter3.check(0)

        binding.rv4.layoutManager = GridLayoutManager(getActivity(), 6)
        binding.rv4.adapter = tagAdapter4
        binding.rv4.isNestedScrollingEnabled = false
        binding.rv4.itemAnimator = null
        val categories4 = ArrayList<String>()
        categories4.add(getString(R.string.newest))
        categories4.add(getString(R.string.hottest))
        tagAdapter4.set(categories4)
        // The sort row's checked index follows hot, so the default NEWEST checks index 0.
        tagAdapter4.check(if (hot == HOT) 1 else 0)

        // The comic grid has 3 columns, while the tag rows have 6.
        binding.rv.layoutManager = GridLayoutManager(getActivity(), 3)
        binding.rv.adapter = comicListAdapter
        binding.rv4.itemAnimator = null
    }


    /**
     * Every filter change restarts at page 1, so getCategoryDetails replaces the grid instead of
     * appending to it.
     */
    private fun refresh() {
        page = 1
        viewModel.getCategoryDetails(mId, free, status, hot, page)
    }

    /**
     * Pre-increment: page 1 becomes 2 before it is sent, and that response is appended.
     */
    private fun load() {
        viewModel.getCategoryDetails(mId, free, status, hot, ++page)
    }

    override fun onFail(e: Throwable) {
        if (page > 1) page--
    }

    /**
     * Only a 200 response with data is used. It rebuilds row 1, which moves its selection back to
     * index 0, and caches the list under the key init reads.
     */
    override fun getCategory(bean: Bean<List<Category>>) {
        if (bean.code == 200 && bean.data != null) {
            categoryList = bean.data
            initCategory()
            SharedPreferencesUtils.put(this::class.java.name + "category", categoryList)
        }
    }

    /**
     * Page 1 replaces the grid and is cached, other pages are appended without caching, and
     * responses without a list are ignored.
     */
    override fun getCategoryDetails(bean: Bean<Page>) {
        if (bean.code == 200) {
            bean.data?.list?.let {
                comicList = it
                if (page == 1) {
                    comicListAdapter.set(it)
                    SharedPreferencesUtils.put(this::class.java.name + "comicList", comicList)
                } else comicListAdapter.add(it)
            }
        }
    }

    /**
     * The closure only destroys the ad when it closes, so the ad outcome never changes this screen.
     */
    private fun showInterstitial() {
        AdLoadUtils.interstitialFullAd(getActivity(), CategoryActivityShowInterstitialClosure())
    }

    companion object {
        // Values of the "hot" sort parameter sent with the category request
        private const val HOT = 1
        private const val NEWEST = 2
    }
}
