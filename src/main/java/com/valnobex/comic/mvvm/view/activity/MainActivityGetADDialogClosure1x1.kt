/*
 * Singleton factory that inflates a new DialogMainAdBinding, the binding that
 * MainActivityGetADClosure1x1 then populates.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogMainAdBinding

internal object MainActivityGetADDialogClosure1x1 : (LayoutInflater) -> DialogMainAdBinding {
  override fun invoke(inflater: LayoutInflater): DialogMainAdBinding {
    return DialogMainAdBinding.inflate(inflater)
  }
}
