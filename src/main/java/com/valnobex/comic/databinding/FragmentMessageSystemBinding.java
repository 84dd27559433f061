/*
 * Binds R.layout.fragment_message_system, whose root is a SpringLayout. After inflation, bind
 * searches below the root for the no-data ImageView and the RecyclerView and then stores the root
 * a second time as sl. The fields sl and getRoot() therefore refer to one object, and a missing
 * child makes bind throw instead of returning a binding.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;

public final class FragmentMessageSystemBinding implements ViewBinding {
  @NonNull
  private final SpringLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  private FragmentMessageSystemBinding(@NonNull SpringLayout rootView, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rv, @NonNull SpringLayout sl) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rv = rv;
    this.sl = sl;
  }

  @Override
  @NonNull
  public SpringLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageSystemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go iv_no_data and then rv, and id records the current one, so the exception names
    // the first missing view.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reuses the root as sl, because the child search never examines the root itself; any root
      // type other than SpringLayout fails at this cast.
      SpringLayout sl = (SpringLayout) rootView;

      return new FragmentMessageSystemBinding((SpringLayout) rootView, ivNoData, rv, sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
