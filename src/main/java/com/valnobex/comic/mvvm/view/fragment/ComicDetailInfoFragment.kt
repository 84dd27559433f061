/*
 * Shows a comic's title, description and chapter count, plus a three-column grid of suggested
 * comics that is loaded once in init. The host sets comic and chapterListSize, and their setters
 * write straight into the binding. comic should be set first, because the chapter text depends on
 * its isEnd. Tapping a suggestion opens that comic's detail screen.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.databinding.FragmentComicDetailInfoBinding
import com.valnobex.comic.mvvm.contract.ComicContract
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.view.adapter.YouMayLikeAdapter
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.viewmodel.ComicLikeViewModelImpl

class ComicDetailInfoFragment :
    BaseFragment<FragmentComicDetailInfoBinding>(),
    ComicContract.ComicLikeView {

    private val bindingLazy = inflater(FragmentComicDetailInfoBinding::inflate)

    var comic: Comic? = null
        set(value) {
            // A null value skips the UI update but is still stored.
            value?.let {
                binding.tvComicName.text = it.title
                binding.tvContentInfo.text = it.describe
            }
            field = value
        }

    var chapterListSize = 0
        set(value) {
            // isEnd == 1 picks the completed wording, and anything else picks the updating
            // wording; for example, 12 with isEnd 1 gives "共12话".
            binding.tvChapterNum.text = if (comic != null && comic!!.isEnd == 1) "共${value}话" else "更新至${value}话"
            field = value
        }

    private val likeViewModel: ComicContract.ComicLikeViewModel by lazy {
        ViewModelProvider(this).get(ComicLikeViewModelImpl::class.java).also {
            it.build(this)
        }
    }

    private val likeAdapter by lazy { YouMayLikeAdapter(requireContext) }

    override val binding: FragmentComicDetailInfoBinding get() {
        return bindingLazy.value
    }

    override fun init() {
        likeViewModel.getLikeList()
        binding.rvLike.layoutManager = GridLayoutManager(activity, 3)
        binding.rvLike.adapter = likeAdapter
    }

    override fun setListeners() {
        likeAdapter.setOnItemClick { _, _, bean, _ ->
            SkipUtil.skipComicDetail(bean.id.toString())
        }
    }

    override fun onFail(e: Throwable) {

    }

    override fun onClick(v: View?) {

    }

    /**
     * Non-200 codes or null data leave the grid unchanged; request failures are ignored in onFail.
     */
    override fun getLikeList(bean: Bean<List<Comic>>) {
        if (bean.code == 200) {
            bean.data?.let {
                likeAdapter.set(it)
            }
        }
    }
}
