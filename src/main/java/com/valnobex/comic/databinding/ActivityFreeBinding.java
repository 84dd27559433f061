/*
 * Binds the activity_free layout, whose root is a LinearLayout, to three typed views. inflate
 * creates the tree, and bind checks fl, container and iv_back in that order before the private
 * constructor stores them. A missing id stops bind with a NullPointerException naming it, so a
 * returned binding always holds three non-null views.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ActivityFreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  private ActivityFreeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull FrameLayout container, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.fl = fl;
    this.container = container;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the new root; it is attached below only when
    // requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If container is absent, the break leaves id set to R.id.container, the message ends with
    // id/container, and iv_back is never looked up.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and throws ClassCastException if it is not a
      // LinearLayout.
      return new ActivityFreeBinding((LinearLayout) rootView, fl, container, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
