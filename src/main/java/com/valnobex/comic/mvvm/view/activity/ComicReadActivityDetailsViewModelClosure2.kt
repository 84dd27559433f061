/*
 * Supplies the activity-scoped ComicDetailsViewModelImpl, calling build(activity) on it before
 * returning; ViewModelProvider keeps one instance per activity across calls.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.ComicDetailsViewModelImpl

internal class ComicReadActivityDetailsViewModelClosure2(private val activity: ComicReadActivity) : () -> ComicDetailsViewModelImpl {

    override fun invoke(): ComicDetailsViewModelImpl {
        return ViewModelProvider(activity)[ComicDetailsViewModelImpl::class.java].apply { build(activity) }
    }
}
