/*
 * Binds the activity_safe layout: a ConstraintLayout root plus ten required children, among them a
 * ConstraintLayout Group and an ImmersiveLayout. Either inflate overload inflates the layout
 * without letting LayoutInflater attach it, optionally adds it to the parent, and hands it to
 * bind, which resolves each id in order and builds the object only when none is missing.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivitySafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveLayout fl;

  /**
   * A ConstraintLayout Group; setting its visibility or elevation also applies to the views it
   * references in the layout, so changing it affects more than one view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneBindStatus;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvQqBindStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private ActivitySafeBinding(@NonNull ConstraintLayout rootView, @NonNull ImmersiveLayout fl,
      @NonNull Group group, @NonNull ImageView ivIncludeTitleBack,
      @NonNull TextView tvChangePassword, @NonNull TextView tvLogout, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneBindStatus, @NonNull TextView tvQq,
      @NonNull TextView tvQqBindStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.group = group;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.tvChangePassword = tvChangePassword;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvPhoneBindStatus = tvPhoneBindStatus;
    this.tvQq = tvQq;
    this.tvQqBindStatus = tvQqBindStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which bind
    // requires; parent, when non-null, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_safe, parent, false);
    // Needs a non-null parent; with a null parent and true, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break from this block skips the return and lands on the throw with id holding the lookup
    // that failed; the first missing id in this order is the one reported.
    missingId: {
      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_bind_status;
      TextView tvPhoneBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_bind_status;
      TextView tvQqBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQqBindStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the given tree is not a
      // ConstraintLayout, even though all children were found.
      return new ActivitySafeBinding((ConstraintLayout) rootView, fl, group, ivIncludeTitleBack,
          tvChangePassword, tvLogout, tvPhone, tvPhoneBindStatus, tvQq, tvQqBindStatus, tvTitle);
    }
    // For example, a tree lacking only tv_qq_bind_status passes the eight lookups before it and
    // fails there, so the message names <package>:id/tv_qq_bind_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
