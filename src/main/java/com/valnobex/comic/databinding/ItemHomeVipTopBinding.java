/*
 * Binds the VIP top item, a ConstraintLayout root with a single ImageView child iv. The inflate
 * overloads create the layout and pass it to bind. bind confirms the image exists and returns a
 * binding exposing it alongside the root.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ItemHomeVipTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  private ItemHomeVipTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeVipTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and it
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVipTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never done by the inflater; the addView below performs it and dereferences
    // parent, so attachToParent must not be true with a null parent.
    View root = inflater.inflate(R.layout.item_home_vip_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVipTopBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      id = R.id.iv;
      // This is the only required child. If the lookup fails, the resulting message names iv.
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new ItemHomeVipTopBinding((ConstraintLayout) rootView, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
