/*
 * Binds the password-login layout, exposing its root and nine child views as typed fields. inflate
 * creates the tree from activity_login_password and passes its root to bind. bind casts the root,
 * then looks up the nine views from etPhone through tvLogin in that order, stopping at the first
 * absent id with a NullPointerException that names it. The root appears both as rootView, returned
 * by getRoot, and as the public cl field.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Holds an ImageView; bind's assignment fails with ClassCastException if tv_clear is another
   * kind of view.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  /**
   * Reached only from bind after all nine lookups succeed, so no field is ever null.
   */
  private ActivityLoginPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull ImmersiveLayout fl, @NonNull ImageView ivIncludeTitleBack, @NonNull TextView title,
      @NonNull TextView tvAgreement, @NonNull ImageView tvClear, @NonNull TextView tvForget,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cl = cl;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvClear = tvClear;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating never attaches through the inflater, so bind always receives the layout root. A
   * non-null parent just lends its layout params.
   */
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before any lookup.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Setting id before each lookup lets the break carry the failing view's id. Example: if only
      // tv_forget is missing, the seven checks before it pass, id is R.id.tv_forget at the break,
      // and tv_login is never looked up.
      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // rootView and cl receive the same cast root.
      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, cl, etPhone, etPwd, fl,
          ivIncludeTitleBack, title, tvAgreement, tvClear, tvForget, tvLogin);
    }
    // Turns the integer id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
