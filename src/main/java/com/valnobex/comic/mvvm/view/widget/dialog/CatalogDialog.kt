/*
 * A bottom dialog that lists comic chapters in a three-column grid, with the title, chapter count,
 * update status, a sort toggle and a locate button. The chained setters and check(contentId) store
 * values that init reads when the view is built, so they are called before showing. The field
 * check holds the selected position in the order currently shown. sort() reverses that order and
 * mirrors the position. Tapping an item records the position, passes the chapter to
 * onClickListener and dismisses the dialog.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.melvitix.tools.base.BaseDialogFragment
import com.melvitix.tools.base.BaseExtension
import com.valnobex.comic.R
import com.valnobex.comic.databinding.DialogCatalogBinding
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.view.adapter.CatalogAdapter
import kotlin.math.abs

class CatalogDialog : BaseDialogFragment<DialogCatalogBinding>() {

    override val inflate: (LayoutInflater) -> DialogCatalogBinding = DialogCatalogBinding::inflate

    private var chapterList: List<ChapterList>? = null


    /**
     * Position in the list as currently shown, which is reversed after sort(); -1 when the chapter
     * id was not found.
     */
    var check = 0
    /**
     * Only kept when check(contentId) is called before the dialog has a context; init resolves it
     * later.
     */
    private var contentId: String? = null

    private val adapter: CatalogAdapter by lazy {
        CatalogAdapter(requireActivity())
    }

    private var titleName: String? = null
    /**
     * A value of 1 shows the finished state; any other value, including null, shows the
     * serializing state.
     */
    private var isEnd: Int? = 0

    /**
     * 设置数据
     */
    fun setData(data: List<ChapterList>?): CatalogDialog {
        chapterList = data
        return this
    }

    /**
     * 设置书名
     */
    fun setTitle(name: String?): CatalogDialog {
        titleName = name
        return this
    }

    /**
     * 设置更新状态
     */
    fun setUpdateStatus(isEnd: Int?): CatalogDialog {
        this.isEnd = isEnd
        return this
    }

    /**
     * 初始化
     */
    override fun init() {
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        setGravity(Gravity.BOTTOM)
        // 布局管理器
        binding.rv.layoutManager = getLayoutManager()
        binding.rv.adapter = adapter
        binding.tvNum.text = "共${chapterList?.size}话"
        binding.tvName.text = titleName
        if (isEnd != null && isEnd == 1) {
            binding.tvUpdateStatus.setBackgroundResource(R.drawable.shape_a9afb2_80878c_4)
            binding.tvUpdateStatus.text = "已完结"
        } else {
            binding.tvUpdateStatus.setBackgroundResource(R.drawable.shape_f74d31_f731bd)
            binding.tvUpdateStatus.text = "连载中"
        }
        chapterList?.let { adapter.set(it) }
        // A pending chapter id replaces check; an unknown id gives -1.
        contentId?.let { check = getPositionById(it) }
        check(check)
    }

    /**
     * 布局列表样式
     */
    private fun getLayoutManager() = GridLayoutManager(requireActivity(), 3)

    /**
     * 0 keeps the order of chapterList, and 1 shows it reversed.
     */
    private var sort: Int = 0

    override fun setListeners() {
        binding.vBgSort.setOnClickListener(this)
        binding.ivLocation.setOnClickListener(this)
        adapter.setOnItemClick { _, _, data, i ->
            with(BaseExtension) { binding.rv.cancelOnceAnimation() }
            this.check = i
            adapter.check(i)
            // The position passed is the one on screen, which after sorting differs from the index
            // in chapterList.
            onClickListener?.invoke(data, i)
            dismiss()
        }
    }

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.v_bg_sort -> sort()
            R.id.iv_location -> {
                // Guards against -1 or stale positions, which would otherwise make
                // scrollToPosition fail.
                if (adapter.check in 0 until adapter.itemCount) {
                    binding.rv.scrollToPosition(adapter.check)
                }
            }
        }
    }

    /**
     * 排序
     */
    private fun sort() {
        if (sort == 0) {
            sort = 1
            binding.tvSort.text = "升序"
            chapterList?.let {
                // Mirrors the position into the reversed order. Example: size 10 and check 2 gives
                // |2 - 9| = 7. A check of -1 becomes 10, which the locate guard then ignores.
                check = abs(check - (it.size - 1))
                adapter.data.reverse()
                adapter.notifyDataSetChanged()
                adapter.check(abs(check))
            }
        } else {
            sort = 0
            binding.tvSort.text = "降序"
            chapterList?.let {
                check = abs(check - (it.size - 1))
                // Restores the original order from chapterList rather than reversing the adapter
                // data a second time.
                adapter.set(it)
                adapter.check(check)
            }
        }
    }

    var onClickListener: ((ChapterList, Int) -> Unit)? = null

    fun check(position: Int) {
        adapter.check(position)
    }

    /**
     * Before attachment the id is stored for init; afterwards the item is selected at once.
     * Returns the dialog for chaining.
     */
    fun check(contentId: String?): CatalogDialog {
        if (context == null) {
            this.contentId = contentId
        } else {
            adapter.check(getPositionById(contentId))
        }
        return this
    }

    /**
     * Searches chapterList in its original order and returns the first match, or -1 for a null or
     * empty list or no match.
     */
    fun getPositionById(id: String?): Int {
        var index = -1
        if (!chapterList.isNullOrEmpty()) {
            for (i in chapterList!!.indices) {
                if (chapterList!![i].chapter_id == id) {
                    index = i
                    break
                }
            }
        }
        return index
    }

}
