/*
 * Singleton factory that inflates a new DialogCouponBinding, which MainActivityGetCouponClosure1x1
 * fills with coupon data.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogCouponBinding

internal object MainActivityGetCouponDialogClosure1x1 : (LayoutInflater) -> DialogCouponBinding {
  override fun invoke(inflater: LayoutInflater): DialogCouponBinding {
    return DialogCouponBinding.inflate(inflater)
  }
}
