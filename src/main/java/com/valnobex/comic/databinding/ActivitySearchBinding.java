/*
 * Binds the views of the activity_search layout to twenty typed final fields. The inflate
 * overloads inflate the layout and hand the root to bind. bind searches for each view by id
 * beneath the root in a fixed order and stops at the first one it cannot find, throwing with that
 * id's resource name. The root is cast to ConstraintLayout only after every lookup has succeeded,
 * and that cast builds the binding. Every field is final and set once, so a binding always refers
 * to the tree it was made from.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;
import com.valnobex.comic.mvvm.view.widget.SpaceRecyclerView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Never looked up by id. It is the root passed to bind, cast once when the binding is built, and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  /**
   * Found by id beneath the root rather than taken from the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final SpringLayout clNull;

  @NonNull
  public final ConstraintLayout clSearchHistory;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImmersiveLayout fl;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of each view it
   * references.
   */
  @NonNull
  public final Group groupDefult;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivClearSearch;

  @NonNull
  public final ImageView ivDeleteHistory;

  @NonNull
  public final FrameLayout llAd;

  @NonNull
  public final SpaceRecyclerView rv;

  @NonNull
  public final SpaceRecyclerView rvHot;

  @NonNull
  public final SpaceRecyclerView rvNull;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final SpringLayout slHot;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNullTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share a type, such as the three SpaceRecyclerView and three SpringLayout
   * views. Arguments passed in the wrong order at the call in bind would still compile, so keep
   * that call aligned with this list.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ConstraintLayout cl, @NonNull SpringLayout clNull,
      @NonNull ConstraintLayout clSearchHistory, @NonNull EditText etSearch,
      @NonNull ImmersiveLayout fl, @NonNull Group groupDefult, @NonNull ImageView iv,
      @NonNull ImageView ivClearSearch, @NonNull ImageView ivDeleteHistory,
      @NonNull FrameLayout llAd, @NonNull SpaceRecyclerView rv, @NonNull SpaceRecyclerView rvHot,
      @NonNull SpaceRecyclerView rvNull, @NonNull SpringLayout sl, @NonNull SpringLayout slHot,
      @NonNull TagView tag, @NonNull TextView tvCancel, @NonNull TextView tvNullTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cl = cl;
    this.clNull = clNull;
    this.clSearchHistory = clSearchHistory;
    this.etSearch = etSearch;
    this.fl = fl;
    this.groupDefult = groupDefult;
    this.iv = iv;
    this.ivClearSearch = ivClearSearch;
    this.ivDeleteHistory = ivDeleteHistory;
    this.llAd = llAd;
    this.rv = rv;
    this.rvHot = rvHot;
    this.rvNull = rvNull;
    this.sl = sl;
    this.slHot = slHot;
    this.tag = tag;
    this.tvCancel = tvCancel;
    this.tvNullTitle = tvNullTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no LayoutParams until the view is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. Passing parent only lets the inflater create LayoutParams of the
    // parent's type.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here, past the return, so control reaches the error code with id
    // naming the failed view.
    missingId: {
      // The first missing view in this sequence is the one reported. For example, if bg, cl,
      // cl_null and cl_search_history are found but et_search is not, the error names et_search
      // and the sixteen later views are never searched.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl;
      // findChildViewById infers its return type from this variable, so a view with this id of a
      // different class throws ClassCastException on assignment.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_null;
      SpringLayout clNull = ViewBindings.findChildViewById(rootView, id);
      if (clNull == null) {
        break missingId;
      }

      id = R.id.cl_search_history;
      ConstraintLayout clSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (clSearchHistory == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.group_defult;
      Group groupDefult = ViewBindings.findChildViewById(rootView, id);
      if (groupDefult == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_clear_search;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete_history;
      ImageView ivDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteHistory == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      FrameLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.rv;
      SpaceRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_hot;
      SpaceRecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.rv_null;
      SpaceRecyclerView rvNull = ViewBindings.findChildViewById(rootView, id);
      if (rvNull == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.sl_hot;
      SpringLayout slHot = ViewBindings.findChildViewById(rootView, id);
      if (slHot == null) {
        break missingId;
      }

      id = R.id.tag;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_null_title;
      TextView tvNullTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNullTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all twenty lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException only once every child has been
      // found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, bg, cl, clNull, clSearchHistory,
          etSearch, fl, groupDefult, iv, ivClearSearch, ivDeleteHistory, llAd, rv, rvHot, rvNull, sl,
          slHot, tag, tvCancel, tvNullTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: callers either get a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
