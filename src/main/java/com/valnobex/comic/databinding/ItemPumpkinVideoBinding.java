/*
 * Binds the item_pumpkin_video layout, which holds two images and a VideoView from this app, into
 * a holder of final view references. inflate creates the tree and passes its root to bind. bind
 * finds the three children by id and returns the holder only if all are present. Otherwise it
 * throws naming the first missing id.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.video.VideoView;

public final class ItemPumpkinVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final VideoView vv;

  private ItemPumpkinVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivPlay, @NonNull VideoView vv) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivPlay = ivPlay;
    this.vv = vv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPumpkinVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPumpkinVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the row root; attaching to parent
    // happens below when requested.
    View root = inflater.inflate(R.layout.item_pumpkin_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPumpkinVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.vv;
      // The lookup is generic, so if the view with id vv is not this VideoView class, the
      // assignment fails with ClassCastException rather than the missing-view exception.
      VideoView vv = ViewBindings.findChildViewById(rootView, id);
      if (vv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root of another type passes the
      // checks and fails at this line.
      return new ItemPumpkinVideoBinding((ConstraintLayout) rootView, iv, ivPlay, vv);
    }
    // Example: with iv present but iv_play absent, id still holds R.id.iv_play and vv is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
