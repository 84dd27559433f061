/*
 * Cover click callback: ignores view, binding and position, and opens the comic detail screen with
 * the comic's id converted to a string.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.view.View
import com.valnobex.comic.databinding.ItemDefaultComicCoverBinding
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.view.utils.SkipUtil

object ShelfCollectFragmentSetListenersClosure5 : Function4<View?, ItemDefaultComicCoverBinding, Comic, Int, Unit> {
    override fun invoke(p1: View?, p2: ItemDefaultComicCoverBinding, p3: Comic, p4: Int) {
        SkipUtil.skipComicDetail(p3.id.toString())
    }
}
