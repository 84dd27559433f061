/*
 * Wraps the ConstraintLayout root of R.layout.fragment_home_you_liao and exposes no child views.
 * inflate and bind look nothing up, so creating the binding fails only on a null or wrongly typed
 * root.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valnobex.comic.R;

public final class FragmentHomeYouLiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentHomeYouLiaoBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeYouLiaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeYouLiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_you_liao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeYouLiaoBinding bind(@NonNull View rootView) {
    // With no lookups, this is the only check; a null root fails here with the message rootView
    // instead of at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmentHomeYouLiaoBinding((ConstraintLayout) rootView);
  }
}
