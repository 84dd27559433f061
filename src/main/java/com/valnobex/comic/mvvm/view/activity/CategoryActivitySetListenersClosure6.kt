/*
 * Click handler for a category comic row: it ignores the view, binding and position and opens that
 * comic's detail screen using its id.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.valnobex.comic.databinding.ItemCategoryBinding
import com.valnobex.comic.mvvm.model.bean.Comic
import com.valnobex.comic.mvvm.view.utils.SkipUtil

object CategoryActivitySetListenersClosure6 : (View?, ItemCategoryBinding, Comic, Int) -> Unit{
    override fun invoke(view: View?, itemBinding: ItemCategoryBinding, data: Comic, position: Int) {
        SkipUtil.skipComicDetail(data.id.toString())
    }
}
