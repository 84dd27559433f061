/*
 * Gives typed access to the six required views of the activity_teenager layout. inflate builds the
 * view tree and passes its root to bind, the single place where views are looked up and checked.
 * bind either returns a binding in which every field is non-null or throws a NullPointerException
 * naming the first id it could not find. getRoot returns the root ConstraintLayout.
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
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityTeenagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvKnow;

  /**
   * Private, so the non-null promise on every field rests on the checks in bind.
   */
  private ActivityTeenagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveLayout fl, @NonNull ImageView iv, @NonNull ImageView ivIncludeTitleBack,
      @NonNull TextView title, @NonNull TextView tv, @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.fl = fl;
    this.iv = iv;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.title = title;
    this.tv = tv;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when true, the view is added here and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in declaration order, and a break leaves id pointing at the view that failed.
    missingId: {
      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityTeenagerBinding((ConstraintLayout) rootView, fl, iv, ivIncludeTitleBack,
          title, tv, tvKnow);
    }
    // Example: with iv missing, the break happens on the second lookup, the message names R.id.iv,
    // and the four later ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
