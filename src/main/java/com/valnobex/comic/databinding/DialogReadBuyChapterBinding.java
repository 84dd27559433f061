/*
 * Binds the chapter purchase dialog layout, dialog_read_buy_chapter, to eleven typed children over
 * a FrameLayout root. These include two RecyclerViews, a ViewPager2 and an IndicatorDotView.
 * inflate builds the tree and passes it to bind. bind resolves the children one by one in field
 * order and constructs the holder only after all eleven are found. The first absent id ends the
 * search, so a layout missing several children reports only the earliest in that order.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.indicator.IndicatorDotView;

public final class DialogReadBuyChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView enter;

  @NonNull
  public final IndicatorDotView indicatorView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ViewPager2 rcVipPrivilege;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvUnlock;

  /**
   * The constructor is private, so instances come only from bind, which has checked that every
   * argument was found. The fields are final and never reassigned.
   */
  private DialogReadBuyChapterBinding(@NonNull FrameLayout rootView, @NonNull ImageView enter,
        @NonNull IndicatorDotView indicatorView, @NonNull ImageView ivClose,
        @NonNull ImageView ivTick, @NonNull ViewPager2 rcVipPrivilege, @NonNull RecyclerView rv,
        @NonNull RecyclerView rv1, @NonNull TextView tvBalance, @NonNull TextView tvLookMore,
        @NonNull TextView tvOpen, @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.enter = enter;
    this.indicatorView = indicatorView;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.rcVipPrivilege = rcVipPrivilege;
    this.rv = rv;
    this.rv1 = rv1;
    this.tvBalance = tvBalance;
    this.tvLookMore = tvLookMore;
    this.tvOpen = tvOpen;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadBuyChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadBuyChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with the parent only supplying layout params, then attaches by hand if
    // asked, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_read_buy_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadBuyChapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.enter;
      ImageView enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      // The generic lookup is cast to IndicatorDotView at this assignment. A view of another class
      // under indicator_view throws ClassCastException, not the missing-view error.
      IndicatorDotView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.rc_vip_privilege;
      ViewPager2 rcVipPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (rcVipPrivilege == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // rv and rv1 are separate ids and both must exist. Only the id is checked, so swapping the
      // two in the layout would swap the fields.
      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_unlock;
      TextView tvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      return new DialogReadBuyChapterBinding((FrameLayout) rootView, enter, indicatorView, ivClose,
          ivTick, rcVipPrivilege, rv, rv1, tvBalance, tvLookMore, tvOpen, tvUnlock);
    }
    // For example, if tv_open were removed, the search passes the seven earlier children and
    // breaks at tv_open with id still set to it. The message names tv_open even if tv_unlock is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
