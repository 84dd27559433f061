/*
 * Gives typed access to the views of the item_wallet layout. inflate builds the tree, and bind
 * finds six required children by ID. It returns a binding that holds them together with the root,
 * or throws with the name of the first ID not found.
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

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the root by bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMoney;

  /**
   * Typed as plain View, so any view class may carry the v_bg ID.
   */
  @NonNull
  public final View vBg;

  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView gold, @NonNull ImageView ivIcon, @NonNull TextView tvFirst,
      @NonNull TextView tvGoldNum, @NonNull TextView tvMoney, @NonNull View vBg) {
    this.rootView = rootView;
    this.cl = cl;
    this.gold = gold;
    this.ivIcon = ivIcon;
    this.tvFirst = tvFirst;
    this.tvGoldNum = tvGoldNum;
    this.tvMoney = tvMoney;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException rather than the missing-view error.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Lookups go gold, iv_icon, tv_first, tv_gold_num, tv_money, v_bg; the first null breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.gold;
      TextView gold = ViewBindings.findChildViewById(rootView, id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new ItemWalletBinding(root, root, gold, ivIcon, tvFirst,
          tvGoldNum, tvMoney, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException whose message ends with the resource name from
    // getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
