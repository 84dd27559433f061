/*
 * Binds the SMS-login layout to sixteen typed child views plus the root. inflate builds the tree
 * from activity_login_sms and passes its root to bind. bind checks the children one at a time in a
 * fixed order, casting the root between the second and third lookups. It throws a
 * NullPointerException naming the first absent id, so a returned binding always has every field
 * set. The root is held both as the private rootView returned by getRoot and as the public cl
 * field.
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

public final class ActivityLoginSmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  /**
   * Typed as plain View, so any view class under bg_third_lonin is accepted.
   */
  @NonNull
  public final View bgThirdLonin;

  /**
   * Same object as rootView: bind casts the root into it instead of looking it up.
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

  /**
   * Declared as TextView, so the view under line must be a TextView or bind's assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView title;

  @NonNull
  public final View tvBgTip;

  /**
   * Holds an ImageView; another view class under tv_clear makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView tvQqLogin;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView warn;

  /**
   * Only bind calls this, after all sixteen lookups succeed. The root arrives twice, as rootView
   * and as cl.
   */
  private ActivityLoginSmsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreement,
      @NonNull View bgThirdLonin, @NonNull ConstraintLayout cl, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull ImmersiveLayout fl,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TextView line, @NonNull TextView title,
      @NonNull View tvBgTip, @NonNull ImageView tvClear, @NonNull TextView tvLogin,
      @NonNull TextView tvPhoneLogin, @NonNull TextView tvQqLogin, @NonNull TextView tvSendCode,
      @NonNull TextView tvTip, @NonNull ImageView warn) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.bgThirdLonin = bgThirdLonin;
    this.cl = cl;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.line = line;
    this.title = title;
    this.tvBgTip = tvBgTip;
    this.tvClear = tvClear;
    this.tvLogin = tvLogin;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvQqLogin = tvQqLogin;
    this.tvSendCode = tvSendCode;
    this.tvTip = tvTip;
    this.warn = warn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned unattached and without container layout params.
   */
  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attaching is done below when requested.
    View root = inflater.inflate(R.layout.activity_login_sms, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginSmsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Both lookups before the cast run against rootView as a plain View. A missing agreement or
      // bg_third_lonin is therefore reported even when the root is not a ConstraintLayout.
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.bg_third_lonin;
      View bgThirdLonin = ViewBindings.findChildViewById(rootView, id);
      if (bgThirdLonin == null) {
        break missingId;
      }

      // From this point a root of the wrong type throws ClassCastException before the remaining
      // lookups.
      ConstraintLayout cl = (ConstraintLayout) rootView;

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

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bg_tip;
      View tvBgTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBgTip == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      // Checks stay sequential. If tv_qq_login is absent, id holds R.id.tv_qq_login at the break,
      // and tv_send_code, tv_tip and warn are never searched.
      id = R.id.tv_qq_login;
      TextView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.warn;
      ImageView warn = ViewBindings.findChildViewById(rootView, id);
      if (warn == null) {
        break missingId;
      }

      // All sixteen children are non-null here. rootView is cast again, so it and cl are the same
      // object.
      return new ActivityLoginSmsBinding((ConstraintLayout) rootView, agreement, bgThirdLonin, cl,
          etPhone, etVerifyCode, fl, ivIncludeTitleBack, line, title, tvBgTip, tvClear, tvLogin,
          tvPhoneLogin, tvQqLogin, tvSendCode, tvTip, warn);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
