/*
 * Binds the VIP banner child layout, a ConstraintLayout root holding a background view and a
 * RoundImageView icon. bind fills the references in a fixed order: the background, then the root
 * under the name cl, then the icon. It throws naming the first child it cannot find. Because cl is
 * the root itself, the cl field and getRoot() always return the same object.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class ItemHomeVipBannerChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundImageView ivIcon;

  private ItemHomeVipBannerChildBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout cl, @NonNull RoundImageView ivIcon) {
    this.rootView = rootView;
    this.bg = bg;
    this.cl = cl;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVipBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVipBannerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized against parent but never attached by the inflater. Attaching happens only
    // through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_vip_banner_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVipBannerChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // This step needs no lookup and cannot break out, and id keeps the bg value. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the icon is searched for.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      return new ItemHomeVipBannerChildBinding((ConstraintLayout) rootView, bg, cl, ivIcon);
    }
    // For example, if the layout lacks iv_icon, id still holds R.id.iv_icon from the preceding
    // assignment. The exception message then ends with that entry's "id/iv_icon" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
