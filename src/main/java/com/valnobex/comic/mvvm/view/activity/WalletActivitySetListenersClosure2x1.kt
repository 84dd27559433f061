/*
 * Click listener that ignores the clicked view and calls cashierDesk() on the given activity's
 * viewModel.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View

internal class WalletActivitySetListenersClosure2x1(private val activity: WalletActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.cashierDesk()
    }
}
