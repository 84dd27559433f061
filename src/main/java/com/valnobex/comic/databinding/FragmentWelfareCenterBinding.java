/*
 * Finds fourteen views of fragment_welfare_center by ID and exposes them as final fields, with the
 * ConstraintLayout root available through getRoot. The fields mix platform widgets with
 * ImmersiveLayout and SpringLayout, and each lookup must match its declared class. inflate
 * produces the hierarchy and calls bind. bind checks the IDs one after another and throws
 * NullPointerException for the first one absent, so a returned binding holds every view.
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

public final class FragmentWelfareCenterBinding implements ViewBinding {
  /**
   * A separate reference from the cl field, which bind finds by ID inside this view rather than
   * taking the view itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView myGold;

  @NonNull
  public final RecyclerView rvSign;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvNormal;

  @NonNull
  public final TextView tvSignTitle;

  @NonNull
  public final View vBgSign;

  @NonNull
  public final View vBgTask;

  private FragmentWelfareCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull ImageView ivBgTitle,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TextView line, @NonNull TextView myGold,
      @NonNull RecyclerView rvSign, @NonNull RecyclerView rvTask, @NonNull SpringLayout sl,
      @NonNull TextView tvGoldNum, @NonNull TextView tvNormal, @NonNull TextView tvSignTitle,
      @NonNull View vBgSign, @NonNull View vBgTask) {
    this.rootView = rootView;
    this.cl = cl;
    this.fl = fl;
    this.ivBgTitle = ivBgTitle;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.line = line;
    this.myGold = myGold;
    this.rvSign = rvSign;
    this.rvTask = rvTask;
    this.sl = sl;
    this.tvGoldNum = tvGoldNum;
    this.tvNormal = tvNormal;
    this.tvSignTitle = tvSignTitle;
    this.vBgSign = vBgSign;
    this.vBgTask = vBgTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root, which bind needs.
    // Passing true would return parent instead.
    View root = inflater.inflate(R.layout.fragment_welfare_center, parent, false);
    if (attachToParent) {
      // Manual attach; when attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareCenterBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the failing ID to the throw. For
    // example, if rv_task is missing, cl through rv_sign are found, the break happens with id
    // equal to R.id.rv_task, and sl onward are skipped.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      // The variable's type makes the lookup cast to ImmersiveLayout, so a view with this ID of
      // another class throws ClassCastException instead of taking the missing-ID path.
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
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

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.my_gold;
      TextView myGold = ViewBindings.findChildViewById(rootView, id);
      if (myGold == null) {
        break missingId;
      }

      id = R.id.rv_sign;
      RecyclerView rvSign = ViewBindings.findChildViewById(rootView, id);
      if (rvSign == null) {
        break missingId;
      }

      id = R.id.rv_task;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_normal;
      TextView tvNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal == null) {
        break missingId;
      }

      id = R.id.tv_sign_title;
      TextView tvSignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSignTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_sign;
      View vBgSign = ViewBindings.findChildViewById(rootView, id);
      if (vBgSign == null) {
        break missingId;
      }

      id = R.id.v_bg_task;
      View vBgTask = ViewBindings.findChildViewById(rootView, id);
      if (vBgTask == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, since rootView is cast here.
      return new FragmentWelfareCenterBinding((ConstraintLayout) rootView, cl, fl, ivBgTitle,
          ivIncludeTitleBack, line, myGold, rvSign, rvTask, sl, tvGoldNum, tvNormal, tvSignTitle,
          vBgSign, vBgTask);
    }
    // The message reports the first absent view only, even if later IDs would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
