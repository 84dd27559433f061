/*
 * Binds the item_comment_reply layout, whose root is itself a TextView with no children. bind
 * performs no lookups: it checks for null and casts the root, so rootView and tvReply always hold
 * the same object. inflate creates the view and passes it through bind like the other bindings.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnobex.comic.R;

import java.util.Objects;

public final class ItemCommentReplyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvReply;

  private ItemCommentReplyBinding(@NonNull TextView rootView, @NonNull TextView tvReply) {
    this.rootView = rootView;
    this.tvReply = tvReply;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentReplyBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView" here, before the
    // cast.
    Objects.requireNonNull(rootView, "rootView");

    // The root is the reply view, so no child lookup is needed and no missing-ID error can occur;
    // a root that is not a TextView throws ClassCastException.
    TextView tvReply = (TextView) rootView;

    return new ItemCommentReplyBinding((TextView) rootView, tvReply);
  }
}
