/*
 * Binds the item_read_vip_commodity layout, a price card of text views over a background view,
 * into a holder of final references. inflate creates the tree and passes its root to bind. bind
 * casts the root to ConstraintLayout and looks up six children in a fixed order. It builds the
 * holder only when every lookup succeeds. Otherwise it throws with the resource name of the first
 * absent id, so callers never receive a holder with null fields.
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

import com.valnobex.comic.R;

public final class ItemReadVipCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast by bind; getRoot() returns the same instance.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView originalPrice;

  @NonNull
  public final TextView priceUnit;

  @NonNull
  public final View svipItemBg;

  @NonNull
  public final TextView svipItemTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSvipSuggestions;

  private ItemReadVipCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull TextView originalPrice, @NonNull TextView priceUnit,
      @NonNull View svipItemBg, @NonNull TextView svipItemTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvSvipSuggestions) {
    this.rootView = rootView;
    this.cl = cl;
    this.originalPrice = originalPrice;
    this.priceUnit = priceUnit;
    this.svipItemBg = svipItemBg;
    this.svipItemTitle = svipItemTitle;
    this.tvPrice = tvPrice;
    this.tvSvipSuggestions = tvSvipSuggestions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadVipCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadVipCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; passing attach true to the inflater would make it
    // return the parent instead of the row.
    View root = inflater.inflate(R.layout.item_read_vip_commodity, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadVipCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast before the lookups, so a root of another type throws ClassCastException before any
      // missing child is reported.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.original_price;
      TextView originalPrice = ViewBindings.findChildViewById(rootView, id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.price_unit;
      TextView priceUnit = ViewBindings.findChildViewById(rootView, id);
      if (priceUnit == null) {
        break missingId;
      }

      id = R.id.svip_item_bg;
      // Declared as plain View, so whatever view class carries svip_item_bg is accepted.
      View svipItemBg = ViewBindings.findChildViewById(rootView, id);
      if (svipItemBg == null) {
        break missingId;
      }

      id = R.id.svip_item_title;
      TextView svipItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (svipItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_svip_suggestions;
      TextView tvSvipSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (tvSvipSuggestions == null) {
        break missingId;
      }

      return new ItemReadVipCommodityBinding((ConstraintLayout) rootView, cl, originalPrice,
          priceUnit, svipItemBg, svipItemTitle, tvPrice, tvSvipSuggestions);
    }
    // Example: if both price_unit and tv_price are missing, the break happens at price_unit, so
    // only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
