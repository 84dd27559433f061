/*
 * Gives typed access to the views of the item_shelf_collect layout. inflate builds the tree from
 * that layout and hands it to bind, which checks seven child IDs in a fixed order. It returns a
 * binding with all of them, or throws naming the first ID not found. Because every field is
 * resolved up front, callers can use the fields without null checks for as long as they hold the
 * binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class ItemShelfCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the root itself rather than found by ID, so cl and rootView are one object.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to the views it references in the
   * layout.
   */
  @NonNull
  public final Group gEdit;

  /**
   * A Guideline is a layout helper, kept here only as a typed reference; it must still exist in
   * the layout or bind fails.
   */
  @NonNull
  public final Guideline guiLine;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vMask;

  private ItemShelfCollectBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull Group gEdit, @NonNull Guideline guiLine, @NonNull ImageView ivCheck,
      @NonNull RoundImageView ivCover, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.cl = cl;
    this.gEdit = gEdit;
    this.guiLine = guiLine;
    this.ivCheck = ivCheck;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_shelf_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfCollectBinding bind(@NonNull View rootView) {
    // Casting first means a root of any other type fails with ClassCastException before any
    // lookup.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Lookups run in declaration order and stop at the first null; id keeps that view's ID for the
    // error below.
    missingId: {
      id = R.id.g_edit;
      Group gEdit = ViewBindings.findChildViewById(rootView, id);
      if (gEdit == null) {
        break missingId;
      }

      id = R.id.gui_line;
      Guideline guiLine = ViewBindings.findChildViewById(rootView, id);
      if (guiLine == null) {
        break missingId;
      }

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

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new ItemShelfCollectBinding(root, root, gEdit, guiLine, ivCheck,
          ivCover, tvSubTitle, tvTitle, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
