/*
 * A stateless singleton that returns the pay-result dialog from MultiplexDialog. Because it is an
 * object rather than a class, it holds no reference to the reading activity.
 */
package com.valnobex.comic.mvvm.view.activity

import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog

internal object ComicReadActivityPaySuccessDialogClosure2 : () -> FastDialogFragment<DialogSubtitleTwoButtonBinding> {
    override fun invoke(): FastDialogFragment<DialogSubtitleTwoButtonBinding> {
        return MultiplexDialog.payResultDialog()
    }
}
