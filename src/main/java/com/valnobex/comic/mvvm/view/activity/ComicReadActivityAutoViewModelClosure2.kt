/*
 * Supplies the activity-scoped MyAutoBuyViewModelImpl; build(activity) runs on every invoke, even
 * when ViewModelProvider returns an already created instance.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.MyAutoBuyViewModelImpl

internal class ComicReadActivityAutoViewModelClosure2(private val activity: ComicReadActivity) : () -> MyAutoBuyViewModelImpl {

    override fun invoke(): MyAutoBuyViewModelImpl {
        return ViewModelProvider(activity)[MyAutoBuyViewModelImpl::class.java].apply { build(activity) }
    }
}
