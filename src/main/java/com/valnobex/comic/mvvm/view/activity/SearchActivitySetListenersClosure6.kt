/*
 * Opens the comic detail page for a clicked hot-search item, passing its BannerInfo bookId as a
 * string; the view, binding and position go unused.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.valnobex.comic.databinding.ItemSearchHotBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.view.utils.SkipUtil

object SearchActivitySetListenersClosure6 : Function4<View?, ItemSearchHotBinding, BannerInfo, Int, Unit> {
    override fun invoke(p1: View?, p2: ItemSearchHotBinding, p3: BannerInfo, p4: Int) {
        SkipUtil.skipComicDetail(p3.bookId.toString())
    }
}
