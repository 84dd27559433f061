/*
 * Connects the activity_business layout to typed fields for its fourteen required child views and
 * its ConstraintLayout root. Both inflate overloads build the tree and lead into bind, which
 * fetches each child by id in a fixed order and creates the holder only when all are present;
 * otherwise it throws, naming the first id it could not find. Because fl is typed as
 * ImmersiveLayout and cl as ConstraintLayout, the layout must declare those classes for the
 * assignments in bind to succeed.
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
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityBusinessBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that was passed to bind, not a looked-up child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * assist and the three bg fields are typed only as View, so callers must cast them to use any
   * widget-specific methods.
   */
  @NonNull
  public final View assist;

  @NonNull
  public final View bgAd;

  @NonNull
  public final View bgChannel;

  @NonNull
  public final View bgOther;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * If the view with id fl has another class, bind fails with ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivChannel;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  private ActivityBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull View assist,
      @NonNull View bgAd, @NonNull View bgChannel, @NonNull View bgOther,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull ImageView ivAd,
      @NonNull ImageView ivChannel, @NonNull ImageView ivIncludeTitleBack,
      @NonNull ImageView ivOther, @NonNull TextView tvAd, @NonNull TextView tvChannel,
      @NonNull TextView tvOther, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.assist = assist;
    this.bgAd = bgAd;
    this.bgChannel = bgChannel;
    this.bgOther = bgOther;
    this.cl = cl;
    this.fl = fl;
    this.ivAd = ivAd;
    this.ivChannel = ivChannel;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.ivOther = ivOther;
    this.tvAd = tvAd;
    this.tvChannel = tvChannel;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent and nothing attached, root layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field-declaration order; the first null stops the sequence, so later views
      // are never searched.
      id = R.id.assist;
      View assist = ViewBindings.findChildViewById(rootView, id);
      if (assist == null) {
        break missingId;
      }

      id = R.id.bg_ad;
      View bgAd = ViewBindings.findChildViewById(rootView, id);
      if (bgAd == null) {
        break missingId;
      }

      id = R.id.bg_channel;
      View bgChannel = ViewBindings.findChildViewById(rootView, id);
      if (bgChannel == null) {
        break missingId;
      }

      id = R.id.bg_other;
      View bgOther = ViewBindings.findChildViewById(rootView, id);
      if (bgOther == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_channel;
      ImageView ivChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivChannel == null) {
        break missingId;
      }

      // The back icon and tvTitle are looked up directly under this root; no nested binding object
      // is created for them.
      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast still requires a
      // ConstraintLayout.
      return new ActivityBusinessBinding((ConstraintLayout) rootView, assist, bgAd, bgChannel,
          bgOther, cl, fl, ivAd, ivChannel, ivIncludeTitleBack, ivOther, tvAd, tvChannel, tvOther,
          tvTitle);
    }
    // If bg_channel and tv_ad are both absent, id still equals R.id.bg_channel when the block
    // exits, so only that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
