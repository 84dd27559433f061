/*
 * Binds R.layout.fragment_home_vip: a ConstraintLayout root holding an included layout, a
 * RecyclerView and a SpringLayout. bind checks include_teenager first and wraps it in an
 * IncludeTeenagerMarkBinding, then looks up rv and sl. Only when all three are present does it
 * build the binding; otherwise it throws, naming the first missing id.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.valnobex.comic.R;

public final class FragmentHomeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included layout, not the raw included view.
   */
  @NonNull
  public final IncludeTeenagerMarkBinding includeTeenager;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SpringLayout sl;

  private FragmentHomeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeTeenagerMarkBinding includeTeenager, @NonNull RecyclerView rv,
      @NonNull SpringLayout sl) {
    this.rootView = rootView;
    this.includeTeenager = includeTeenager;
    this.rv = rv;
    this.sl = sl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_home_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The include is checked first, so a missing include_teenager is reported even if rv and sl
    // are also absent.
    missingId: {
      id = R.id.include_teenager;
      View includeTeenager = ViewBindings.findChildViewById(rootView, id);
      if (includeTeenager == null) {
        break missingId;
      }
      // The nested bind runs before the rv and sl lookups, so any exception it throws comes ahead
      // of theirs.
      IncludeTeenagerMarkBinding binding_includeTeenager = IncludeTeenagerMarkBinding.bind(includeTeenager);

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new FragmentHomeVipBinding((ConstraintLayout) rootView, binding_includeTeenager, rv,
          sl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
