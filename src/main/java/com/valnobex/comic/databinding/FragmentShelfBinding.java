/*
 * Wraps the views of the fragment_shelf layout. inflate builds the hierarchy and hands its root to
 * bind. bind looks up five required children by ID and stores them in final fields, and getRoot
 * returns the top ConstraintLayout. The include_teenager child is wrapped by
 * IncludeTeenagerMarkBinding.bind, so that child's own views must exist too. Any absent ID makes
 * bind throw a NullPointerException that names the resource, so a constructed instance never holds
 * a null view.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnobex.comic.R;

public final class FragmentShelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fl;

  @NonNull
  public final IncludeTeenagerMarkBinding includeTeenager;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final ViewPager2 vp;

  private FragmentShelfBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fl,
      @NonNull IncludeTeenagerMarkBinding includeTeenager, @NonNull TabLayout tl,
      @NonNull TextView tvEdit, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.fl = fl;
    this.includeTeenager = includeTeenager;
    this.tl = tl;
    this.tvEdit = tvEdit;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the new layout's root instead of parent.
    // Attaching is done by hand afterwards, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShelfBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view not found. For
    // example, a missing tl skips the return and reaches the throw with id equal to R.id.tl.
    missingId: {
      id = R.id.fl;
      ConstraintLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.include_teenager;
      View includeTeenager = ViewBindings.findChildViewById(rootView, id);
      if (includeTeenager == null) {
        break missingId;
      }
      // A missing view inside the include throws from this nested bind, naming the inner ID rather
      // than include_teenager.
      IncludeTeenagerMarkBinding binding_includeTeenager = IncludeTeenagerMarkBinding.bind(includeTeenager);

      id = R.id.tl;
      TabLayout tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentShelfBinding((ConstraintLayout) rootView, fl, binding_includeTeenager, tl,
          tvEdit, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
