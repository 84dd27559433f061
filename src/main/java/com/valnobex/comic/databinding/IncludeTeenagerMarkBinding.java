/*
 * Binds include_teenager_mark, whose root must be a MyConstraintLayout. The root serves as both
 * rootView and cl, while iv_teenager and tv are looked up by ID inside it. FragmentShelfBinding
 * reaches this class by calling bind on its included view.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.MyConstraintLayout;

public final class IncludeTeenagerMarkBinding implements ViewBinding {
  @NonNull
  private final MyConstraintLayout rootView;

  @NonNull
  public final MyConstraintLayout cl;

  @NonNull
  public final ImageView ivTeenager;

  @NonNull
  public final TextView tv;

  private IncludeTeenagerMarkBinding(@NonNull MyConstraintLayout rootView,
      @NonNull MyConstraintLayout cl, @NonNull ImageView ivTeenager, @NonNull TextView tv) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivTeenager = ivTeenager;
    this.tv = tv;
  }

  @Override
  @NonNull
  public MyConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTeenagerMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTeenagerMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_teenager_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast into cl runs before any lookup, so a root of another type throws ClassCastException
   * before the missing-ID path can run.
   */
  @NonNull
  public static IncludeTeenagerMarkBinding bind(@NonNull View rootView) {
    // The root view itself is the "cl" layout
    MyConstraintLayout cl = (MyConstraintLayout) rootView;

    int id;
    // A missing iv_teenager or tv breaks out with id on that view, so the throw names it. A
    // missing iv_teenager means tv is never checked.
    missingId: {
      id = R.id.iv_teenager;
      ImageView ivTeenager = ViewBindings.findChildViewById(rootView, id);
      if (ivTeenager == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // rootView and cl end up as the same object, cast twice.
      return new IncludeTeenagerMarkBinding((MyConstraintLayout) rootView, cl, ivTeenager, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
