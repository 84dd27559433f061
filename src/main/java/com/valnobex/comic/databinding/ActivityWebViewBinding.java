/*
 * Binds the activity_web_view layout: inflate builds the tree and passes its root to bind, which
 * finds four child views by id, uses the root itself as the LinearLayout ll, and constructs the
 * binding. A missing id makes bind throw with that id's resource name, so an instance only exists
 * when every view is present.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBackOff;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wv;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fl,
      @NonNull ImageView ivBackOff, @NonNull LinearLayout ll, @NonNull TextView tvTitle,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivBackOff = ivBackOff;
    this.ll = ll;
    this.tvTitle = tvTitle;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call and done by addView, so bind gets this layout's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_back_off;
      ImageView ivBackOff = ViewBindings.findChildViewById(rootView, id);
      if (ivBackOff == null) {
        break missingId;
      }

      // ll is the root view rather than a looked-up child, so it needs no null check and is the
      // same object getRoot returns; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, fl, ivBackOff, ll, tvTitle, wv);
    }
    // id holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
