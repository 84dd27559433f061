/*
 * Binds the navigation_holder view tree. Bind resolves two ImageViews, a TextView and a plain View
 * by id beneath a ConstraintLayout root, and stores them as final fields. The field r is the root
 * itself, so r and getRoot() return the same object. Any absent id aborts binding with a
 * NullPointerException naming that id.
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

public final class NavigationHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNormal;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout r;

  @NonNull
  public final TextView tv;

  @NonNull
  public final View vBg;

  private NavigationHolderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNormal,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout r, @NonNull TextView tv,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.ivNormal = ivNormal;
    this.ivSelect = ivSelect;
    this.r = r;
    this.tv = tv;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.navigation_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_normal;
      ImageView ivNormal = ViewBindings.findChildViewById(rootView, id);
      if (ivNormal == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById searches only the views beneath
      // rootView, never rootView itself. This cast runs after the two image lookups, so a root of
      // another type fails with ClassCastException only once iv_normal and iv_select have been
      // found.
      ConstraintLayout r = (ConstraintLayout) rootView;

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new NavigationHolderBinding((ConstraintLayout) rootView, ivNormal, ivSelect, r, tv,
          vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
