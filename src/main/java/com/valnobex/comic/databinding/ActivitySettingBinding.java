/*
 * Binds the activity_setting layout to typed fields, including a nested binding for an included
 * title layout. inflate creates the tree and hands its root to bind. bind resolves fifteen child
 * IDs in a fixed order and builds the nested binding as soon as the include view is found. It
 * returns an instance only when every lookup succeeded, and otherwise throws with the resource
 * name of the first missing ID.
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
import com.valnobex.comic.mvvm.view.widget.SwitchView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root view, returned typed as ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built from the included view rather than the view itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final SwitchView sSwitch;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAutoBuy;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNotLogin;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final View vBg1;

  @NonNull
  public final View vBgAvatar;

  /**
   * Private, so the only way to get an instance is through bind after all lookups passed.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTitleBinding include, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivEnter, @NonNull SwitchView sSwitch, @NonNull TextView tvAbout,
      @NonNull TextView tvAutoBuy, @NonNull TextView tvCacheSize, @NonNull TextView tvClearCache,
      @NonNull TextView tvId, @NonNull TextView tvLogout, @NonNull TextView tvNickName,
      @NonNull TextView tvNotLogin, @NonNull TextView tvSafe, @NonNull View vBg1,
      @NonNull View vBgAvatar) {
    this.rootView = rootView;
    this.include = include;
    this.ivAvatar = ivAvatar;
    this.ivEnter = ivEnter;
    this.sSwitch = sSwitch;
    this.tvAbout = tvAbout;
    this.tvAutoBuy = tvAutoBuy;
    this.tvCacheSize = tvCacheSize;
    this.tvClearCache = tvClearCache;
    this.tvId = tvId;
    this.tvLogout = tvLogout;
    this.tvNickName = tvNickName;
    this.tvNotLogin = tvNotLogin;
    this.tvSafe = tvSafe;
    this.vBg1 = vBg1;
    this.vBgAvatar = vBgAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. parent only supplies layout params here,
    // and attaching is left to addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, leaving id set to the ID that was not
    // found, so the constructor call at the end is skipped.
    missingId: {
      id = R.id.include;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested lookups run here, in the middle of the sequence, so an error from
      // IncludeTitleBinding.bind arises before iv_avatar or any later ID is checked.
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.s_switch;
      SwitchView sSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sSwitch == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_auto_buy;
      TextView tvAutoBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoBuy == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_not_login;
      TextView tvNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLogin == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = ViewBindings.findChildViewById(rootView, id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.v_bg_1;
      View vBg1 = ViewBindings.findChildViewById(rootView, id);
      if (vBg1 == null) {
        break missingId;
      }

      id = R.id.v_bg_avatar;
      View vBgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vBgAvatar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups succeeded.
      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_include, ivAvatar,
          ivEnter, sSwitch, tvAbout, tvAutoBuy, tvCacheSize, tvClearCache, tvId, tvLogout,
          tvNickName, tvNotLogin, tvSafe, vBg1, vBgAvatar);
    }
    // Reached only after a break. The first ID to fail in lookup order is reported: if both
    // tv_logout and v_bg_avatar are missing, the message names tv_logout, because the block stops
    // there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
