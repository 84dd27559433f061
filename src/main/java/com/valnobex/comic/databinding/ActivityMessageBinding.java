/*
 * Binds the activity_message layout: a title bar from an included layout, a TabLayout and a
 * ViewPager2. bind looks up include, tl and vp in that order, wraps the included view in its own
 * IncludeTitleBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valnobex.comic.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title layout rather than a raw view, so the title's children
   * are reached through it.
   */
  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final TabLayout tl;

  @NonNull
  public final ViewPager2 vp;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
        @NonNull IncludeTitleBinding include, @NonNull TabLayout tl, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.include = include;
    this.tl = tl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate returns the new root; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound here, so whatever IncludeTitleBinding.bind does runs before tl
      // and vp are looked up.
      IncludeTitleBinding includeBinding = IncludeTitleBinding.bind(include);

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

      // The cast needs the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ActivityMessageBinding((ConstraintLayout) rootView, includeBinding, tl, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
