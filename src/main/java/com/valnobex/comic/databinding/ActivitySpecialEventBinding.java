/*
 * Binds the activity_special_event layout to typed fields, so callers need no findViewById.
 * inflate builds the view tree and hands it to bind. bind looks up the background image and the
 * pay text by id and stores them, with the root, in one immutable holder. getRoot returns the view
 * to set as content.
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

public final class ActivitySpecialEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvPay;

  private ActivitySpecialEventBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
        @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params. The addView below then attaches the view, and a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.activity_special_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivitySpecialEventBinding((ConstraintLayout) rootView, ivBg, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
