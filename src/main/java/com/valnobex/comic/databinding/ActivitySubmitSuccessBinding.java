/*
 * Gives typed access to the views of the activity_submit_success layout. Either inflate overload
 * inflates that layout and hands its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind looks up nine required ids under the root in a fixed order and builds the
 * binding only when every lookup succeeds. Otherwise the first missing id ends the search and is
 * named in a NullPointerException. getRoot hands back that same root, which must be a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

/**
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * views found when it was built; a new view tree needs a new bind call.
 */
public final class ActivitySubmitSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView icSuccess;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySubmitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull Guideline guideLine,
      @NonNull ImageView icSuccess, @NonNull ImageView ivIncludeTitleBack,
      @NonNull TextView subTitle, @NonNull TextView title, @NonNull TextView tvTitle,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.fl = fl;
    this.guideLine = guideLine;
    this.icSuccess = icSuccess;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.subTitle = subTitle;
    this.title = title;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a non-null parent only supplies layout
    // params and the view is added explicitly below; passing attachToParent as true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ic_success;
      ImageView icSuccess = ViewBindings.findChildViewById(rootView, id);
      if (icSuccess == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a ConstraintLayout.
      return new ActivitySubmitSuccessBinding((ConstraintLayout) rootView, cl, fl, guideLine,
          icSuccess, ivIncludeTitleBack, subTitle, title, tvTitle, vBg);
    }
    // Example: if ic_success is absent, id still holds R.id.ic_success when the break jumps here,
    // so the message names that resource and the five lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
