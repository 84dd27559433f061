/*
 * Binds the dialog_delay_coupon layout to ten typed child views on a FrameLayout root. inflate
 * builds the tree from R.layout.dialog_delay_coupon, optionally adds it to a parent, then calls
 * bind. bind finds each id in a fixed order and either returns a fully populated binding or throws
 * a NullPointerException naming the first missing id. Its views match the coupon dialog binding,
 * except that a single tip text replaces the three title texts.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.CountDownLayout;

public final class DialogDelayCouponBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View assist;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView bgCoupon;

  @NonNull
  public final CountDownLayout countDown;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvNowUse;

  private DialogDelayCouponBinding(@NonNull FrameLayout rootView, @NonNull View assist,
      @NonNull ImageView bg, @NonNull ImageView bgCoupon, @NonNull CountDownLayout countDown,
      @NonNull Guideline guideLine, @NonNull ImageView ivClose, @NonNull TextView price,
      @NonNull TextView symbol, @NonNull TextView tip, @NonNull TextView tvNowUse) {
    this.rootView = rootView;
    this.assist = assist;
    this.bg = bg;
    this.bgCoupon = bgCoupon;
    this.countDown = countDown;
    this.guideLine = guideLine;
    this.ivClose = ivClose;
    this.price = price;
    this.symbol = symbol;
    this.tip = tip;
    this.tvNowUse = tvNowUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, so bind receives this layout's root. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_delay_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // A failed check breaks out of this block with id still set to the view just looked up, so the
    // error names the first missing id; e.g. if tip is absent, bg through symbol were found and
    // tv_now_use is never tried.
    missingId: {
      id = R.id.assist;
      View assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bg_coupon;
      ImageView bgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (bgCoupon == null) {
        break missingId;
      }

      id = R.id.count_down;
      // The type comes from the declared variable; a view with this id that is not a
      // CountDownLayout throws ClassCastException.
      CountDownLayout countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_now_use;
      TextView tvNowUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNowUse == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root must be a FrameLayout for this cast.
      return new DialogDelayCouponBinding((FrameLayout) rootView, assist, bg, bgCoupon, countDown,
          guideLine, ivClose, price, symbol, tip, tvNowUse);
    }
    // Looks up the resource name for the message; only reached through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
