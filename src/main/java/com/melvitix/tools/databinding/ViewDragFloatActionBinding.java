/*
 * Binds the view_drag_float_action layout: a ConstraintLayout root with two ImageViews, iv and
 * ivClose. inflate creates the view tree and delegates to bind. bind fetches iv and then ivClose
 * by ID and constructs the binding only when both exist. If either is absent, the resource name of
 * the first missing one goes into a NullPointerException.
 */
package com.melvitix.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.R;

/**
 * A view binding for {@link com.melvitix.tools.R.layout#view_drag_float_action}
 */
public final class ViewDragFloatActionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  private ViewDragFloatActionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragFloatActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragFloatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached. If requested, it is added
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_drag_float_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragFloatActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookup order is iv, then ivClose. If both are missing, only iv is reported, because the
    // first failed check breaks out.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Both children are confirmed non-null at this point, matching the NonNull fields.
      return new ViewDragFloatActionBinding((ConstraintLayout) rootView, iv, ivClose);
    }
    // id still holds the ID whose lookup failed. It is turned into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
