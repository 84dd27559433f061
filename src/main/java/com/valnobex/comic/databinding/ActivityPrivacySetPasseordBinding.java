/*
 * Binds the activity_privacy_set_passeord layout to two EditText fields, an ImmersiveLayout, a
 * back button and a text view. inflate builds the tree unattached, bind looks up et_password,
 * et_verify_password, fl, iv_include_title_back and tv_open in that order, and the private
 * constructor stores them with the ConstraintLayout root. The first missing id makes bind throw a
 * NullPointerException naming it, so an instance always carries five non-null views.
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

public final class ActivityPrivacySetPasseordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPassword;

  /**
   * The second EditText, looked up right after et_password; both must be EditText instances for
   * bind to succeed.
   */
  @NonNull
  public final EditText etVerifyPassword;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView tvOpen;

  /**
   * Private, so bind is the only caller, and it passes only views it has found.
   */
  private ActivityPrivacySetPasseordBinding(@NonNull ConstraintLayout rootView,
        @NonNull EditText etPassword, @NonNull EditText etVerifyPassword,
        @NonNull ImmersiveLayout fl, @NonNull ImageView ivIncludeTitleBack,
        @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.etVerifyPassword = etVerifyPassword;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySetPasseordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySetPasseordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so the new root comes back; addView below runs only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_set_passeord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySetPasseordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If et_verify_password is missing, et_password passes, id stays at R.id.et_verify_password
    // and the message ends with id/et_verify_password; fl and the later ids are not checked.
    missingId: {
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_verify_password;
      EditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyPassword == null) {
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

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      return new ActivityPrivacySetPasseordBinding((ConstraintLayout) rootView, etPassword,
          etVerifyPassword, fl, ivIncludeTitleBack, tvOpen);
    }
    // getResourceName gives the id's package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
