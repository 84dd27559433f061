/*
 * Inflates DialogTeenagerBinding from the given inflater, as an object usable wherever a
 * (LayoutInflater) -> binding factory is expected.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogTeenagerBinding

internal object MainActivityShowTeenagerDialogDialogClosure : (LayoutInflater) -> DialogTeenagerBinding {
  override fun invoke(inflater: LayoutInflater): DialogTeenagerBinding {
    return DialogTeenagerBinding.inflate(inflater)
  }
}
