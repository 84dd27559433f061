/*
 * Opens the comic detail page for a clicked comic search result, passing the Comic's id as a
 * string; the view, binding and position go unused.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.valnobex.comic.databinding.ItemSearchComicBinding
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.view.utils.SkipUtil

object SearchActivitySetListenersClosure8 : Function4<View?, ItemSearchComicBinding, Comic, Int, Unit> {
    override fun invoke(p1: View?, p2: ItemSearchComicBinding, p3: Comic, p4: Int) {
        SkipUtil.skipComicDetail(p3.id.toString())
    }
}
