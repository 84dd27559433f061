/*
 * A stateless function object; each invoke returns the dialog built by
 * MultiplexDialog.payResultDialog, typed with DialogSubtitleTwoButtonBinding.
 */
package com.valnobex.comic.mvvm.view.fragment

import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog

/**
 * 付款结果
 */
internal object BookVipFragmentPaySuccessDialogClosure2 : () -> FastDialogFragment<DialogSubtitleTwoButtonBinding> {

    override fun invoke(): FastDialogFragment<DialogSubtitleTwoButtonBinding> = MultiplexDialog.payResultDialog()

}
