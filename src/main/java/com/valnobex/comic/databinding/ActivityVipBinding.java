/*
 * Gives typed access to sixteen required views of the activity_vip layout: image views, text
 * views, a RecyclerView, a Guideline, a SpringLayout, a SpringScrollView and a plain View. inflate
 * creates the view tree and passes the root to bind, which can also take a root inflated
 * elsewhere. bind resolves every id in a fixed order and constructs the binding only if all
 * sixteen are found. Otherwise it throws a NullPointerException naming the first absent resource,
 * and later ids go unchecked. getRoot returns the root ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.valnobex.comic.R;

/**
 * Each public field is final and non-null once constructed, so code that uses the binding can read
 * any view without checking for null.
 */
public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconVipTag0;

  /**
   * Distinct from iconVipTag0: this field is bound to icon_vip_tag_0_0, while iconVipTag0 is bound
   * to icon_vip_tag_0; removing the underscores from the ids makes the two names look closer than
   * the ids are.
   */
  @NonNull
  public final ImageView iconVipTag00;

  @NonNull
  public final ImageView iconVipTag1;

  @NonNull
  public final ImageView iconVipTag2;

  @NonNull
  public final ImageView iconVipTag3;

  @NonNull
  public final ImageView ivBgTitle0;

  @NonNull
  public final ImageView ivBgTitle1;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final SpringScrollView sv;

  @NonNull
  public final ImageView tipTag;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView userTag;

  /**
   * Declared as plain View, so any view type carrying the v_bg id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Private; bind is the only caller and supplies the sixteen views in the same order as the field
   * declarations.
   */
  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView iconVipTag0, @NonNull ImageView iconVipTag00,
      @NonNull ImageView iconVipTag1, @NonNull ImageView iconVipTag2,
      @NonNull ImageView iconVipTag3, @NonNull ImageView ivBgTitle0,
      @NonNull ImageView ivBgTitle1, @NonNull RecyclerView rv, @NonNull SpringLayout sl,
      @NonNull SpringScrollView sv, @NonNull ImageView tipTag, @NonNull TextView tvOpen,
      @NonNull TextView tvTip, @NonNull ImageView userTag, @NonNull View vBg) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.iconVipTag0 = iconVipTag0;
    this.iconVipTag00 = iconVipTag00;
    this.iconVipTag1 = iconVipTag1;
    this.iconVipTag2 = iconVipTag2;
    this.iconVipTag3 = iconVipTag3;
    this.ivBgTitle0 = ivBgTitle0;
    this.ivBgTitle1 = ivBgTitle1;
    this.rv = rv;
    this.sl = sl;
    this.sv = sv;
    this.tipTag = tipTag;
    this.tvOpen = tvOpen;
    this.tvTip = tvTip;
    this.userTag = userTag;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; if attachToParent is true, addView does the attaching, so
    // parent must then be non-null or that call throws.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break carries
    // that exact id out of the block.
    missingId: {
      id = R.id.guideline;
      // findChildViewById is generic, so a view that has this id but a different class throws
      // ClassCastException on assignment instead of being reported as missing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_vip_tag_0;
      ImageView iconVipTag0 = ViewBindings.findChildViewById(rootView, id);
      if (iconVipTag0 == null) {
        break missingId;
      }

      id = R.id.icon_vip_tag_0_0;
      ImageView iconVipTag00 = ViewBindings.findChildViewById(rootView, id);
      if (iconVipTag00 == null) {
        break missingId;
      }

      id = R.id.icon_vip_tag_1;
      ImageView iconVipTag1 = ViewBindings.findChildViewById(rootView, id);
      if (iconVipTag1 == null) {
        break missingId;
      }

      id = R.id.icon_vip_tag_2;
      ImageView iconVipTag2 = ViewBindings.findChildViewById(rootView, id);
      if (iconVipTag2 == null) {
        break missingId;
      }

      id = R.id.icon_vip_tag_3;
      ImageView iconVipTag3 = ViewBindings.findChildViewById(rootView, id);
      if (iconVipTag3 == null) {
        break missingId;
      }

      id = R.id.iv_bg_title_0;
      ImageView ivBgTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle0 == null) {
        break missingId;
      }

      id = R.id.iv_bg_title_1;
      ImageView ivBgTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle1 == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.sv;
      SpringScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tip_tag;
      ImageView tipTag = ViewBindings.findChildViewById(rootView, id);
      if (tipTag == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.user_tag;
      ImageView userTag = ViewBindings.findChildViewById(rootView, id);
      if (userTag == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root given to bind is not a ConstraintLayout.
      return new ActivityVipBinding((ConstraintLayout) rootView, guideline, iconVipTag0,
          iconVipTag00, iconVipTag1, iconVipTag2, iconVipTag3, ivBgTitle0, ivBgTitle1, rv, sl, sv,
          tipTag, tvOpen, tvTip, userTag, vBg);
    }
    // Example: if tip_tag is absent, the twelfth lookup breaks out with id equal to R.id.tip_tag,
    // the message names that resource, and tv_open, tv_tip, user_tag and v_bg are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
