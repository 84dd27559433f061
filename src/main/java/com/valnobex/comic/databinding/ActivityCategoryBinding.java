/*
 * Binds the activity_category layout. inflate builds the ConstraintLayout tree, and bind resolves
 * seventeen required children by id in declaration order before creating the holder in one
 * constructor call. Several fields use types outside the framework: the app's ImmersiveLayout and
 * SpaceRecyclerView, and SpringLayout from a separate tools package. As a result, each lookup also
 * works as a type check when its result is assigned. Any absent child ends binding with an
 * exception naming the first missing id, and no partial binding is returned.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;
import com.valnobex.comic.mvvm.view.widget.SpaceRecyclerView;

public final class ActivityCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImmersiveLayout fl;

  /**
   * Group is a ConstraintLayout helper that refers to other views by id rather than containing
   * them; here it is stored like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  /**
   * rv is a SpaceRecyclerView while rv1 through rv4 are plain RecyclerView; if the layout swapped
   * these ids, the typed assignment in bind would fail.
   */
  @NonNull
  public final SpaceRecyclerView rv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rv3;

  @NonNull
  public final RecyclerView rv4;

  @NonNull
  public final SpringLayout sl;

  /**
   * The view must be the androidx appcompat Toolbar or a subclass; the framework
   * android.widget.Toolbar would fail the assignment in bind.
   */
  @NonNull
  public final Toolbar tb;

  @NonNull
  public final ConstraintLayout tbCl;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvTitle;

  private ActivityCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout abl,
      @NonNull ConstraintLayout cl, @NonNull ImmersiveLayout fl, @NonNull Group group,
      @NonNull ImageView ivFilter, @NonNull ImageView ivIncludeTitleBack,
      @NonNull SpaceRecyclerView rv, @NonNull RecyclerView rv1, @NonNull RecyclerView rv2,
      @NonNull RecyclerView rv3, @NonNull RecyclerView rv4, @NonNull SpringLayout sl,
      @NonNull Toolbar tb, @NonNull ConstraintLayout tbCl, @NonNull TextView tvCheck,
      @NonNull TextView tvFilter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.abl = abl;
    this.cl = cl;
    this.fl = fl;
    this.group = group;
    this.ivFilter = ivFilter;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.rv = rv;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.rv3 = rv3;
    this.rv4 = rv4;
    this.sl = sl;
    this.tb = tb;
    this.tbCl = tbCl;
    this.tvCheck = tvCheck;
    this.tvFilter = tvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, layout attributes on the root are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but not attached. The flag below
    // decides attaching, and when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before searching, so whichever lookup returns null leaves its own id
    // for the message.
    missingId: {
      id = R.id.abl;
      AppBarLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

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

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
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

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv3;
      RecyclerView rv3 = ViewBindings.findChildViewById(rootView, id);
      if (rv3 == null) {
        break missingId;
      }

      id = R.id.rv4;
      RecyclerView rv4 = ViewBindings.findChildViewById(rootView, id);
      if (rv4 == null) {
        break missingId;
      }

      id = R.id.sl;
      // A view with id sl of any other class fails here with ClassCastException rather than the
      // missing-view exception.
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tb_cl;
      ConstraintLayout tbCl = ViewBindings.findChildViewById(rootView, id);
      if (tbCl == null) {
        break missingId;
      }

      id = R.id.tv_check;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seventeen views were found; the root cast still throws if the layout root is not a
      // ConstraintLayout.
      return new ActivityCategoryBinding((ConstraintLayout) rootView, abl, cl, fl, group, ivFilter,
          ivIncludeTitleBack, rv, rv1, rv2, rv3, rv4, sl, tb, tbCl, tvCheck, tvFilter, tvTitle);
    }
    // With tb_cl and tv_title both missing, the sequence exits at tb_cl, so only its resource name
    // is reported and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
