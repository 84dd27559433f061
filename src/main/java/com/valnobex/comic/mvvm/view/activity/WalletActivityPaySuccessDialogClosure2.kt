/*
 * Function object whose every call returns the dialog fragment built by
 * MultiplexDialog.payGoldSuccessDialog(), typed over DialogGoldSuccessBinding.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogGoldSuccessBinding
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog

internal object WalletActivityPaySuccessDialogClosure2 : () -> FastDialogFragment<DialogGoldSuccessBinding> {
    override fun invoke(): FastDialogFragment<DialogGoldSuccessBinding> = MultiplexDialog.payGoldSuccessDialog()
}
