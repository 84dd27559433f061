/*
 * Binds the layout_test layout, whose root LinearLayout is also exposed as the field ll. bind does
 * no child lookup; it only checks for null and casts. Inflating and binding therefore fail only if
 * the root is null or is not a LinearLayout.
 */
package com.melvitix.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.R;

/**
 * A view binding for {@link com.melvitix.tools.R.layout#layout_test}
 */
public final class LayoutTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from one cast.
   */
  @NonNull
  public final LinearLayout ll;

  private LayoutTestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.ll = ll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestBinding bind(@NonNull View rootView) {
    // An explicit check, since no lookup below would otherwise report a null root with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout ll = (LinearLayout) rootView;

    return new LayoutTestBinding((LinearLayout) rootView, ll);
  }
}
