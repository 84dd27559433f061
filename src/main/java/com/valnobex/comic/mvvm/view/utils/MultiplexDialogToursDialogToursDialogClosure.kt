/*
 * Singleton function object that inflates the two-button subtitle dialog binding from a supplied
 * LayoutInflater, for use as a binding factory.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.LayoutInflater

import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding

internal object MultiplexDialogToursDialogToursDialogClosure  : (LayoutInflater) -> DialogSubtitleTwoButtonBinding{
    override fun invoke(inflater: LayoutInflater): DialogSubtitleTwoButtonBinding {
        return DialogSubtitleTwoButtonBinding.inflate(inflater)
    }
}
