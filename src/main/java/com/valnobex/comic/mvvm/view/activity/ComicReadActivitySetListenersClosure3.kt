/*
 * Scroll listener that, on each scroll event, takes the first visible adapter position and passes
 * it to initProgress when that item holds chapter page content.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.recyclerview.widget.RecyclerView
import com.valnobex.comic.mvvm.model.bean.ChapterDetails

/**
 * 滑动时以第一个可见的图片更新标题、进度和历史
 */
internal class ComicReadActivitySetListenersClosure3(private val activity: ComicReadActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // For an empty list, findFirstVisibleItemPosition returns NO_POSITION, which is -1, and
        // the indices check below rejects it.
        val position = activity.linearLayoutManager.findFirstVisibleItemPosition()
        val data = activity.adapter.getData()
        // 广告项没有章节内容，跳过
        if (position in data.indices && data[position].data is ChapterDetails.Content) {
            activity.initProgress(position)
        }
    }
}
