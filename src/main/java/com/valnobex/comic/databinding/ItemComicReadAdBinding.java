/*
 * Binds the item_comic_read_ad layout, a ConstraintLayout root wrapping one FrameLayout, to typed
 * fields. inflate produces the tree and passes it to bind, which requires only that FrameLayout.
 * Unlike the other bindings here, it keeps no separate field for the root besides rootView.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ItemComicReadAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  private ItemComicReadAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd) {
    this.rootView = rootView;
    this.flAd = flAd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicReadAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicReadAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so root is the item view itself. addView runs only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_comic_read_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicReadAdBinding bind(@NonNull View rootView) {
    // The only lookup, so its ID is used directly and no failing-ID variable is kept.
    FrameLayout flAd = ViewBindings.findChildViewById(rootView, R.id.fl_ad);
    if (flAd == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fl_ad);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only here, after the lookup. A root of another type that still contains
    // fl_ad passes the check and then fails with ClassCastException.
    return new ItemComicReadAdBinding((ConstraintLayout) rootView, flAd);
  }
}
