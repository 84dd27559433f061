/*
 * Binds the item_my layout into a holder of final view references. inflate creates the view tree
 * and passes its root to bind. bind casts the root to ConstraintLayout, then resolves four
 * children by id in a fixed order. It throws with the resource name of the first child that is
 * absent, so the result is either complete or not returned at all.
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

public final class ItemMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind fills it by casting rootView, not by searching for a child.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDot;

  private ItemMyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivIcon, @NonNull TextView tvMsgNum, @NonNull TextView tvTitle,
      @NonNull View vDot) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivIcon = ivIcon;
    this.tvMsgNum = tvMsgNum;
    this.tvTitle = tvTitle;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the row root and still takes layout params from a
    // non-null parent; a null parent leaves params unset.
    View root = inflater.inflate(R.layout.item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails with ClassCastException even when
      // every child exists.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_dot;
      // Typed as View, so any view class carrying v_dot satisfies this lookup.
      View vDot = ViewBindings.findChildViewById(rootView, id);
      if (vDot == null) {
        break missingId;
      }

      return new ItemMyBinding((ConstraintLayout) rootView, cl, ivIcon, tvMsgNum, tvTitle, vDot);
    }
    // Example: if only v_dot is missing, the first three lookups succeed, id is R.id.v_dot at the
    // break, and the exception names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
