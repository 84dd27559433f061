/*
 * Opens the comic details screen when a comic item is tapped, passing only the comic's id under
 * the key "id" in a Bundle.
 */
package com.valnobex.comic.mvvm.view.activity

import android.os.Bundle
import android.view.View
import com.valnobex.comic.mvvm.model.bean.Comic
import base.ui.widget.adapter.BaseCommentAdapter
import base.ui.widget.util.ActivityNavigator
import base.core.common.databinding.ComicItemBinding

/**
 * 处理连环画的点击事件.
 * 前往连环画详情
 */
class ComicItemClickListener : BaseCommentAdapter.ImageSelectorListener<ComicItemBinding, Comic> {
    override fun onItemClick(
        view: View?,
        binding: ComicItemBinding,
        comicData: Comic,
        position: Int
    ) {

        // The view, binding and position are ignored; ComicDetailsActivity must read the id back
        // under the same "id" key.
        val bundle = Bundle()
        bundle.putString("id", comicData.id)
        ActivityNavigator.start(ComicDetailsActivity::class.java, bundle)
    }
}
