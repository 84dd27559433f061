/*
 * Binds the item_comic_catalog layout: a ConstraintLayout root holding a RoundImageView cover, an
 * ImageView lock and a TextView title. inflate creates the tree with attach false, adds it to
 * parent only on request, and returns bind's result. bind resolves the children in a fixed order
 * and either returns a fully populated binding or throws. No instance ever holds a null view.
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

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class ItemComicCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself; cl and rootView are always the same instance.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvTitle;

  private ItemComicCatalogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull RoundImageView ivCover, @NonNull ImageView ivLock,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind expects
    // to be a ConstraintLayout. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.item_comic_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicCatalogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The root cast comes first, so a wrong root type fails with ClassCastException even when
      // every child is present.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      // A view found under iv_lock that is not an ImageView fails with ClassCastException rather
      // than the missing-ID error.
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemComicCatalogBinding((ConstraintLayout) rootView, cl, ivCover, ivLock,
          tvTitle);
    }
    // Because lookups stop at the first null, only one ID is ever named. If iv_cover and tv_title
    // are both absent, the message names iv_cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
