/*
 * Binds the activity_safe_cancel layout: a ConstraintLayout root and twelve required children,
 * including a RoundImageView avatar and two plain View backgrounds. Both inflate overloads end in
 * bind, which resolves each id under the root in a fixed order and either returns a binding with
 * all fields non-null or throws NullPointerException naming the first id it could not find.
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
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivitySafeCancelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind produces it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * vBg and vBgTitle are bare Views, so only View methods such as setBackground or setVisibility
   * are available through them.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgTitle;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivitySafeCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImmersiveLayout fl, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TextView tvCancelTitle,
      @NonNull TextView tvContent, @NonNull TextView tvId, @NonNull TextView tvNickName,
      @NonNull TextView tvSubmit, @NonNull TextView tvTip, @NonNull TextView tvTitle,
      @NonNull View vBg, @NonNull View vBgTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivAvatar = ivAvatar;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.tvCancelTitle = tvCancelTitle;
    this.tvContent = tvContent;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
    this.tvSubmit = tvSubmit;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBgTitle = vBgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and passed to
    // bind; a non-null parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_safe_cancel, parent, false);
    // Requires a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all twelve ids below it; the
   * root cast at the end is reached only after every lookup succeeds.
   */
  @NonNull
  public static ActivitySafeCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Each break leaves this block with id set to the lookup that failed and falls through to the
    // throw; the first miss in this order wins.
    missingId: {
      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // findChildViewById is generic, so the found view is cast to RoundImageView on assignment;
      // if the layout declares a different type for this id, this line throws ClassCastException
      // rather than reaching the null check.
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.tv_cancel_title;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_title;
      View vBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (vBgTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ActivitySafeCancelBinding((ConstraintLayout) rootView, fl, ivAvatar,
          ivIncludeTitleBack, tvCancelTitle, tvContent, tvId, tvNickName, tvSubmit, tvTip, tvTitle,
          vBg, vBgTitle);
    }
    // For example, a tree missing only v_bg_title passes the eleven earlier lookups, fails last,
    // and the message names <package>:id/v_bg_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
