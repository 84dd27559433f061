/*
 * Binds the activity_safe_binding_phone layout, exposing nine views, one of which, cl, is the root
 * itself. Inflation goes through LayoutInflater without attaching, then optionally parent.addView,
 * then bind, which finds the eight child ids in order and throws NullPointerException naming the
 * first one that is missing.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivitySafeBindingPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot returns, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView title;

  /**
   * Declared as an ImageView, so callers get image methods here, not the TextView text methods.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvSendCode;

  /**
   * Private; bind supplies rootView both as itself and as cl, and every other argument has passed
   * its null check there.
   */
  private ActivitySafeBindingPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText etPhone, @NonNull EditText etVerifyCode,
      @NonNull ImmersiveLayout fl, @NonNull ImageView ivIncludeTitleBack, @NonNull TextView title,
      @NonNull ImageView tvClear, @NonNull TextView tvFinish, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.cl = cl;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.title = title;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBindingPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value so the cast in bind applies to it; a
    // non-null parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_safe_binding_phone, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView into cl comes before any lookup, so a root that is not a ConstraintLayout
   * fails with ClassCastException before any id is checked; cl itself is never searched for by id.
   */
  @NonNull
  public static ActivitySafeBindingPhoneBinding bind(@NonNull View rootView) {
    // The root layout itself is the "cl" view.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Breaking out of this block jumps to the throw with id still holding the failed lookup's id.
    missingId: {
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ActivitySafeBindingPhoneBinding((ConstraintLayout) rootView, cl, etPhone,
          etVerifyCode, fl, ivIncludeTitleBack, title, tvClear, tvFinish, tvSendCode);
    }
    // For example, a tree holding everything but tv_send_code, the last lookup, fails only at that
    // step, so the message names <package>:id/tv_send_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
