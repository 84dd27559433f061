/*
 * Click handler that ignores the clicked view and calls cashierDesk on the VIP activity's
 * payViewModel.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View

internal class VipActivityGetPayListClosure1x2(private val activity: VipActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        activity.payViewModel.cashierDesk()
    }

}
