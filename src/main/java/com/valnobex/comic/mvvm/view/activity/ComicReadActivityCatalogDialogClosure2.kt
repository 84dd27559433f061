/*
 * Creates a new CatalogDialog each time it is invoked; the object keeps no state.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.widget.dialog.CatalogDialog

internal object ComicReadActivityCatalogDialogClosure2 : () -> CatalogDialog {
    override fun invoke(): CatalogDialog {
        return CatalogDialog()
    }
}
