/*
 * A function object that inflates DialogLoadingBinding from a LayoutInflater, for use wherever a
 * binding factory of that type is expected.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogLoadingBinding

internal object VideoDialogInflater : (LayoutInflater) -> DialogLoadingBinding {
    override operator fun invoke(inflater: LayoutInflater): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater)
    }
}
