/*
 * Binds the widget_countt_down layout's five TextViews to typed fields on a ConstraintLayout root:
 * hour, minute, second and the two colon views. Both inflate overloads end in bind, which looks
 * each view up by id in a fixed order. It throws a NullPointerException naming the first missing
 * id, so a built binding never has a null field. The root itself is not looked up; it is only cast
 * to ConstraintLayout and returned by getRoot.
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

import com.valnobex.comic.R;

public final class WidgetCounttDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView colon;

  @NonNull
  public final TextView colon2;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  @NonNull
  public final TextView second;

  private WidgetCounttDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colon,
      @NonNull TextView colon2, @NonNull TextView hour, @NonNull TextView minute,
      @NonNull TextView second) {
    this.rootView = rootView;
    this.colon = colon;
    this.colon2 = colon2;
    this.hour = hour;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCounttDownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is attached nowhere, and the caller must add it to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCounttDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; when attachToParent is
    // true, the root is added to the parent on the next line, which requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.widget_countt_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCounttDownBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Lookups run colon, colon2, hour, minute, second; this order decides which id the error names
    // when more than one view is missing.
    missingId: {
      id = R.id.colon;
      // Searches only below rootView, so a matching id on the root itself would not be found here.
      TextView colon = ViewBindings.findChildViewById(rootView, id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.colon2;
      TextView colon2 = ViewBindings.findChildViewById(rootView, id);
      if (colon2 == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout, even when all five children were found.
      return new WidgetCounttDownBinding((ConstraintLayout) rootView, colon, colon2, hour, minute,
          second);
    }
    // Worked case: if hour, minute and second were all missing, only hour is reported, because it
    // is looked up before the other two and its failure ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
