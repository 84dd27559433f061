/*
 * Gives typed access to the three text views of the item_task_list layout. inflate creates the
 * tree, and bind finds each child by ID, returning a binding or throwing with the name of the
 * first missing ID.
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

public final class ItemTaskListBinding implements ViewBinding {
  /**
   * The only reference to the root ConstraintLayout; there is no separate field for it, so callers
   * reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDo;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTaskName;

  private ItemTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDo,
      @NonNull TextView tvInfo, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.tvDo = tvDo;
    this.tvInfo = tvInfo;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=true requires a non-null parent, since the view is added with addView rather
    // than by the inflater.
    View root = inflater.inflate(R.layout.item_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so a break reports the first missing view
    // in the order tv_do, tv_info, tv_task_name.
    missingId: {
      id = R.id.tv_do;
      TextView tvDo = ViewBindings.findChildViewById(rootView, id);
      if (tvDo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed. A root that is not a ConstraintLayout but
      // has all three children therefore fails here with ClassCastException.
      return new ItemTaskListBinding((ConstraintLayout) rootView, tvDo, tvInfo, tvTaskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
