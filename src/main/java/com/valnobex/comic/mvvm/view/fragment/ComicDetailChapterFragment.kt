/*
 * Lists a comic's chapters in a three-column grid. The host sets chapterList, which feeds the
 * adapter, and comic. Tapping a chapter stores the whole list in Constant.chapterList and then
 * opens the reader for that chapter and comic.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.melvitix.tools.base.BaseFragment
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.FragmentComicDetailChapterBinding
import com.valnobex.comic.mvvm.model.bean.ChapterList
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.view.adapter.ComicDetailAdapter
import com.valnobex.comic.mvvm.view.utils.SkipUtil

class ComicDetailChapterFragment : BaseFragment<FragmentComicDetailChapterBinding>() {
    private val bindingDelegate = inflate(FragmentComicDetailChapterBinding::inflate)

    // 适配器
    private val adapter by lazy {
        ComicDetailAdapter(requireContext)
    }

    // 章节列表
    var chapterList: List<ChapterList>? = null
        set(value) {
            // A null value leaves the adapter's current rows in place while the field becomes
            // null, so a later tap would store null in Constant.chapterList.
            if (value != null) {
                adapter.set(value)
            }
            field = value
        }

    // 漫画
    var comic: Comic? = null

    override val binding: FragmentComicDetailChapterBinding
        get() = bindingDelegate.value

    override fun onClick(v: View?) {
    }

    override fun init() {
        binding.sv0.layoutManager = GridLayoutManager(activity, 3)
        binding.sv0.adapter = adapter
        binding.sv0.itemAnimator = null
    }

    override fun setListeners() {
        adapter.setOnItemClick { view, _, data, _ ->
            Constant.chapterList = chapterList
            SkipUtil.skipComicReadActivity(
                chapterList = data,
                comic = comic,
            )
        }
    }

}
