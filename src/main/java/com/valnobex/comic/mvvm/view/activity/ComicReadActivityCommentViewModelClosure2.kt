/*
 * Supplies the activity-scoped CommentViewModelImpl, running build(activity) on it at each call
 * even if ViewModelProvider hands back the stored instance.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.CommentViewModelImpl

internal class ComicReadActivityCommentViewModelClosure2(private val activity: ComicReadActivity) : () -> CommentViewModelImpl {

    override fun invoke(): CommentViewModelImpl {
        return ViewModelProvider(activity)[CommentViewModelImpl::class.java].apply { build(activity) }
    }
}
