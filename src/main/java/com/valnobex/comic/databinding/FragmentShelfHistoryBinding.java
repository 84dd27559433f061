/*
 * Resolves the fourteen views of fragment_shelf_history once and keeps them in final public fields
 * beside the private ConstraintLayout root. inflate creates the hierarchy and passes its root to
 * bind, and bind can also be called directly on an already inflated view. Lookups run in
 * declaration order, and the first missing ID aborts construction with a NullPointerException, so
 * no instance exists with a null reference.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;

public final class FragmentShelfHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final SpringLayout slNull;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvLikeTitle;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final View vCheckAll;

  @NonNull
  public final View vDelete;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentShelfHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivCheck, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNoData, @NonNull RecyclerView rv, @NonNull RecyclerView rvLike,
      @NonNull SpringLayout sl, @NonNull SpringLayout slNull, @NonNull TextView tvCheck,
      @NonNull TextView tvDelete, @NonNull TextView tvLikeTitle, @NonNull TextView tvNoData,
      @NonNull View vCheckAll, @NonNull View vDelete) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivNoData = ivNoData;
    this.rv = rv;
    this.rvLike = rvLike;
    this.sl = sl;
    this.slNull = slNull;
    this.tvCheck = tvCheck;
    this.tvDelete = tvDelete;
    this.tvLikeTitle = tvLikeTitle;
    this.tvNoData = tvNoData;
    this.vCheckAll = vCheckAll;
    this.vDelete = vDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination that never
    // dereferences the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root pointing at the new hierarchy, because with true LayoutInflater would
    // return parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_shelf_history, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips construction, and id still holds the ID that failed.
    // Example: if every lookup up to tv_no_data succeeds but v_check_all returns null, id equals
    // R.id.v_check_all and v_delete is never searched.
    missingId: {
      id = R.id.cl_bottom;
      // The generic result is cast to the declared variable type, so a view with this ID but an
      // incompatible class throws ClassCastException rather than breaking out.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.sl_null;
      SpringLayout slNull = ViewBindings.findChildViewById(rootView, id);
      if (slNull == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_like_title;
      TextView tvLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.v_check_all;
      View vCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (vCheckAll == null) {
        break missingId;
      }

      id = R.id.v_delete;
      View vDelete = ViewBindings.findChildViewById(rootView, id);
      if (vDelete == null) {
        break missingId;
      }

      // Passing rootView as a ConstraintLayout requires the inflated layout's root to be one.
      return new FragmentShelfHistoryBinding((ConstraintLayout) rootView, clBottom, ivCheck,
          ivDelete, ivNoData, rv, rvLike, sl, slNull, tvCheck, tvDelete, tvLikeTitle, tvNoData,
          vCheckAll, vDelete);
    }
    // Only reached through a break, so id is the first missing view; the resource name comes back
    // in "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
