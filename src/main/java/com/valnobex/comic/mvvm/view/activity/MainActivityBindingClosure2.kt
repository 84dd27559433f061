/*
 * Singleton function object that inflates a new ActivityMainBinding from whatever LayoutInflater
 * it is handed.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.ActivityMainBinding

internal object MainActivityBindingClosure2 : (LayoutInflater) -> ActivityMainBinding {
  override fun invoke(inflater: LayoutInflater): ActivityMainBinding {
    return ActivityMainBinding.inflate(inflater)
  }
}
