/*
 * Binds the item_bottom_navigation layout: a ConstraintLayout root holding a TextView dot, an
 * ImageView iv and a TextView tv. Inflation always goes through bind, which resolves the children
 * in that order. It stops at the first absent one and reports it by resource name, so callers
 * never receive a binding with a null view. The public fields are fixed at construction and point
 * at the views inside the inflated hierarchy.
 */
package com.melvitix.tools.databinding;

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

import com.melvitix.tools.R;

/**
 * A view binding for {@link com.melvitix.tools.R.layout#item_bottom_navigation}
 */
public final class ItemBottomNavigationBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's root must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dot;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  private ItemBottomNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dot,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.dot = dot;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and then calling addView keeps parent-derived layout params while leaving
    // the attach choice to attachToParent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomNavigationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if dot and iv are found but tv is not, id holds R.id.tv when the block exits.
    missingId: {
      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ItemBottomNavigationBinding((ConstraintLayout) rootView, dot, iv, tv);
    }
    // getResourceName gives a package-qualified name, which makes the error easier to trace than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
