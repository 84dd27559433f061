/*
 * Binds the dialog_catalog layout to typed fields for nine child views. inflate creates the tree
 * from R.layout.dialog_catalog, optionally adds it to a parent, and calls bind. bind looks up each
 * id under the root before calling the private constructor, and the root must be a FrameLayout.
 * Lookups run in a fixed order and stop at the first id not found, which bind reports by resource
 * name in a NullPointerException, so callers never see a partly filled binding.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class DialogCatalogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSort;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final View vBgSort;

  private DialogCatalogBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ImageView ivLocation, @NonNull ImageView ivSort, @NonNull RecyclerView rv,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvSort,
      @NonNull TextView tvUpdateStatus, @NonNull View vBgSort) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivLocation = ivLocation;
    this.ivSort = ivSort;
    this.rv = rv;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvSort = tvSort;
    this.tvUpdateStatus = tvUpdateStatus;
    this.vBgSort = vBgSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent and no attaching; the caller adds getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView below does the attaching, so bind still
    // receives the dialog root.
    View root = inflater.inflate(R.layout.dialog_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatalogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Each lookup writes id first, so when a check fails and breaks out, id names exactly that
    // view; e.g. with bg, iv_location and iv_sort present but rv absent, the thrown message names
    // rv.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      id = R.id.tv_update_status;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      id = R.id.v_bg_sort;
      View vBgSort = ViewBindings.findChildViewById(rootView, id);
      if (vBgSort == null) {
        break missingId;
      }

      // All nine children are non-null at this point; the FrameLayout cast is the last requirement
      // on the root.
      return new DialogCatalogBinding((FrameLayout) rootView, bg, ivLocation, ivSort, rv, tvName,
          tvNum, tvSort, tvUpdateStatus, vBgSort);
    }
    // Only reached through a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
