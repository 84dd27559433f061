/*
 * Stateless singleton function that inflates the two-button title dialog binding from the given
 * LayoutInflater.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding

internal object SettingActivityOnClickDialogClosure : (LayoutInflater) -> DialogTitleTwoButtonBinding {
    override fun invoke(p0: LayoutInflater): DialogTitleTwoButtonBinding = DialogTitleTwoButtonBinding.inflate(p0)
}
