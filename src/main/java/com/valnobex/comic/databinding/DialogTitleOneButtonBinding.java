/*
 * Inflates or binds the dialog_title_one_button layout and exposes its two TextViews, title and
 * tvBt, plus the FrameLayout root. inflate always ends in bind, which requires both ids to be
 * present and throws NullPointerException naming the first one absent.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class DialogTitleOneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBt;

  private DialogTitleOneButtonBinding(@NonNull FrameLayout rootView, @NonNull TextView title,
      @NonNull TextView tvBt) {
    this.rootView = rootView;
    this.title = title;
    this.tvBt = tvBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no parent, the root is neither attached nor
    // given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_title_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleOneButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Either both views are found and the block returns, or a break falls through to the throw
    // with id set to the missing one. title is checked before tv_bt, so it is the one named when
    // both are absent.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = ViewBindings.findChildViewById(rootView, id);
      if (tvBt == null) {
        break missingId;
      }

      return new DialogTitleOneButtonBinding((FrameLayout) rootView, title, tvBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
