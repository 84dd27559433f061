/*
 * Shows the reading history for Constant.userId from the local Room database in a list, and
 * switches to a three-column "you may like" grid loaded through a view model when that history is
 * empty. refresh reads the rows on the IO dispatcher and gives them to the adapter on the main
 * thread, and initNull then picks which of the two views is shown. The host turns edit mode on and
 * off with setEdit. In edit mode, item taps toggle checks instead of opening the reader. Confirmed
 * deletions shrink the list at once, remove the rows from the database in the background and
 * notify the host through onDelete.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.valnobex.comic.R
import com.valnobex.comic.app.enums.PageStatus
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.databinding.FragmentShelfHistoryBinding
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.adapter.ShelfHistoryAdapter
import com.valnobex.comic.mvvm.view.adapter.YouMayLikeAdapter
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.viewmodel.ComicLikeViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShelfHistoryFragment : BaseFragment<FragmentShelfHistoryBinding>(), ComicContract.ComicLikeView {

    override val binding by inflater(FragmentShelfHistoryBinding::inflate)

    /**
     * Exposed internally because deleteChecked and initCheckAll read its parallel data and checks
     * lists by index.
     */
    internal val adapter by lazy { ShelfHistoryAdapter(requireContext) }
    private val likeAdapter by lazy { YouMayLikeAdapter(requireContext) }

    /**
     * Invoked right after checked rows are removed from the adapter, before the database delete
     * finishes.
     */
    var onDelete: (() -> Unit)? = null
    var onRefresh: (() -> Unit)? = null

    private var isEdit = false
    /**
     * Mirrors whether every row is checked and is recomputed by initCheckAll; the select-all
     * button flips to its opposite.
     */
    private var isCheckAll = false

    private var userInfo: UserInfo? = null
    private var page = 0
    private var comicList: List<Comic>? = null

    /**
     * Lazy, so build registers this fragment as the ComicLikeView the first time a like list is
     * requested.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[ComicLikeViewModelImpl::class.java].apply { build(this@ShelfHistoryFragment) }
    }

    val itemCount get() = adapter.itemCount

    override fun init() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext)
        binding.rv.adapter = adapter
        binding.rvLike.layoutManager = GridLayoutManager(requireContext, 3)
        binding.rvLike.adapter = likeAdapter
        refresh()
    }

    override fun setListeners() {
        binding.vCheckAll.setOnClickListener(this)
        binding.vDelete.setOnClickListener(this)
        binding.sl.setRefreshEnabled(true)
            .setOnRefresh { refresh() }
        binding.rv.addItemDecoration(ShelfHistoryItemDecoration())
        adapter.setOnItemClick { _, _, data, i ->
            if (isEdit) {
                // In edit mode a tap only toggles that row's check and updates the select-all
                // label.
                with(BaseExtension) { binding.rv.cancelOnceAnimation() }
                adapter.check(i)
                initCheckAll()
            } else {
                // Outside edit mode a tap opens the reader at the chapter stored with the history
                // row.
                SkipUtil.skipComicReadActivity(data.id.toString(), data.chapterId)
            }
        }
        likeAdapter.setOnItemClick(LikeItemClickListener)
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.v_check_all -> {
                // When isCheckAll is true this unchecks every row, otherwise it checks every row.
                adapter.checkAll(!isCheckAll)
                initCheckAll()
            }

            R.id.v_delete -> {
                // Deletion only runs after confirmation: the left button deletes, the right one
                // just closes the dialog.
                dialog(DialogTitleTwoButtonBinding::inflate).apply {
                    onBinding {
                        val content = "主人三思\n删除后就没有喽！"
                        it.title.text = content
                        it.tvLeft.setOnClickListener {
                            deleteChecked()
                            dismiss()
                        }
                        it.tvRight.setOnClickListener { dismiss() }
                    }
                }.show(requireActivity.supportFragmentManager)
            }
        }
    }

    private fun deleteChecked() {
        val list_save = ArrayList<ComicEntity>()
        val list_delete = ArrayList<ComicEntity>()
        // Splits rows by check flag, so checks and data must have the same length and order.
        repeat(adapter.checks.size) {
            if (!adapter.checks[it]) {
                list_save.add(adapter.data[it])
            } else {
                list_delete.add(adapter.data[it])
            }
        }
        // The adapter is updated first, so the list shrinks before the IO delete runs, and
        // initNull may switch to the empty state.
        adapter.set(list_save)
        initNull()
        onDelete?.invoke()
        lifecycleScope.launch(Dispatchers.IO) {
            DatabaseManager.DB.comicDao.deleteList(list_delete)
        }
    }

    private fun initCheckAll() {
        // An empty list counts as not fully checked, so the button then offers to select all.
        if (itemCount == 0 || adapter.checks.any { !it }) {
            binding.tvCheck.text = "全选"
            binding.ivCheck.load(R.mipmap.icon_shelf_check_all)
            isCheckAll = false
        } else {
            binding.tvCheck.text = "取消全选"
            binding.ivCheck.load(R.mipmap.icon_shelf_unchack_all)
            isCheckAll = true
        }
    }

    fun setEdit(isEdit: Boolean) {
        // Returns early when the mode is unchanged, so the adapter is not rebound for nothing.
        if (this.isEdit == isEdit) return
        this.isEdit = isEdit
        if (isEdit) {
            binding.clBottom.visibility = View.VISIBLE
            // Posted because the bar's height is only known after layout; the padding keeps the
            // last rows from sitting under the bar.
            binding.clBottom.post { binding.sl.setPadding(0, 0, 0, binding.clBottom.height) }
        } else {
            binding.sl.setPadding(0, 0, 0, 0)
            binding.clBottom.visibility = View.GONE
        }
        // Pull-to-refresh and load-more stay off while editing and come back on when editing ends.
        binding.sl.setRefreshEnabled(!isEdit)
            .setLoadMoreEnabled(!isEdit)
        adapter.setEdit(isEdit)
        // A full rebind lets every visible row redraw for the new mode.
        adapter.notifyDataSetChanged()
    }

    private fun refresh() {
        // Read the history on IO, then show it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            val history = DatabaseManager.DB.comicDao.getComicHistory(Constant.userId)
            withContext(Dispatchers.Main) {
                adapter.set(history)
                initNull()
            }
        }
    }

    internal fun initNull() {
        // Each time the list is empty, a new like list is requested.
        if (adapter.itemCount == 0) {
            changePageStatus(PageStatus.NO_DATA)
            viewModel.getLikeList()
        } else {
            changePageStatus(PageStatus.HISTORY)
        }
    }

    private fun changePageStatus(status: PageStatus) {
        // Refresh and load-more are enabled only while the history list is shown.
        binding.sl.setRefreshEnabled(status == PageStatus.HISTORY)
            .setLoadMoreEnabled(status == PageStatus.HISTORY)
        binding.rv.visibility = if (status == PageStatus.HISTORY) View.VISIBLE else View.GONE
        binding.slNull.visibility = if (status == PageStatus.NO_DATA) View.VISIBLE else View.GONE
    }

    override fun getLikeList(bean: Bean<List<Comic>>) {
        // Only code 200 updates the grid; with null data the old suggestions stay, but the empty
        // state is still shown.
        if (bean.code == 200) {
            bean.data?.let { likeAdapter.set(it) }
            changePageStatus(PageStatus.NO_DATA)
        }
    }

    override fun onFail(e: Throwable) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // Only these event codes reload the history; all other codes are ignored.
            102, 103, 107, 113 -> {
                refresh()
            }
        }
    }
}
