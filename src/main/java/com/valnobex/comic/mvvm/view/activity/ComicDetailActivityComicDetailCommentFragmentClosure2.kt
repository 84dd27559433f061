/*
 * Stateless singleton factory that returns a new ComicDetailCommentFragment on each call, so no
 * instance is shared.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.fragment.ComicDetailCommentFragment

internal object ComicDetailActivityComicDetailCommentFragmentClosure2 : () -> ComicDetailCommentFragment {
    override fun invoke(): ComicDetailCommentFragment = ComicDetailCommentFragment()
}
