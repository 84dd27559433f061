/*
 * Binds R.layout.fragment_home_my. bind resolves eleven required children before building the
 * binding: three images, a RecyclerView, a SpringLayout, five text views and a plain View. Lookups
 * follow a fixed order, and id always holds the current target, so a missing child becomes a
 * single exception that names it. Fields are final and set once in the private constructor, so a
 * binding keeps pointing at the same view objects for its whole life.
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

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;

public final class FragmentHomeMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RoundImageView, so bind fails with ClassCastException rather than a missing-id error
   * if the iv_avatar view has another type.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSignIn;

  /**
   * Typed only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View vBgComicVip;

  private FragmentHomeMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivTopBg, @NonNull ImageView ivVipTag,
      @NonNull RecyclerView rv, @NonNull SpringLayout sl, @NonNull TextView tv1,
      @NonNull TextView tvId, @NonNull TextView tvLogin, @NonNull TextView tvNickName,
      @NonNull TextView tvSignIn, @NonNull View vBgComicVip) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivTopBg = ivTopBg;
    this.ivVipTag = ivVipTag;
    this.rv = rv;
    this.sl = sl;
    this.tv1 = tv1;
    this.tvId = tvId;
    this.tvLogin = tvLogin;
    this.tvNickName = tvNickName;
    this.tvSignIn = tvSignIn;
    this.vBgComicVip = vBgComicVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup; if everything through tv_login is found but
    // tv_nick_name is not, the message names tv_nick_name and tv_sign_in and v_bg_comic_vip are
    // never searched.
    missingId: {
      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      // The search runs only under this root, so another layout that reuses the ids rv and sl does
      // not affect the result.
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

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_sign_in;
      TextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.v_bg_comic_vip;
      View vBgComicVip = ViewBindings.findChildViewById(rootView, id);
      if (vBgComicVip == null) {
        break missingId;
      }

      // Runs only after all eleven views were found; the root must be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentHomeMyBinding((ConstraintLayout) rootView, ivAvatar, ivTopBg, ivVipTag, rv,
          sl, tv1, tvId, tvLogin, tvNickName, tvSignIn, vBgComicVip);
    }
    // The numeric id of the missing view is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
