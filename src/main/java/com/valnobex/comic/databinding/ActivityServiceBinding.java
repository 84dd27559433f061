/*
 * Gives typed access to the views of the activity_service layout. The inflate methods build the
 * view tree and hand its root to bind. bind looks up each child by ID in a fixed order and either
 * returns a binding holding every view or throws, naming the first ID it did not find. The fields
 * are final and set once in the private constructor, so a binding stays tied to the one tree it
 * was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityServiceBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot so callers get it already typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvReimburse;

  @NonNull
  public final TextView tvReimburseSubTit;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvServiceSubTit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgR;

  @NonNull
  public final View vBgS;

  /**
   * Private, so instances only come from bind, which builds one only after every argument has been
   * found.
   */
  private ActivityServiceBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImmersiveLayout fl, @NonNull Group group, @NonNull ImageView ivIncludeTitleBack,
      @NonNull ImageView next, @NonNull TextView title, @NonNull TextView tvReimburse,
      @NonNull TextView tvReimburseSubTit, @NonNull TextView tvService,
      @NonNull TextView tvServiceSubTit, @NonNull TextView tvTitle, @NonNull View vBgR,
      @NonNull View vBgS) {
    this.rootView = rootView;
    this.cl = cl;
    this.fl = fl;
    this.group = group;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.next = next;
    this.title = title;
    this.tvReimburse = tvReimburse;
    this.tvReimburseSubTit = tvReimburseSubTit;
    this.tvService = tvService;
    this.tvServiceSubTit = tvServiceSubTit;
    this.tvTitle = tvTitle;
    this.vBgR = vBgR;
    this.vBgS = vBgS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent. parent is still used to give that root layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_service, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry the IDs below, not only on one from inflate. The root
   * itself must be a ConstraintLayout.
   */
  @NonNull
  public static ActivityServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // which skips the constructor. Reaching the return means all thirteen views were found.
    missingId: {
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

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reimburse;
      TextView tvReimburse = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburse == null) {
        break missingId;
      }

      id = R.id.tv_reimburse_sub_tit;
      TextView tvReimburseSubTit = ViewBindings.findChildViewById(rootView, id);
      if (tvReimburseSubTit == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_service_sub_tit;
      TextView tvServiceSubTit = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceSubTit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_r;
      View vBgR = ViewBindings.findChildViewById(rootView, id);
      if (vBgR == null) {
        break missingId;
      }

      id = R.id.v_bg_s;
      View vBgS = ViewBindings.findChildViewById(rootView, id);
      if (vBgS == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException instead of the missing-view error.
      return new ActivityServiceBinding((ConstraintLayout) rootView, cl, fl, group,
          ivIncludeTitleBack, next, title, tvReimburse, tvReimburseSubTit, tvService,
          tvServiceSubTit, tvTitle, vBgR, vBgS);
    }
    // Reached only after a break. Because lookups run in order, the earliest missing ID is the one
    // reported: with both tv_title and v_bg_s absent, the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and nothing here catches it, so a layout lacking a required ID
    // fails when the binding is created rather than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
