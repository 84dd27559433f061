/*
 * A stateless function object; each invoke returns the dialog built by
 * MultiplexDialog.payVipSuccessDialog, typed with DialogVipSuccessBinding.
 */
package com.valnobex.comic.mvvm.view.fragment

import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogVipSuccessBinding
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog

/**
 * 付款成功
 */
internal object BookVipFragmentPayResultDialogClosure2 : () -> FastDialogFragment<DialogVipSuccessBinding> {

    override fun invoke(): FastDialogFragment<DialogVipSuccessBinding> = MultiplexDialog.payVipSuccessDialog()

}
