/*
 * Wraps the item_tag layout: a FrameLayout root with a single TextView tv. Inflation produces the
 * root and then calls bind, which finds tv by ID. bind returns a binding only if tv exists and
 * throws a NullPointerException naming the missing ID otherwise.
 */
package com.melvitix.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.R;

/**
 * A view binding for {@link com.melvitix.tools.R.layout#item_tag}
 */
public final class ItemTagBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a FrameLayout because bind casts to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied, the inflated root receives that parent's layout params even when it
    // is not attached.
    View root = inflater.inflate(R.layout.item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With just one required view, the block exits either by returning or by breaking with id set
    // to R.id.tv.
    missingId: {
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root cast happens only after tv is found, so a missing tv is reported before any type
      // mismatch.
      return new ItemTagBinding((FrameLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
