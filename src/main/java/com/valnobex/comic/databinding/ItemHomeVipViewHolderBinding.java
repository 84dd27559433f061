/*
 * Binds the VIP section item on the home page: a ConstraintLayout root with a more icon, a
 * container view, a more label, a RecyclerView and a title. It follows the same flow as the other
 * bindings. inflate creates the views and calls bind, and bind resolves the five children in
 * declaration order. bind throws on the first one missing and otherwise stores them all in final
 * fields next to the root. One bind call per view tree is enough.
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

public final class ItemHomeVipViewHolderBinding implements ViewBinding {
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

  private ItemHomeVipViewHolderBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemHomeVipViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached and lacks parent-derived layout parameters, so the caller must
    // place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVipViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching waits for the explicit addView,
    // which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.item_home_vip_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVipViewHolderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.ic_more;
      // Lookups run in the same order as the constructor arguments: icon, container, label, list,
      // title. The first one that returns null decides which id the error reports.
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

      // The root cast happens only when every child was found. A non-ConstraintLayout root
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new ItemHomeVipViewHolderBinding((ConstraintLayout) rootView, icMore, llMore, more, rv,
          tvTitle);
    }
    // The message uses the full resource name, ending with the entry name such as "id/rv" when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
