/*
 * Gives typed access to the views of the item_signin layout. inflate creates the tree, and bind
 * finds five required children plus the root, throwing if any child ID is absent. bind can also be
 * called on its own for a view that already exists.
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

public final class ItemSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind passes the root here too, so this is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivGold;

  /**
   * Typed as TextView, so the view with ID line must be a TextView in the layout; the generic
   * lookup result is cast on assignment.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvWeek;

  /**
   * Typed only as View, so any view class may carry the v_bg ID.
   */
  @NonNull
  public final View vBg;

  private ItemSigninBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivGold, @NonNull TextView line, @NonNull TextView tvGoldNum,
      @NonNull TextView tvWeek, @NonNull View vBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivGold = ivGold;
    this.line = line;
    this.tvGoldNum = tvGoldNum;
    this.tvWeek = tvWeek;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. The view is added to parent only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSigninBinding bind(@NonNull View rootView) {
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // The five lookups run in the order below, and the first miss ends the block with id still set
    // to that view's ID.
    missingId: {
      id = R.id.iv_gold;
      ImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemSigninBinding(root, root, ivGold, line, tvGoldNum, tvWeek,
          vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
