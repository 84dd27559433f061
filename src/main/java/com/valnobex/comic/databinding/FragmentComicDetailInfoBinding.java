/*
 * Holds typed references to the seven child views of R.layout.fragment_comic_detail_info, so
 * callers read fields instead of searching the view tree. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up every required child by id in a fixed order and
 * calls the private constructor only after all of them are found. A binding is therefore either
 * complete, with every field set, or never created because bind threw.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.valnobex.comic.R;

public final class FragmentComicDetailInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to ConstraintLayout in bind, kept private and exposed only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final SpringScrollView sv1;

  @NonNull
  public final TextView tcLikeTitle;

  @NonNull
  public final TextView titleTip;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvContentInfo;

  private FragmentComicDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLike, @NonNull SpringScrollView sv1, @NonNull TextView tcLikeTitle,
      @NonNull TextView titleTip, @NonNull TextView tvChapterNum, @NonNull TextView tvComicName,
      @NonNull TextView tvContentInfo) {
    this.rootView = rootView;
    this.rvLike = rvLike;
    this.sv1 = sv1;
    this.tcLikeTitle = tcLikeTitle;
    this.titleTip = titleTip;
    this.tvChapterNum = tvChapterNum;
    this.tvComicName = tvComicName;
    this.tvContentInfo = tvContentInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComicDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflater builds no layout params for the root and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComicDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always done by hand below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_comic_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComicDetailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view not
    // found; if rv_like is found but sv1 is not, the block exits at sv1, the later five lookups
    // never run, and the message carries the resource name of sv1.
    missingId: {
      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.sv1;
      SpringScrollView sv1 = ViewBindings.findChildViewById(rootView, id);
      if (sv1 == null) {
        break missingId;
      }

      id = R.id.tc_like_title;
      TextView tcLikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tcLikeTitle == null) {
        break missingId;
      }

      id = R.id.title_tip;
      TextView titleTip = ViewBindings.findChildViewById(rootView, id);
      if (titleTip == null) {
        break missingId;
      }

      id = R.id.tv_chapter_num;
      TextView tvChapterNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNum == null) {
        break missingId;
      }

      id = R.id.tv_comic_name;
      TextView tvComicName = ViewBindings.findChildViewById(rootView, id);
      if (tvComicName == null) {
        break missingId;
      }

      id = R.id.tv_content_info;
      TextView tvContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvContentInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentComicDetailInfoBinding((ConstraintLayout) rootView, rvLike, sv1,
          tcLikeTitle, titleTip, tvChapterNum, tvComicName, tvContentInfo);
    }
    // Turns the numeric id left by the failed step into its full resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
