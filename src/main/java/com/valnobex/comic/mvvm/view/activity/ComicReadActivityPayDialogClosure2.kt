/*
 * Builds a new PayDialog for the activity's activity property on each invocation.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog

internal class ComicReadActivityPayDialogClosure2(private val activity: ComicReadActivity) : () -> PayDialog {
    override fun invoke(): PayDialog {
        return PayDialog(activity.activity)
    }
}
