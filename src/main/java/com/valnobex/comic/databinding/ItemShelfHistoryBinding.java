/*
 * Gives typed access to the views of the item_shelf_history layout. Both inflate overloads end in
 * bind, which resolves seven required child views by ID and wraps them together with the root. A
 * layout that lacks any of them therefore fails at bind time instead of when a field is first
 * used.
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

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class ItemShelfHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root view by bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final TextView tvLook;

  /**
   * Looked up by R.id.tv_sub_titleitle, so renaming that ID in the layout makes bind fail.
   */
  @NonNull
  public final TextView tvSubTitleitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemShelfHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivCheck, @NonNull RoundImageView ivCover, @NonNull ImageView ivLook,
      @NonNull TextView tvLook, @NonNull TextView tvSubTitleitle, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.ivLook = ivLook;
    this.tvLook = tvLook;
    this.tvSubTitleitle = tvSubTitleitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps it from adding the view itself. The explicit addView
    // then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shelf_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfHistoryBinding bind(@NonNull View rootView) {
    // Casts before looking up children, so a root that is not a ConstraintLayout throws
    // ClassCastException, not the missing-view error.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // On the first null lookup, the break leaves id at that view's ID. For example, a layout that
    // lacks iv_look but has iv_check and iv_cover reports iv_look.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_look;
      ImageView ivLook = ViewBindings.findChildViewById(rootView, id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_sub_titleitle;
      TextView tvSubTitleitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShelfHistoryBinding(root, root, ivCheck, ivCover, ivLook,
          tvLook, tvSubTitleitle, tvTime, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
