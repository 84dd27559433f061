/*
 * Binds the activity_wallet layout to typed view references. inflate builds the view tree from
 * R.layout.activity_wallet, optionally adds it to a parent, and hands the root to bind. bind finds
 * ten child views by id and passes them to the private constructor. The root must be a
 * ConstraintLayout and every listed id must be present, or bind throws before any instance exists.
 * Callers keep the returned object and reach views through its final fields or getRoot.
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
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

/**
 * Holds the root and each found child in final fields set once in the constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the ConstraintLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgBalance;

  private ActivityWalletBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull ImageView ivIncludeTitleBack,
      @NonNull ImageView ivTip, @NonNull RecyclerView rv, @NonNull SpringLayout sl,
      @NonNull TextView tvBalance, @NonNull TextView tvTitle, @NonNull View vBgBalance) {
    this.rootView = rootView;
    this.balance = balance;
    this.cl = cl;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.ivTip = ivTip;
    this.rv = rv;
    this.sl = sl;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
    this.vBgBalance = vBgBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root takes no layout params from a parent and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches; the parent, when given, only supplies layout params for
    // the root. Attaching by hand below lets bind receive this layout's own root rather than the
    // parent. parent must be non-null whenever attachToParent is true, since addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw while id still holds
    // the id that failed; e.g. if balance is found but cl is not, id equals R.id.cl and the
    // message names it.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_balance;
      View vBgBalance = ViewBindings.findChildViewById(rootView, id);
      if (vBgBalance == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWalletBinding((ConstraintLayout) rootView, balance, cl, fl,
          ivIncludeTitleBack, ivTip, rv, sl, tvBalance, tvTitle, vBgBalance);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
