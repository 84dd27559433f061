/*
 * Shows the user's followed comics in a three-column grid with pull-to-refresh, paged loading and
 * an edit mode for unfollowing several comics at once. Page requests go through the shelf view
 * model, and each result comes back in getFollows. That method replaces or extends comicList,
 * caches the first page per user in shared preferences, and then shows either the list or an empty
 * state that fetches recommendations through the like view model. The page and isLoadingMore
 * fields are shared by refresh, load, onFail and getFollows, so a failed load-more rolls the page
 * back. EventBus events either reload the list or clear it.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.enums.PageStatus
import com.valnobex.comic.app.enums.PageStatus.HISTORY
import com.valnobex.comic.app.enums.PageStatus.NO_DATA
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.databinding.FragmentShelfCollectBinding
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.contract.ShelfContract
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.Page
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.adapter.ShelfCollectAdapter
import com.valnobex.comic.mvvm.view.adapter.YouMayLikeAdapter
import com.valnobex.comic.mvvm.view.utils.NotificationToast
import com.valnobex.comic.mvvm.viewmodel.ComicLikeViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.ShelfCollectionViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each view model is built with this fragment, and its results come back through getFollows,
 * unfollowList, getLikeList and onFail.
 */
class ShelfCollectFragment : BaseFragment<FragmentShelfCollectBinding>(),
    ShelfContract.ShelfCollectionView, ComicContract.ComicLikeView {

    override val binding: FragmentShelfCollectBinding by lazy {
        FragmentShelfCollectBinding.inflate(layoutInflater)
    }

    private val viewModel: ShelfContract.ShelfCollectionViewModel by lazy {
        ViewModelProvider(this)[ShelfCollectionViewModelImpl::class.java].apply { build(this@ShelfCollectFragment) }
    }

    private val likeViewModel: ComicContract.ComicLikeViewModel by lazy {
        ViewModelProvider(this)[ComicLikeViewModelImpl::class.java].apply { build(this@ShelfCollectFragment) }
    }

    /**
     * Page numbers start at 1; the value stays 0 until the first refresh.
     */
    private var page: Int = 0

    /**
     * Set only by load; getFollows and onFail clear it.
     */
    private var isLoadingMore: Boolean = false

    private var isEdit: Boolean = false
    private var isCheckAll: Boolean = false

    /**
     * initCheckAll reads this count so that an empty list is never shown as all checked.
     */
    val itemCount: Int
        get() {
            return adapter.itemCount
        }

    private val likeAdapter: YouMayLikeAdapter by lazy {
        YouMayLikeAdapter(requireContext)
    }

    private val adapter: ShelfCollectAdapter by lazy { ShelfCollectAdapter(requireContext) }

    /**
     * Holds every page loaded so far; page 1 replaces it, and later pages are appended to it.
     */
    private var comicList: MutableList<Comic>? = null

    private var userInfo: UserInfo? = null

    /**
     * 删除后
     */
    var onDelete: (() -> Unit)? = null

    /**
     * 刷新后
     */
    var onRefresh: (() -> Unit)? = null

    override fun init() {

        this.userInfo = Constant.user
        // The observer is tied to this fragment's lifecycle, so userInfo follows later changes to
        // the logged-in user.
        Constant.userInfo.observe(this) { this.userInfo = it.data }

        binding.rv.layoutManager = GridLayoutManager(requireContext, 3)
        binding.rv.adapter = adapter

        binding.rvLike.layoutManager = GridLayoutManager(requireContext, 3)
        binding.rvLike.adapter = likeAdapter

        refresh()
    }

    override fun setListeners() {
        binding.vCheckAll.setOnClickListener(this)
        binding.vDelete.setOnClickListener(this)

        binding.sl
            .setRefreshEnabled_2(true)
            .setLoadMoreEnabled_2(true)
            .setOnRefresh_2 { refresh() }
            .setOnLoadMore_2 { load() }

        // Show the cached first page until the network result arrives
        comicList = SharedPreferencesUtils.sharedPreferences.getString(
            "${this::class.java.name}${Constant.userId}",
            ""
        )?.let { data ->
            try {
                Gson().fromJson<MutableList<Comic>>(
                    data,
                    object : TypeToken<List<Comic>>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        comicList?.let { adapter.set(it) }
        // In edit mode a tap toggles that item's check through adapter.click, and the check-all
        // label is then recomputed.
        adapter.setOnItemClick { _, rvBinding, data, i ->
            with(BaseExtension) { binding.rv.cancelOnceAnimation() }
            adapter.click(rvBinding, data, i)
            initCheckAll()
        }

        likeAdapter.setOnItemClick(ShelfCollectFragmentSetListenersClosure5)
    }


    private fun refresh() {
        page = 1
        isLoadingMore = false
        // Both refresh and load ask for 30 comics per page.
        viewModel.getFollows(page, 30)
    }

    private fun load() {
        // The page advances before the request is sent. For example, after pages 1 and 2 it
        // becomes 3; if that request fails, onFail sets it back to 2, so the next load-more asks
        // for page 3 again.
        page += 1
        isLoadingMore = true
        viewModel.getFollows(page, 30)
    }

    override fun onFail(e: Throwable) {
        // Only load-more failures change state; a failed refresh keeps page at 1 and leaves the
        // shown list as it is.
        if (isLoadingMore) {
            isLoadingMore = false
            page -= 1
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.v_check_all -> {
                // If every item is checked, this unchecks them all; otherwise it checks them all.
                adapter.checkAll(!isCheckAll)
                initCheckAll()
            }

            R.id.v_delete -> {
                val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                dialog
                    .onBinding {
                        it.title.text = "主人三思\n删除后就没有喽！"

                        it.tvLeft.setOnClickListener {
                            // The ids of the checked comics are joined with commas, for example
                            // "4,9". The items are removed from the adapter only after
                            // unfollowList reports success.
                            val ids = adapter.getChecked().map { it.id }.joinToString(",")
                            viewModel.unfollowList(ids)
                            dialog.dismiss()
                        }

                        it.tvRight.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    .show(requireActivity.supportFragmentManager)
            }
        }
    }

    /**
     * 初始化全选按钮状态
     */
    private fun initCheckAll() {
        // An empty list always shows the check-all label and icon.
        if (itemCount == 0) {
            binding.tvCheck.text = "全选"
            binding.ivCheck.load(R.mipmap.icon_shelf_check_all)
            isCheckAll = false
            return
        }
        // A single unchecked entry keeps the check-all label; the cancel label appears only when
        // every entry is checked.
        adapter.checks.forEach {
            if (!it) {
                binding.tvCheck.text = "全选"
                binding.ivCheck.load(R.mipmap.icon_shelf_check_all)
                isCheckAll = false
                return
            }
        }
        binding.tvCheck.text = "取消全选"
        binding.ivCheck.load(R.mipmap.icon_shelf_unchack_all)
        isCheckAll = true
    }

    fun setEdit(isEdit: Boolean) {
        // Returning early on an unchanged value avoids posting another padding update and
        // redrawing the adapter.
        if (this.isEdit == isEdit) {
            return
        }
        this.isEdit = isEdit
        if (isEdit) {
            binding.clBottom.visibility = View.VISIBLE
            val runnable = {
                binding.sl.setPadding(0, 0, 0, binding.clBottom.height)
            }
            // The height of clBottom is known only after the layout that follows making it
            // visible, so the padding is posted. The padding keeps the last rows from sitting
            // under the bar.
            binding.clBottom.post(runnable)
        } else {
            binding.sl.setPadding(0, 0, 0, 0)
            binding.clBottom.visibility = View.GONE
        }
        // Pull-to-refresh and load-more are turned off while editing, so a reload cannot replace
        // the list during a selection.
        binding.sl
            .setRefreshEnabled_2(!isEdit)
            .setLoadMoreEnabled_2(!isEdit)
        adapter.setEdit(isEdit)
        adapter.notifyDataSetChanged()
    }

    private fun initNull() {
        if (adapter.itemCount == 0) {
            changePageStatus(NO_DATA)
            // Recommendations are fetched again each time the list is found empty.
            likeViewModel.getLikeList()
        } else {
            changePageStatus(HISTORY)
        }
    }

    private fun changePageStatus(status: PageStatus) {
        binding.rv.visibility = if (status == HISTORY) View.VISIBLE else View.GONE
        binding.slNull.visibility = if (status == NO_DATA) View.VISIBLE else View.GONE

        // Gestures are turned on only while the list itself is shown.
        binding.sl
            .setRefreshEnabled_2(status == HISTORY)
            .setLoadMoreEnabled_2(status == HISTORY)
    }

    override fun getFollows(bean: Bean<Page>) {
        isLoadingMore = false
        if (bean.code == 200) {
            // An empty page 1 clears both the list and its cache. An empty later page leaves the
            // list unchanged.
            if (bean.data?.list.isNullOrEmpty()) {
                if (page == 1) {
                    adapter.clear()
                    SharedPreferencesUtils.remove("${this::class.java.name}${Constant.userId}")
                }
            } else {
                bean.data?.list?.let {
                    if (page == 1) {
                        comicList = it.toMutableList()
                        SharedPreferencesUtils.put(
                            "${this::class.java.name}${Constant.userId}",
                            comicList
                        )
                    } else {
                        comicList?.addAll(it)
                    }
                }
                // The adapter always receives the whole accumulated list, not only the new page.
                comicList?.let {
                    adapter.set(it)
                }
            }
        }
        // The page state is updated and onRefresh is called even when the response code is not
        // 200.
        initNull()
        onRefresh?.invoke()
    }

    override fun unfollowList(bean: Bean<String>) {
        if (bean.code == 200) {
            // After a successful unfollow, the checked items are removed locally instead of
            // reloading the list.
            adapter.deleteChecked()
            initCheckAll()
            initNull()
            NotificationToast.show(
                activity, getString(R.string.delete_success)
            )
            if (adapter.itemCount == 0) {
                // When the last item is deleted, edit mode ends, which hides the bottom bar and
                // turns the gestures back on.
                setEdit(false)
            }
            onDelete?.invoke()
        }
    }

    override fun getLikeList(bean: Bean<List<Comic>>) {
        if (bean.code == 200) {
            bean.data?.let { likeAdapter.set(it) }
            // The empty state is applied again so that the recommendations stay visible while the
            // empty list stays hidden.
            changePageStatus(NO_DATA)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) = when (event.code) {
        103 -> refresh()
        107 -> {
            adapter.clear()
            initNull()
        }

        108 -> refresh()
        109 -> refresh()
        else -> {}
    }
}
