/*
 * Binds the item_comic_detail_comment_list layout, a ConstraintLayout root with eleven required
 * children, to typed final fields. The children are a Group, three ImageViews, five TextViews, a
 * plain View and a nested RecyclerView. inflate creates the tree with attach false, optionally
 * adds it to parent, and hands it to bind. bind resolves the children one by one in a fixed order
 * and builds the instance only if none is missing. A constructed binding thus guarantees all
 * eleven views plus the root are non-null. Any layout variant used with this class must declare
 * every one of these IDs, or bind throws.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ItemComicDetailCommentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself; cl == rootView for every instance.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Found by ID like the other children, and typed as the ConstraintLayout helper Group, so it
   * must be a Group in the layout or the lookup fails with ClassCastException.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivVipTag;

  @NonNull
  public final TextView likeNum;

  /**
   * Typed only as View, so any view class with the line ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nickName;

  /**
   * A nested RecyclerView inside the item; this binding only exposes it, and any adapter or layout
   * manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookMore;

  @NonNull
  public final TextView tvTime;

  private ItemComicDetailCommentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull Group group, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivLike, @NonNull ImageView ivVipTag, @NonNull TextView likeNum,
      @NonNull View line, @NonNull TextView nickName, @NonNull RecyclerView rv,
      @NonNull TextView tvContent, @NonNull TextView tvLookMore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cl = cl;
    this.group = group;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivVipTag = ivVipTag;
    this.likeNum = likeNum;
    this.line = line;
    this.nickName = nickName;
    this.rv = rv;
    this.tvContent = tvContent;
    this.tvLookMore = tvLookMore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComicDetailCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComicDetailCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the item's own ConstraintLayout for bind. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_comic_detail_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComicDetailCommentListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type is reported as ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // The lookups run in the same order as the constructor parameters. Only the first null in
      // this order is reported, so if iv_like and tv_time are both missing, the message names
      // iv_like.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      ImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.like_num;
      TextView likeNum = ViewBindings.findChildViewById(rootView, id);
      if (likeNum == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look_more;
      TextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null, so the constructor never receives a
      // null child.
      return new ItemComicDetailCommentListBinding((ConstraintLayout) rootView, cl, group, ivAvatar,
          ivLike, ivVipTag, likeNum, line, nickName, rv, tvContent, tvLookMore, tvTime);
    }
    // id was overwritten before each lookup, so it holds the ID of the failing one.
    // getResourceName then gives a name such as one ending in ":id/tv_look_more".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
