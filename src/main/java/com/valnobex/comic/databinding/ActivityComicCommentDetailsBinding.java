/*
 * Binds the comment-details layout to typed view fields: inflate builds the view tree, bind looks
 * up each required child by id, and the private constructor stores the results. The constructor is
 * reached only after every lookup has succeeded, so every public field is non-null once an
 * instance exists. If the layout lacks any listed id, bind throws a NullPointerException naming
 * that id instead of returning a partly filled binding.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;

public final class ActivityComicCommentDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; rl refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentNull;

  @NonNull
  public final LinearLayout llLike;

  /**
   * The view with id refresh_layout must be a SpringLayout or a subclass of it; otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SpringLayout refreshLayout;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvSend;

  /**
   * Private, so bind is the only way to build an instance.
   */
  private ActivityComicCommentDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull EditText etComment, @NonNull FrameLayout fl,
      @NonNull ImageView ivBack, @NonNull ImageView ivLike, @NonNull ImageView ivShare,
      @NonNull LinearLayout ll, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentNull, @NonNull LinearLayout llLike,
      @NonNull SpringLayout refreshLayout, @NonNull RelativeLayout rl, @NonNull RecyclerView rv,
      @NonNull TextView tvLikeCount, @NonNull TextView tvReplyCount, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.etComment = etComment;
    this.fl = fl;
    this.ivBack = ivBack;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ll = ll;
    this.llComment = llComment;
    this.llCommentNull = llCommentNull;
    this.llLike = llLike;
    this.refreshLayout = refreshLayout;
    this.rl = rl;
    this.rv = rv;
    this.tvLikeCount = tvLikeCount;
    this.tvReplyCount = tvReplyCount;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityComicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes have no parent to be resolved against,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicCommentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_comic_comment_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicCommentDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // Worked case: if bottom_bar exists but et_comment does not, the first break leaves id at
    // R.id.et_comment, the message ends with id/et_comment, and none of the later ids are checked.
    missingId: {
      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_null;
      LinearLayout llCommentNull = ViewBindings.findChildViewById(rootView, id);
      if (llCommentNull == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = ViewBindings.findChildViewById(rootView, id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SpringLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rl is the root itself, taken by a cast rather than a lookup, so no missing-id check
      // applies to it; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have returned non-null views.
      return new ActivityComicCommentDetailsBinding((RelativeLayout) rootView, bottomBar, etComment,
          fl, ivBack, ivLike, ivShare, ll, llComment, llCommentNull, llLike, refreshLayout, rl, rv,
          tvLikeCount, tvReplyCount, tvSend);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
