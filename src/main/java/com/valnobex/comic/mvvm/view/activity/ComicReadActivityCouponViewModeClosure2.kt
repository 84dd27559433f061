/*
 * Supplies the activity-scoped MyCouponViewModelImpl; ViewModelProvider reuses one instance per
 * activity, and build(activity) is applied on every invoke.
 */
package com.valnobex.comic.mvvm.view.activity

import androidx.lifecycle.ViewModelProvider
import com.valnobex.comic.mvvm.viewmodel.MyCouponViewModelImpl

internal class ComicReadActivityCouponViewModeClosure2(private val activity: ComicReadActivity) : () -> MyCouponViewModelImpl {

    override fun invoke(): MyCouponViewModelImpl {
        return ViewModelProvider(activity)[MyCouponViewModelImpl::class.java].apply { build(activity) }
    }
}
