/*
 * Singleton function object that inflates the VIP payment success dialog binding from a supplied
 * LayoutInflater, usable as a binding factory.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.LayoutInflater

import com.valnobex.comic.databinding.DialogVipSuccessBinding

internal object MultiplexDialogPayVipSuccessDialogPaySuccessDialogClosure : (LayoutInflater) -> DialogVipSuccessBinding {
    override fun invoke(inflater: LayoutInflater): DialogVipSuccessBinding {
        return DialogVipSuccessBinding.inflate(inflater)
    }
}
