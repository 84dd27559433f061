/*
 * Fetches the PayViewModelImpl scoped to the activity through ViewModelProvider, so calls share
 * one instance while the activity's store lives.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.PayViewModelImpl

internal class ComicReadActivityPayViewModelClosure2(private val activity: ComicReadActivity) : () -> PayViewModelImpl {
    override fun invoke(): PayViewModelImpl {
        return ViewModelProvider(activity).get(PayViewModelImpl::class.java).apply {
            // build(activity) runs on every invocation, even when an existing instance is
            // returned.
            build(activity)
        }
    }
}
