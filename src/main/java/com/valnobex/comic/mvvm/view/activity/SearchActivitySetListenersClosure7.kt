/*
 * Opens the comic detail page for a clicked recommended-search item, passing its BannerInfo bookId
 * as a string; the view, binding and position go unused.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.valnobex.comic.databinding.ItemSearchRecommendBinding
import com.valnobex.comic.mvvm.model.bean.BannerInfo
import com.valnobex.comic.mvvm.view.utils.SkipUtil

object SearchActivitySetListenersClosure7 : Function4<View?, ItemSearchRecommendBinding, BannerInfo, Int, Unit> {
    override fun invoke(p1: View?, p2: ItemSearchRecommendBinding, p3: BannerInfo, p4: Int) {
        SkipUtil.skipComicDetail(p3.bookId.toString())
    }
}
