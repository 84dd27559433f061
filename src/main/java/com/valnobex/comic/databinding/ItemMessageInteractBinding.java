/*
 * Binds an interaction message row, a ConstraintLayout root with an avatar, a RoundImageView dot,
 * a like icon, a divider view and four TextViews: nickname, content, quoted content and time. bind
 * first aliases the root as cl, then runs eight lookups in constructor order. It throws a
 * NullPointerException naming the first child not found, so a returned binding never holds a null
 * field. Callers inflate or bind once and then set the row's contents through the public fields;
 * cl and getRoot() are the same view.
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

public final class ItemMessageInteractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RoundImageView ivDot;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFromContent;

  @NonNull
  public final TextView tvTime;

  private ItemMessageInteractBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivAvatar, @NonNull RoundImageView ivDot,
      @NonNull ImageView ivLike, @NonNull View line, @NonNull TextView nickName,
      @NonNull TextView tvContent, @NonNull TextView tvFromContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivAvatar = ivAvatar;
    this.ivDot = ivDot;
    this.ivLike = ivLike;
    this.line = line;
    this.nickName = nickName;
    this.tvContent = tvContent;
    this.tvFromContent = tvFromContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInteractBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no parent layout parameters, left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInteractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters match it, while attachToRoot stays
    // false. The addView below does the attaching when asked, and fails with a null parent.
    View root = inflater.inflate(R.layout.item_message_interact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInteractBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      // The root alias costs no lookup and cannot fail the missing-view check. A root of another
      // type throws ClassCastException here before any child is examined.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_avatar;
      // Each lookup sets id before searching, so any later break reports the right view. For
      // example, if iv_like and line are both absent, the message names iv_like, since it is
      // checked first.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      RoundImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.line;
      // The divider is typed as a plain View, so any view class under the line id satisfies this
      // check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_from_content;
      TextView tvFromContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFromContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The argument order must match the
      // constructor's parameter order, since several parameters share the TextView type and a swap
      // would still compile.
      return new ItemMessageInteractBinding((ConstraintLayout) rootView, cl, ivAvatar, ivDot, ivLike,
          line, nickName, tvContent, tvFromContent, tvTime);
    }
    // Builds the full "package:id/name" resource name for whichever id was last assigned before
    // the break, then throws a NullPointerException with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
