/*
 * Inflates or binds the dialog_subtitle_one_button layout and holds typed references to its
 * FrameLayout root, a NestedScrollView and three TextViews. Both inflate overloads delegate to
 * bind. bind looks up the four ids in order and throws on the first one missing, so a returned
 * binding always has every field set.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class DialogSubtitleOneButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required like every other field. bind checks it first, so when several ids are missing the
   * error names sv_sub_title.
   */
  @NonNull
  public final NestedScrollView svSubTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvSubTitle;

  private DialogSubtitleOneButtonBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView svSubTitle, @NonNull TextView title, @NonNull TextView tvLeft,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.svSubTitle = svSubTitle;
    this.title = title;
    this.tvLeft = tvLeft;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSubtitleOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSubtitleOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater so that root, not parent, is what
    // gets bound. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_subtitle_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSubtitleOneButtonBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.sv_sub_title;
      NestedScrollView svSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (svSubTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a FrameLayout, even when all
      // four views were found.
      return new DialogSubtitleOneButtonBinding((FrameLayout) rootView, svSubTitle, title, tvLeft,
          tvSubTitle);
    }
    // Reached only through a break, with id holding the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
