/*
 * Singleton function object that inflates the two-button title dialog's binding from a
 * LayoutInflater, with no parent view attached.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater

import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding

internal object ComicDetailActivityOnClickDialogClosure : (LayoutInflater) -> DialogTitleTwoButtonBinding {
    override fun invoke(layoutInflater: LayoutInflater): DialogTitleTwoButtonBinding =
        DialogTitleTwoButtonBinding.inflate(layoutInflater)
}
