/*
 * Gets the activity-scoped UserRefreshViewModelImpl and calls build with the activity before
 * returning it, so build runs on every call, even when the view model already exists.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl

 class ComicReadActivityUserViewModelClosure2(private val activity: ComicReadActivity) : () -> UserRefreshViewModelImpl {
    override fun invoke(): UserRefreshViewModelImpl {
        val vm = ViewModelProvider(activity).get(UserRefreshViewModelImpl::class.java)
        vm.build(activity)
        return vm
    }

}
