/*
 * Wraps the views of the activity_reimburse layout in one object whose public final fields point
 * straight at twenty-three required child views, with the ConstraintLayout root kept private
 * behind getRoot. Control runs from either inflate overload through LayoutInflater into bind,
 * which looks up each child by id in a fixed order and only then calls the private constructor.
 * The result is all-or-nothing: a caller either gets a binding whose every field is non-null or a
 * NullPointerException naming the first id that could not be found.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivityReimburseBinding implements ViewBinding {
  /**
   * The layout root; bind casts the view it receives to ConstraintLayout, so this is the same
   * object the caller inflated or passed in, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView contactInformation;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView content4;

  /**
   * edPhone and edReason are the only editable fields here; the binding holds references rather
   * than snapshots, so text read through them is whatever the view shows at that moment.
   */
  @NonNull
  public final AppCompatEditText edPhone;

  @NonNull
  public final AppCompatEditText edReason;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final TextView idTit;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView reason;

  @NonNull
  public final SpringScrollView scroll;

  @NonNull
  public final SpringLayout sl;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvStretch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseTime;

  @NonNull
  public final View vBgHistory;

  @NonNull
  public final View vBgId;

  private ActivityReimburseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSubmit,
      @NonNull ConstraintLayout cl, @NonNull TextView contactInformation,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView content4, @NonNull AppCompatEditText edPhone,
      @NonNull AppCompatEditText edReason, @NonNull ImmersiveLayout fl, @NonNull TextView idTit,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TextView reason,
      @NonNull SpringScrollView scroll, @NonNull SpringLayout sl, @NonNull TextView title,
      @NonNull TextView tvNickName, @NonNull TextView tvNum, @NonNull TextView tvStretch,
      @NonNull TextView tvTitle, @NonNull TextView tvUseTime, @NonNull View vBgHistory,
      @NonNull View vBgId) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.cl = cl;
    this.contactInformation = contactInformation;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.edPhone = edPhone;
    this.edReason = edReason;
    this.fl = fl;
    this.idTit = idTit;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.reason = reason;
    this.scroll = scroll;
    this.sl = sl;
    this.title = title;
    this.tvNickName = tvNickName;
    this.tvNum = tvNum;
    this.tvStretch = tvStretch;
    this.tvTitle = tvTitle;
    this.tvUseTime = tvUseTime;
    this.vBgHistory = vBgHistory;
    this.vBgId = vBgId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is not attached anywhere and gets no LayoutParams from a
   * container, so the caller must place it, for example with setContentView.
   */
  @NonNull
  public static ActivityReimburseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it without a check.
   */
  @NonNull
  public static ActivityReimburseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because with true LayoutInflater
    // would return the parent instead of the inflated root that bind needs; a non-null parent
    // still supplies LayoutParams built from the root's layout attributes.
    View root = inflater.inflate(R.layout.activity_reimburse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one from inflate, as long as the root is a
   * ConstraintLayout holding every listed id below it; otherwise the cast at the end throws
   * ClassCastException or the search ends in the NullPointerException below.
   */
  @NonNull
  public static ActivityReimburseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break from this labeled block skips the return and lands on the throw with id still
    // holding the failing id; the label shares its name with the String declared later, which Java
    // allows because labels have their own namespace.
    missingId: {
      id = R.id.bt_submit;
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // only the earliest one in this sequence is reported.
      TextView btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.contact_information;
      TextView contactInformation = ViewBindings.findChildViewById(rootView, id);
      if (contactInformation == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = ViewBindings.findChildViewById(rootView, id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = ViewBindings.findChildViewById(rootView, id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content4;
      TextView content4 = ViewBindings.findChildViewById(rootView, id);
      if (content4 == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      AppCompatEditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_reason;
      AppCompatEditText edReason = ViewBindings.findChildViewById(rootView, id);
      if (edReason == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.id_tit;
      TextView idTit = ViewBindings.findChildViewById(rootView, id);
      if (idTit == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.scroll;
      SpringScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sl;
      SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_stretch;
      TextView tvStretch = ViewBindings.findChildViewById(rootView, id);
      if (tvStretch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      id = R.id.v_bg_history;
      View vBgHistory = ViewBindings.findChildViewById(rootView, id);
      if (vBgHistory == null) {
        break missingId;
      }

      id = R.id.v_bg_id;
      View vBgId = ViewBindings.findChildViewById(rootView, id);
      if (vBgId == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded, so every constructor argument is
      // non-null.
      return new ActivityReimburseBinding((ConstraintLayout) rootView, btSubmit, cl,
          contactInformation, content1, content2, content3, content4, edPhone, edReason, fl, idTit,
          ivIncludeTitleBack, reason, scroll, sl, title, tvNickName, tvNum, tvStretch, tvTitle,
          tvUseTime, vBgHistory, vBgId);
    }
    // getResourceName turns the int id into its package:type/entry form; for example, if only
    // tv_num were absent, every lookup before it passes, id holds R.id.tv_num, and the message
    // ends in a name of the form <package>:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
