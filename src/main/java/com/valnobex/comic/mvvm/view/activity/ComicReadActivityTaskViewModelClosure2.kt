/*
 * Gets the activity-scoped MyTaskViewModelImpl and calls build with the activity before returning
 * it, so build runs on every call, even when the view model already exists.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.MyTaskViewModelImpl

 class ComicReadActivityTaskViewModelClosure2(private val activity: ComicReadActivity) :
    () -> MyTaskViewModelImpl {

    override fun invoke(): MyTaskViewModelImpl {
        val vm = ViewModelProvider(activity).get(MyTaskViewModelImpl::class.java)
        vm.build(activity)
        return vm
    }
}
