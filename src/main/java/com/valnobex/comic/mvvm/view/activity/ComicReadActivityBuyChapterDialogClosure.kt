/*
 * Inflates the two-button title dialog binding from the given inflater; as an object it holds no
 * state between calls.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding

internal object ComicReadActivityBuyChapterDialogClosure : (LayoutInflater) -> DialogTitleTwoButtonBinding {

    override fun invoke(inflater: LayoutInflater): DialogTitleTwoButtonBinding {
        return DialogTitleTwoButtonBinding.inflate(inflater)
    }
}
