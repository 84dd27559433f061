/*
 * Binds the six required views of the activity_teenager_close layout, including a VerifyCodeView,
 * to final fields. Both inflate overloads end in bind, which also accepts a view inflated by other
 * means. bind checks ids one at a time in a fixed order. It returns a complete binding only if all
 * are found and otherwise throws a NullPointerException carrying the resource name of the first
 * absent id. getRoot exposes the root ConstraintLayout.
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

import com.melvitix.tools.widget.VerifyCodeView;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityTeenagerCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeView et;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: callers obtain instances through bind or inflate, never with unchecked views.
   */
  private ActivityTeenagerCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeView et, @NonNull ImmersiveLayout fl,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TextView subTitle, @NonNull TextView tv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.et = et;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.subTitle = subTitle;
    this.tv = tv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated standalone and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; attachment, if requested, happens through addView below,
    // so a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_teenager_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et;
      // A view with this id but of another type would throw ClassCastException on this assignment
      // rather than take the missing-view path.
      VerifyCodeView et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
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

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups found their views; rootView is cast on the assumption that the layout root
      // is a ConstraintLayout.
      return new ActivityTeenagerCloseBinding((ConstraintLayout) rootView, et, fl,
          ivIncludeTitleBack, subTitle, tv, tvTitle);
    }
    // Example: if only tv is missing, lookups stop at the fifth id, tv_title is never searched
    // for, and the message names R.id.tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
