/*
 * Inflates or binds the dialog_teenager layout and stores typed references to six child views plus
 * the FrameLayout root. The two inflate overloads feed the inflated root into bind. bind searches
 * each id in a fixed order and returns a fully populated instance on success. Otherwise it throws
 * NullPointerException naming the first id it cannot find. Fields are final, so a binding always
 * refers to the same views.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class DialogTeenagerBinding implements ViewBinding {
  /**
   * Held privately; getRoot returns it typed as FrameLayout, narrowing the View return type of
   * ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvOpenTeenager;

  private DialogTeenagerBinding(@NonNull FrameLayout rootView, @NonNull View bg,
      @NonNull ImageView iv, @NonNull ImageView ivEnter, @NonNull TextView tv,
      @NonNull TextView tvKnow, @NonNull TextView tvOpenTeenager) {
    this.rootView = rootView;
    this.bg = bg;
    this.iv = iv;
    this.ivEnter = ivEnter;
    this.tv = tv;
    this.tvKnow = tvKnow;
    this.tvOpenTeenager = tvOpenTeenager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeenagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so that inflate returns the layout root; with true, it would return
    // parent and bind would receive parent instead. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_teenager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeenagerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run bg, iv, iv_enter, tv, tv_know and then tv_open_teenager. When several are
      // missing, only the first in this order is reported.
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_open_teenager;
      TextView tvOpenTeenager = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTeenager == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast requires the layout root to
      // be a FrameLayout, or it throws ClassCastException.
      return new DialogTeenagerBinding((FrameLayout) rootView, bg, iv, ivEnter, tv, tvKnow,
          tvOpenTeenager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
