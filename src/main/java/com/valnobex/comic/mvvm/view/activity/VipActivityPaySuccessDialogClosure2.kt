/*
 * Zero-argument factory that defers building the dialog until invoke is called. Each call
 * delegates to MultiplexDialog.payVipSuccessDialog() and returns the VIP success dialog it builds.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogVipSuccessBinding
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog

internal object VipActivityPaySuccessDialogClosure2 : () -> FastDialogFragment<DialogVipSuccessBinding> {

    override fun invoke(): FastDialogFragment<DialogVipSuccessBinding> {
        return MultiplexDialog.payVipSuccessDialog()
    }

}
