/*
 * Stateless singleton factory that returns a new ComicDetailInfoFragment on each call, so no
 * instance is shared.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.fragment.ComicDetailInfoFragment

internal object ComicDetailActivityComicDetailInfoFragmentClosure2 : () -> ComicDetailInfoFragment {
    override fun invoke(): ComicDetailInfoFragment = ComicDetailInfoFragment()
}
