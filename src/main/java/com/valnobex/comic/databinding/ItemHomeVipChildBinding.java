/*
 * Binds the VIP child card layout: a ConstraintLayout root containing a cover image, a subtitle
 * and a title. bind first aliases the root as cl, then finds the cover, subtitle and title in that
 * order. If any is absent it throws a NullPointerException naming that one. After a single bind,
 * callers fill the card through the public fields, and cl and getRoot() refer to the same view.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class ItemHomeVipChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeVipChildBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull RoundImageView ivCover, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVipChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters, so adding it to a container is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVipChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root matching layout parameters without
    // adding it. The addView below attaches it only when requested, and only succeeds with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_home_vip_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVipChildBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      // The root cast comes first and sets no id, so every break below happens after id has been
      // assigned by a lookup. Moving a lookup above this line does not change that, but removing
      // an id assignment would leave the error path naming the wrong view.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomeVipChildBinding((ConstraintLayout) rootView, cl, ivCover, tvSubTitle,
          tvTitle);
    }
    // If both tv_sub_title and tv_title are absent, only tv_sub_title is reported, because the
    // subtitle is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
