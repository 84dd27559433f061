/*
 * Binds the item_cashier_desk layout, a ConstraintLayout root holding two ImageViews and one
 * TextView, to typed final fields. The one-argument inflate calls the three-argument inflate,
 * which inflates and then calls bind. bind resolves the children in the fixed order ivPayChecked,
 * ivPayIcon, tvName and builds the instance only when all three are found. A binding never exists
 * with a missing child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ItemCashierDeskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself, not a child, so cl == rootView for every instance.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivPayChecked;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvName;

  private ItemCashierDeskBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivPayChecked, @NonNull ImageView ivPayIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivPayChecked = ivPayChecked;
    this.ivPayIcon = ivPayIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and has no parent layout params; the caller has to add getRoot() to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the inflated view itself, so bind always receives
    // the ConstraintLayout. addView then attaches it only on request; a null parent with
    // attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.item_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashierDeskBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // A non-ConstraintLayout root raises ClassCastException here, not the missing-ID error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_pay_checked;
      ImageView ivPayChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivPayChecked == null) {
        break missingId;
      }

      id = R.id.iv_pay_icon;
      ImageView ivPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPayIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCashierDeskBinding((ConstraintLayout) rootView, cl, ivPayChecked, ivPayIcon,
          tvName);
    }
    // Only the first missing ID is reported. If iv_pay_icon and tv_name are both absent, the
    // lookup stops at iv_pay_icon, and the message names only that one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
