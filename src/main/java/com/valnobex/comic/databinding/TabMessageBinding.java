/*
 * Binds the tab_message view tree, pairing its ConstraintLayout root with a RoundImageView ivDot
 * and a TextView title. The inflate overloads create the views and pass the root to bind. Bind
 * resolves both ids in order and throws a NullPointerException naming the first one missing.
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

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class TabMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivDot;

  @NonNull
  public final TextView title;

  private TabMessageBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivDot,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params. addView
    // then attaches the root, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.tab_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If iv_dot is missing, the break leaves id at R.id.iv_dot and the title lookup never runs.
    missingId: {
      id = R.id.iv_dot;
      RoundImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new TabMessageBinding((ConstraintLayout) rootView, ivDot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
