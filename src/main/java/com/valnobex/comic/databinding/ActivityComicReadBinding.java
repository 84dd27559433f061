/*
 * Binds the activity_comic_read layout, which has nine required children. One child is an included
 * layout wrapped in its own ViewReadControllerBinding rather than kept as a raw view. bind looks
 * up the ids in order, hands the included root to the nested binding's bind, and constructs this
 * binding only when every lookup passes. The first missing id is reported by name in a
 * NullPointerException. The inflate overloads create the view tree and then call bind.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ComicReadRecyclerView;
import com.valnobex.comic.mvvm.view.widget.CouponFloatView;
import com.valnobex.comic.mvvm.view.widget.DragFloatActionView;

public final class ActivityComicReadBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, so the layout's root must be
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included layout; views inside it are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final ViewReadControllerBinding controller;

  @NonNull
  public final DragFloatActionView dragView;

  @NonNull
  public final CouponFloatView floatCoupon;

  @NonNull
  public final CardView llAd;

  @NonNull
  public final FrameLayout lyAd;

  @NonNull
  public final ImageView removeAd;

  @NonNull
  public final ComicReadRecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final View vNight;

  /**
   * Private so only bind creates instances, after every view and the nested binding have been
   * obtained.
   */
  private ActivityComicReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewReadControllerBinding controller, @NonNull DragFloatActionView dragView,
      @NonNull CouponFloatView floatCoupon, @NonNull CardView llAd, @NonNull FrameLayout lyAd,
      @NonNull ImageView removeAd, @NonNull ComicReadRecyclerView rv, @NonNull SpringLayout sl,
      @NonNull View vNight) {
    this.rootView = rootView;
    this.controller = controller;
    this.dragView = dragView;
    this.floatCoupon = floatCoupon;
    this.llAd = llAd;
    this.lyAd = lyAd;
    this.removeAd = removeAd;
    this.rv = rv;
    this.sl = sl;
    this.vNight = vNight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind searches; a
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_comic_read, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicReadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null lookup breaks out with id still set to the failing resource, and the code after the
    // block names it; lookups run in the order written.
    missingId: {
      id = R.id.controller;
      // The included root is fetched as a plain View; its own children are resolved by the nested
      // bind on the next step.
      View controller = ViewBindings.findChildViewById(rootView, id);
      if (controller == null) {
        break missingId;
      }
      // Runs before drag_view is looked up. Any exception from the nested bind propagates out of
      // this call, and the remaining ids are not checked.
      ViewReadControllerBinding controllerBinding = ViewReadControllerBinding.bind(controller);

      id = R.id.drag_view;
      DragFloatActionView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.float_coupon;
      CouponFloatView floatCoupon = ViewBindings.findChildViewById(rootView, id);
      if (floatCoupon == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      CardView llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.ly_ad;
      FrameLayout lyAd = ViewBindings.findChildViewById(rootView, id);
      if (lyAd == null) {
        break missingId;
      }

      id = R.id.remove_ad;
      ImageView removeAd = ViewBindings.findChildViewById(rootView, id);
      if (removeAd == null) {
        break missingId;
      }

      id = R.id.rv;
      ComicReadRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.v_night;
      View vNight = ViewBindings.findChildViewById(rootView, id);
      if (vNight == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the nested binding is passed in place of the
      // included raw view.
      return new ActivityComicReadBinding((ConstraintLayout) rootView, controllerBinding, dragView,
          floatCoupon, llAd, lyAd, removeAd, rv, sl, vNight);
    }
    // getResourceName converts the failing id into its full resource name so the error points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
