/*
 * Holds typed references to the views of the leaderboard layout so callers need no repeated id
 * lookups. The inflate overloads build the view tree from activity_leaderboard and pass its root
 * to bind. bind looks up fourteen child views by id in a fixed order, and only when every one is
 * found does it build the binding through the private constructor. The first absent id stops the
 * lookups and is reported by resource name in a NullPointerException, so no partly filled binding
 * is ever returned. Every field is final, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityLeaderboardBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and handed out through getRoot. It is typed
   * ConstraintLayout because bind casts the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clBlack;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImmersiveLayout flBlack;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView ivIncludeTitleWhite;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvDe;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final Toolbar tl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each stored reference is
   * non-null.
   */
  private ActivityLeaderboardBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clBlack,
      @NonNull ImmersiveLayout fl, @NonNull ImmersiveLayout flBlack,
      @NonNull Guideline guideLine, @NonNull ImageView ivBgTitle,
      @NonNull ImageView ivIncludeTitleBack, @NonNull ImageView ivIncludeTitleWhite,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvDe, @NonNull SpringLayout sl,
      @NonNull Toolbar tl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.abl = abl;
    this.cl = cl;
    this.clBlack = clBlack;
    this.fl = fl;
    this.flBlack = flBlack;
    this.guideLine = guideLine;
    this.ivBgTitle = ivBgTitle;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.ivIncludeTitleWhite = ivIncludeTitleWhite;
    this.rv = rv;
    this.rvDe = rvDe;
    this.sl = sl;
    this.tl = tl;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the object bind received, the ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params by a
   * container; the caller decides where it goes.
   */
  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here. A non-null parent is then used only to build layout
    // params for the root. Attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent, which inflating with true would return.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Each step sets id before its lookup, so a null result breaks out with id naming exactly
      // that view. Views after it are never looked up.
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_black;
      ConstraintLayout clBlack = ViewBindings.findChildViewById(rootView, id);
      if (clBlack == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_black;
      ImmersiveLayout flBlack = ViewBindings.findChildViewById(rootView, id);
      if (flBlack == null) {
        break missingId;
      }

      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_include_title_white;
      ImageView ivIncludeTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleWhite == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_de;
      RecyclerView rvDe = ViewBindings.findChildViewById(rootView, id);
      if (rvDe == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tl;
      Toolbar tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      // Example: if tv_title is absent, all thirteen earlier checks pass, id still holds
      // R.id.tv_title when the break fires, and the exception message ends with that id's resource
      // name.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      return new ActivityLeaderboardBinding((ConstraintLayout) rootView, abl, cl, clBlack, fl,
          flBlack, guideLine, ivBgTitle, ivIncludeTitleBack, ivIncludeTitleWhite, rv, rvDe, sl, tl,
          tvTitle);
    }
    // getResourceName returns the id in package:type/entry form, so the message names the view
    // instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
