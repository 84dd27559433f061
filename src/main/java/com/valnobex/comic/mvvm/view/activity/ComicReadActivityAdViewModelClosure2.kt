/*
 * Supplies the activity-scoped AdViewModelImpl from ViewModelProvider and calls build(activity) on
 * it before returning it.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.AdViewModelImpl

internal class ComicReadActivityAdViewModelClosure2(private val activity: ComicReadActivity) : () -> AdViewModelImpl {

    override fun invoke(): AdViewModelImpl {
        return ViewModelProvider(activity)[AdViewModelImpl::class.java].apply { build(activity) }
    }
}
