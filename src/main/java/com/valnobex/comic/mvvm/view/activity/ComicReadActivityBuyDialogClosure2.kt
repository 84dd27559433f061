/*
 * Builds a fresh ReadBuyDialog on every invoke, with no arguments or shared state.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.widget.dialog.ReadBuyDialog

internal object ComicReadActivityBuyDialogClosure2 : () -> ReadBuyDialog {

    override fun invoke(): ReadBuyDialog {
        return ReadBuyDialog()
    }
}
