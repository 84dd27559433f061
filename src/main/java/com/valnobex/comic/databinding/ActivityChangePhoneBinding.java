/*
 * Holds typed references to the views of the activity_change_phone layout so callers can reach
 * them without their own id lookups. Both inflate overloads end in bind. bind looks up twenty
 * required child ids in a fixed order and calls the private constructor only when every one is
 * found. A missing id stops the search at the first failure and raises a NullPointerException
 * naming that resource. getRoot hands back the same root view bind received, cast to
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * The layout's root is kept private and exposed through getRoot. Its type matches the cast in
   * bind, so a root of any other type fails there with a ClassCastException before a binding
   * exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backOff;

  @NonNull
  public final View currentBg;

  @NonNull
  public final FrameLayout fl;

  /**
   * bind assigns the looked-up view straight to this RoundImageView type. The layout must
   * therefore declare iv_avatar with that class or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final RoundImageView ivCurrentAvatar;

  @NonNull
  public final View oldBg;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvChangeBind;

  @NonNull
  public final TextView tvCurrentId;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvCurrentVipTime;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNotChangeBind;

  @NonNull
  public final TextView tvOldTitle;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only stores the references.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backOff,
      @NonNull View currentBg, @NonNull FrameLayout fl, @NonNull RoundImageView ivAvatar,
      @NonNull RoundImageView ivCurrentAvatar, @NonNull View oldBg, @NonNull TextView t1,
      @NonNull TextView tip, @NonNull TextView tvChangeBind, @NonNull TextView tvCurrentId,
      @NonNull TextView tvCurrentTitle, @NonNull TextView tvCurrentVipTime, @NonNull TextView tvId,
      @NonNull TextView tvNotChangeBind, @NonNull TextView tvOldTitle,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvTag, @NonNull TextView tvTag2,
      @NonNull TextView tvTitle, @NonNull TextView tvVipTime) {
    this.rootView = rootView;
    this.backOff = backOff;
    this.currentBg = currentBg;
    this.fl = fl;
    this.ivAvatar = ivAvatar;
    this.ivCurrentAvatar = ivCurrentAvatar;
    this.oldBg = oldBg;
    this.t1 = t1;
    this.tip = tip;
    this.tvChangeBind = tvChangeBind;
    this.tvCurrentId = tvCurrentId;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvCurrentVipTime = tvCurrentVipTime;
    this.tvId = tvId;
    this.tvNotChangeBind = tvNotChangeBind;
    this.tvOldTitle = tvOldTitle;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTag = tvTag;
    this.tvTag2 = tvTag2;
    this.tvTitle = tvTitle;
    this.tvVipTime = tvVipTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind was given, so callers can attach it or set it as content
    // without another lookup.
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is attached
    // nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which is what
    // bind must search, rather than the parent. The parent, when given, still supplies the root's
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    // Attaching is done by hand after inflating. attachToParent true therefore needs a non-null
    // parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A null lookup exits this labeled block with break, and id still holds the id that failed for
    // the code after the block. Lookups run in field order: if tip and tv_title were both absent,
    // the message would name tip, and later ids would not be checked.
    missingId: {
      id = R.id.back_off;
      // findChildViewById searches the views under rootView; its generic result is cast to the
      // declared type on assignment.
      ImageView backOff = ViewBindings.findChildViewById(rootView, id);
      if (backOff == null) {
        break missingId;
      }

      id = R.id.current_bg;
      View currentBg = ViewBindings.findChildViewById(rootView, id);
      if (currentBg == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_current_avatar;
      RoundImageView ivCurrentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.old_bg;
      View oldBg = ViewBindings.findChildViewById(rootView, id);
      if (oldBg == null) {
        break missingId;
      }

      id = R.id.t_1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_change_bind;
      TextView tvChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeBind == null) {
        break missingId;
      }

      id = R.id.tv_current_id;
      TextView tvCurrentId = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentId == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_vip_time;
      TextView tvCurrentVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVipTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_not_change_bind;
      TextView tvNotChangeBind = ViewBindings.findChildViewById(rootView, id);
      if (tvNotChangeBind == null) {
        break missingId;
      }

      id = R.id.tv_old_title;
      TextView tvOldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOldTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast here requires the root to be a
      // ConstraintLayout.
      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, backOff, currentBg, fl,
          ivAvatar, ivCurrentAvatar, oldBg, t1, tip, tvChangeBind, tvCurrentId, tvCurrentTitle,
          tvCurrentVipTime, tvId, tvNotChangeBind, tvOldTitle, tvPhoneNumber, tvTag, tvTag2, tvTitle,
          tvVipTime);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field: a binding with a null view is never
    // built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
