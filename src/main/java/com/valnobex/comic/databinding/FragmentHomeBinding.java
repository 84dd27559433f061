/*
 * Binds R.layout.fragment_home: both inflate overloads inflate it and hand the root to bind, which
 * finds seven required children in a fixed order and builds the binding only if all are present.
 * One child, include_teenager, is stored as an IncludeTeenagerMarkBinding rather than as a raw
 * view, so callers reach that included layout through a nested binding. A missing child makes bind
 * throw instead of returning a partial object.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.DragFloatActionView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFloatActionView dragView;

  @NonNull
  public final FrameLayout fl;

  /**
   * Holds the binding built from the include_teenager view, not the view itself.
   */
  @NonNull
  public final IncludeTeenagerMarkBinding includeTeenager;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionView dragView, @NonNull FrameLayout fl,
      @NonNull IncludeTeenagerMarkBinding includeTeenager, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSort, @NonNull TabLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.fl = fl;
    this.includeTeenager = includeTeenager;
    this.ivSearch = ivSearch;
    this.ivSort = ivSort;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the current target when a lookup fails; if drag_view and fl are found but
    // include_teenager is not, the exception names include_teenager and the checks for iv_search,
    // iv_sort, tl and vp never run.
    missingId: {
      id = R.id.drag_view;
      DragFloatActionView dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.include_teenager;
      // Fetched as a plain View; the null check has to come before the nested bind so that a
      // missing include reports its own id.
      View includeTeenager = ViewBindings.findChildViewById(rootView, id);
      if (includeTeenager == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws surfaces
      // ahead of the checks for the four views after it.
      IncludeTeenagerMarkBinding binding_includeTeenager = IncludeTeenagerMarkBinding.bind(includeTeenager);

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Uses the nested binding in place of the raw include view; the cast fails if the root is
      // not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, dragView, fl,
          binding_includeTeenager, ivSearch, ivSort, tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
