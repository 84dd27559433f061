/*
 * Binds the item_comic_read_picture layout, a ConstraintLayout root holding a FrameLayout and an
 * ImageView, to typed fields. Both inflate overloads end in bind, which looks up flAd and then
 * ivPicture and constructs the binding only when both exist. There is no public field for the
 * root, which is reachable only through getRoot.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ItemComicReadPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivPicture;

  private ItemComicReadPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAd, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicReadPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicReadPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation. Attachment happens afterward
    // through addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_comic_read_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicReadPictureBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // There is no initial root cast, so the root type is checked only when the constructor call
      // casts it.
      id = R.id.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after both lookups succeed, so a wrong root type
      // surfaces here as ClassCastException.
      return new ItemComicReadPictureBinding((ConstraintLayout) rootView, flAd, ivPicture);
    }
    // Only the first missing child is named. With fl_ad absent, iv_picture is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
