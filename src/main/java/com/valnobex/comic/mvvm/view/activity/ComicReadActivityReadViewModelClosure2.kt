/*
 * Fetches the activity-scoped ComicReadViewModelImpl through ViewModelProvider and wires it to the
 * activity with build. The build call repeats on every invocation, even for a reused instance.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.ComicReadViewModelImpl

internal class ComicReadActivityReadViewModelClosure2(private val activity: ComicReadActivity) : () -> ComicReadViewModelImpl {
    override fun invoke(): ComicReadViewModelImpl {
        return ViewModelProvider(
            activity
        ).get(ComicReadViewModelImpl::class.java).apply { build(activity) }
    }
}
