/*
 * Singleton factory that inflates a new DialogMainQuitBinding from a LayoutInflater, the binding
 * that MainActivityGetADClosure1x2 then populates.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogMainQuitBinding

internal object MainActivityGetADDialogClosure1x2 : (LayoutInflater) -> DialogMainQuitBinding {
  override fun invoke(inflater: LayoutInflater): DialogMainQuitBinding {
    return DialogMainQuitBinding.inflate(inflater)
  }
}
