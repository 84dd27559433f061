/*
 * Binds the activity_main layout to a RecyclerView, a frame, a coupon float view and an open-book
 * view through the same inflate, bind and constructor chain as the other bindings. bind checks
 * cbn, fl, float_coupon and obv in that order and throws a NullPointerException naming the first
 * one missing, so an instance is created only when all four exist.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.CouponFloatView;
import com.valnobex.comic.mvvm.view.widget.OpenBookView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id cbn must be a RecyclerView, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView cbn;

  @NonNull
  public final FrameLayout fl;

  /**
   * CouponFloatView and OpenBookView are app widgets; the layout must declare these classes, or
   * subclasses of them, for bind to accept the views.
   */
  @NonNull
  public final CouponFloatView floatCoupon;

  @NonNull
  public final OpenBookView obv;

  @NonNull
  public final RelativeLayout rl;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView cbn,
        @NonNull FrameLayout fl, @NonNull CouponFloatView floatCoupon, @NonNull OpenBookView obv,
        @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.cbn = cbn;
    this.fl = fl;
    this.floatCoupon = floatCoupon;
    this.obv = obv;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the new root; addView below runs only on request
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cbn;
      RecyclerView cbn = ViewBindings.findChildViewById(rootView, id);
      if (cbn == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.float_coupon;
      CouponFloatView floatCoupon = ViewBindings.findChildViewById(rootView, id);
      if (floatCoupon == null) {
        break missingId;
      }

      id = R.id.obv;
      OpenBookView obv = ViewBindings.findChildViewById(rootView, id);
      if (obv == null) {
        break missingId;
      }

      // rl is the root itself, so rl and getRoot() return the same RelativeLayout.
      RelativeLayout rl = (RelativeLayout) rootView;

      return new ActivityMainBinding((RelativeLayout) rootView, cbn, fl, floatCoupon, obv, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
