/*
 * Stateless singleton factory that returns a new ComicDetailChapterFragment on each call, so no
 * instance is shared.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.fragment.ComicDetailChapterFragment

internal object ComicDetailActivityComicDetailChapterFragmentClosure2 : () -> ComicDetailChapterFragment {
    override fun invoke(): ComicDetailChapterFragment = ComicDetailChapterFragment()
}
