/*
 * Singleton factory that inflates a new DialogDelayCouponBinding, which
 * MainActivityGetCouponClosure1x2 then fills with the delayed coupon's data.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.LayoutInflater
import com.valnobex.comic.databinding.DialogDelayCouponBinding

internal object MainActivityGetCouponDialogClosure1x2 : (LayoutInflater) -> DialogDelayCouponBinding {
  override fun invoke(inflater: LayoutInflater): DialogDelayCouponBinding {
    return DialogDelayCouponBinding.inflate(inflater)
  }
}
