/*
 * Binds the view_coupon_float view tree: a ConstraintLayout root with an image, a close image, and
 * three TextViews named colon, minute and second. The inflate overloads build the views and hand
 * the root to bind. Bind checks five ids in a fixed order and either returns a binding holding all
 * of them or throws a NullPointerException naming the first id it could not find.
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

public final class ViewCouponFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colon;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  private ViewCouponFloatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colon,
      @NonNull ImageView iv, @NonNull ImageView ivClose, @NonNull TextView minute,
      @NonNull TextView second) {
    this.rootView = rootView;
    this.colon = colon;
    this.iv = iv;
    this.ivClose = ivClose;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches the root afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_coupon_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponFloatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so id always names the view being looked for. For
    // example, if iv_close is absent, the break skips minute and second and the thrown message
    // names iv_close.
    missingId: {
      id = R.id.colon;
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, even after all
      // five children were found.
      return new ViewCouponFloatBinding((ConstraintLayout) rootView, colon, iv, ivClose, minute,
          second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
