/*
 * Binds the forget-password layout. inflate builds the view tree, and bind resolves thirteen
 * required children by id, in a set order, before the private constructor stores them in public
 * final fields. The root must be a ConstraintLayout. It is stored twice, as the private rootView
 * returned by getRoot and as the public cl field, and both hold the same object. The first child
 * that cannot be found ends bind with a NullPointerException naming its id, so a partly filled
 * binding never exists.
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

public final class ActivityLoginForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than looking it up
   * by id.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Typed as plain View, so any kind of view found under tv_bg_tip is accepted.
   */
  @NonNull
  public final View tvBgTip;

  /**
   * Holds an ImageView. If the view under tv_clear is of another class, bind's assignment fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView warn;

  /**
   * Called only from bind once every lookup has produced a non-null view. It receives the root
   * twice, as rootView and as cl.
   */
  private ActivityLoginForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText etPwd, @NonNull EditText etVerifyCode,
      @NonNull ImmersiveLayout fl, @NonNull ImageView ivIncludeTitleBack, @NonNull TextView title,
      @NonNull TextView tvAgreement, @NonNull View tvBgTip, @NonNull ImageView tvClear,
      @NonNull TextView tvFinish, @NonNull TextView tvPhoneNumber, @NonNull TextView tvSendCode,
      @NonNull TextView tvTip, @NonNull ImageView warn) {
    this.rootView = rootView;
    this.cl = cl;
    this.etPwd = etPwd;
    this.etVerifyCode = etVerifyCode;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.title = title;
    this.tvAgreement = tvAgreement;
    this.tvBgTip = tvBgTip;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvSendCode = tvSendCode;
    this.tvTip = tvTip;
    this.warn = warn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params unless attachToParent is true. In that case
   * parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityLoginForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching, if wanted, happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_login_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginForgetPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
      // before any child lookup runs.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups run in this order and stop at the first miss. If both et_pwd and warn were absent,
      // only et_pwd would be reported.
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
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

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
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

      // The root is cast again for the rootView argument, so rootView and cl end up as one object.
      return new ActivityLoginForgetPasswordBinding((ConstraintLayout) rootView, cl, etPwd,
          etVerifyCode, fl, ivIncludeTitleBack, title, tvAgreement, tvBgTip, tvClear, tvFinish,
          tvPhoneNumber, tvSendCode, tvTip, warn);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
