/*
 * Inflates or binds the dialog_read_unlock layout and keeps typed references to its thirteen named
 * child views plus the FrameLayout root, so callers reach them without repeated lookups. Both
 * inflate overloads end in bind. bind resolves every id in a fixed order, then either builds the
 * instance through the private constructor or throws on the first id it cannot find. The fields
 * are final and set once, so a binding stays tied to the view tree it was built from. Binding a
 * fresh tree means calling bind or inflate again.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class DialogReadUnlockBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type from
   * View to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so gHave and
   * gNotHave each switch a whole set of views with one call.
   */
  @NonNull
  public final Group gHave;

  @NonNull
  public final Group gNotHave;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView openTag;

  @NonNull
  public final TextView tvAdUnlock;

  @NonNull
  public final TextView tvOpenTitle;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgComicVip;

  /**
   * Private so instances come only from bind, which has already found every argument in the tree
   * before calling it.
   */
  private DialogReadUnlockBinding(@NonNull FrameLayout rootView, @NonNull Group gHave,
      @NonNull Group gNotHave, @NonNull ImageView ic, @NonNull ImageView ivClose,
      @NonNull TextView openTag, @NonNull TextView tvAdUnlock, @NonNull TextView tvOpenTitle,
      @NonNull TextView tvOpenVip, @NonNull TextView tvSubTitle, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vBgComicVip) {
    this.rootView = rootView;
    this.gHave = gHave;
    this.gNotHave = gNotHave;
    this.ic = ic;
    this.ivClose = ivClose;
    this.openTag = openTag;
    this.tvAdUnlock = tvAdUnlock;
    this.tvOpenTitle = tvOpenTitle;
    this.tvOpenVip = tvOpenVip;
    this.tvSubTitle = tvSubTitle;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBgComicVip = vBgComicVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the layout's root are not turned into LayoutParams
   * and the root is returned detached.
   */
  @NonNull
  public static DialogReadUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's root rather
    // than parent, while parent still supplies LayoutParams. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_read_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. The root must be a FrameLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DialogReadUnlockBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves the failing id behind. On success
    // the block returns from inside, so the code after it runs only on a miss.
    missingId: {
      id = R.id.g_have;
      Group gHave = ViewBindings.findChildViewById(rootView, id);
      if (gHave == null) {
        break missingId;
      }

      id = R.id.g_not_have;
      Group gNotHave = ViewBindings.findChildViewById(rootView, id);
      if (gNotHave == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.open_tag;
      TextView openTag = ViewBindings.findChildViewById(rootView, id);
      if (openTag == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock;
      TextView tvAdUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvAdUnlock == null) {
        break missingId;
      }

      id = R.id.tv_open_title;
      TextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_comic_vip;
      View vBgComicVip = ViewBindings.findChildViewById(rootView, id);
      if (vBgComicVip == null) {
        break missingId;
      }

      return new DialogReadUnlockBinding((FrameLayout) rootView, gHave, gNotHave, ic, ivClose,
          openTag, tvAdUnlock, tvOpenTitle, tvOpenVip, tvSubTitle, tvTimes, tvTitle, vBg,
          vBgComicVip);
    }
    // getResourceName yields the full name, so a missing g_have is reported as a string of the
    // form package:id/g_have rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
