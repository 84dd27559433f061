/*
 * Binds the views of the activity_see_more layout to six typed final fields plus the root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind searches for each view by
 * id beneath the root in a fixed order and builds the binding only when all are found, otherwise
 * throwing with the first missing id's name.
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

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;
import com.valnobex.comic.mvvm.view.widget.SpaceRecyclerView;

public final class ActivitySeeMoreBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout at construction and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id beneath the root, so it is not the root view itself.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final SpaceRecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivitySeeMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull ImmersiveLayout fl, @NonNull ImageView ivIncludeTitleBack,
      @NonNull SpaceRecyclerView rv, @NonNull SpringLayout sl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.rv = rv;
    this.sl = sl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here. The parent only supplies LayoutParams for the root, and attachment, if
    // asked for, is done below.
    View root = inflater.inflate(R.layout.activity_see_more, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, leaving id set to the view that was missing.
    missingId: {
      // Order decides what is reported. If cl and fl are found but iv_include_title_back is not,
      // the error names that id and rv, sl and tv_title are never searched.
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.rv;
      SpaceRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast here throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivitySeeMoreBinding((ConstraintLayout) rootView, cl, fl, ivIncludeTitleBack, rv,
          sl, tvTitle);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
