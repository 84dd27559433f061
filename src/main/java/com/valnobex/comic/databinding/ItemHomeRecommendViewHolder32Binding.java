/*
 * Builds or wraps a home-page list item whose ConstraintLayout root holds an icon, a container
 * view, a text label, a nested RecyclerView and a title. Both inflate overloads end in bind. bind
 * looks up each child once and fails fast if any is absent, so callers reach the children through
 * the final fields instead of repeated findViewById calls. getRoot returns the very view that bind
 * was given, cast to ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ItemHomeRecommendViewHolder32Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final View llMore;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeRecommendViewHolder32Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icMore, @NonNull View llMore, @NonNull TextView more,
      @NonNull RecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icMore = icMore;
    this.llMore = llMore;
    this.more = more;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendViewHolder32Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no parent-derived layout parameters and is not
    // attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendViewHolder32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout parameters are resolved
    // against it. Attaching is always left to the addView call below, so passing attachToParent as
    // true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_home_recommend_view_holder_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendViewHolder32Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.ic_more;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.ll_more;
      View llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // error.
      return new ItemHomeRecommendViewHolder32Binding((ConstraintLayout) rootView, icMore, llMore,
          more, rv, tvTitle);
    }
    // getResourceName yields the "package:type/entry" form, so the message carries the full id
    // name. Because checks stop at the first gap, a layout lacking both more and rv reports only
    // more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
