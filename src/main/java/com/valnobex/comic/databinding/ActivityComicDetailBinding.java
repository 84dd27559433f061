/*
 * Holds typed references to the sixteen required views of the activity_comic_detail layout. They
 * include a CoordinatorLayout, a TabLayout, a ViewPager2, a SpringScrollView and the project's
 * ImmersiveLayout. Both inflate overloads funnel into bind, which resolves each id in a fixed
 * order and builds the binding only when every lookup succeeds. The first absent id ends the
 * search and is reported by resource name in a NullPointerException, so ids after it are never
 * checked. getRoot returns the root view passed to bind, cast to ConstraintLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityComicDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to this type, so a layout whose root is
   * another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout cl;

  /**
   * bind assigns whatever view carries cl_header to SpringScrollView, so the layout must use that
   * class or a subclass for that id.
   */
  @NonNull
  public final SpringScrollView clHeader;

  @NonNull
  public final ConstraintLayout clHideTitle;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivExpansion;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvChapterNum;

  @NonNull
  public final TextView tvComicName;

  @NonNull
  public final TextView tvOpenFirst;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Private, so instances come only from bind, after all sixteen views have been found; the
   * constructor only stores the references.
   */
  private ActivityComicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout cl, @NonNull SpringScrollView clHeader,
      @NonNull ConstraintLayout clHideTitle, @NonNull ImmersiveLayout fl,
      @NonNull ConstraintLayout header, @NonNull ImageView ivCollect, @NonNull ImageView ivDownload,
      @NonNull ImageView ivExpansion, @NonNull ImageView ivHeader,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TabLayout tl, @NonNull TextView tvChapterNum,
      @NonNull TextView tvComicName, @NonNull TextView tvOpenFirst, @NonNull TextView tvTag,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.cl = cl;
    this.clHeader = clHeader;
    this.clHideTitle = clHideTitle;
    this.fl = fl;
    this.header = header;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivExpansion = ivExpansion;
    this.ivHeader = ivHeader;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.tl = tl;
    this.tvChapterNum = tvChapterNum;
    this.tvComicName = tvComicName;
    this.tvOpenFirst = tvOpenFirst;
    this.tvTag = tvTag;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view bind searched, so it already contains every referenced child.
    return rootView;
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout
    // parameters; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs, while the parent,
    // if any, still generates the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_comic_detail, parent, false);
    // Attaching is manual, so attachToParent true is only valid with a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComicDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing resource. For
    // example, if both tl and vp2 were absent, only tl would be reported, because it is checked
    // first.
    missingId: {
      id = R.id.cl;
      // The generic lookup result is cast to the declared type on assignment, so a view of the
      // wrong class here throws ClassCastException rather than the missing-view error.
      CoordinatorLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_header;
      SpringScrollView clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.cl_hide_title;
      ConstraintLayout clHideTitle = ViewBindings.findChildViewById(rootView, id);
      if (clHideTitle == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_expansion;
      ImageView ivExpansion = ViewBindings.findChildViewById(rootView, id);
      if (ivExpansion == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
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

      id = R.id.tv_open_first;
      TextView tvOpenFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenFirst == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out; the root must be a
      // ConstraintLayout for this cast to pass.
      return new ActivityComicDetailBinding((ConstraintLayout) rootView, cl, clHeader, clHideTitle,
          fl, header, ivCollect, ivDownload, ivExpansion, ivHeader, ivIncludeTitleBack, tl,
          tvChapterNum, tvComicName, tvOpenFirst, tvTag, vp2);
    }
    // The id still holds the value from the lookup that failed; getResourceName turns it into the
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Refusing to build a partial binding keeps every @NonNull field truly non-null for callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
