/*
 * Binds the views of the view_read_controller layout to typed final fields, so callers reach each
 * one without their own findViewById calls. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up twenty-six child views by id in a fixed order and calls the
 * private constructor only if every lookup succeeds. The first lookup that finds nothing stops the
 * chain and throws a NullPointerException naming that id, so a binding is never built with a null
 * field. The root must be a ConstraintLayout, because bind casts it to one when building the
 * binding.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;
import com.valnobex.comic.mvvm.view.widget.SwitchView;

public final class ViewReadControllerBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; each child view below is instead a public final
   * field, set once in the constructor and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clBrightness;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final FrameLayout flKeyBord;

  @NonNull
  public final ImageView ivBrightness;

  @NonNull
  public final ImageView ivCatalog;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivProgressRate;

  @NonNull
  public final TextView lightSubTitle;

  @NonNull
  public final TextView lightTitle;

  @NonNull
  public final AppCompatSeekBar sbBrightness;

  @NonNull
  public final AppCompatSeekBar sbProgress;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final SwitchView swAutoBrightness;

  @NonNull
  public final SwitchView swNightBrightness;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgLight;

  @NonNull
  public final View vBgNight;

  /**
   * Private, so instances come only from bind, which has already checked every child for null; the
   * constructor itself just assigns the arguments without further checks.
   */
  private ViewReadControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clBrightness, @NonNull ConstraintLayout clProgress,
      @NonNull EditText etComment, @NonNull ImmersiveLayout fl, @NonNull FrameLayout flKeyBord,
      @NonNull ImageView ivBrightness, @NonNull ImageView ivCatalog,
      @NonNull ImageView ivIncludeTitleBack, @NonNull ImageView ivNext,
      @NonNull ImageView ivPrevious, @NonNull ImageView ivProgressRate,
      @NonNull TextView lightSubTitle, @NonNull TextView lightTitle,
      @NonNull AppCompatSeekBar sbBrightness, @NonNull AppCompatSeekBar sbProgress,
      @NonNull TextView subTitle, @NonNull SwitchView swAutoBrightness,
      @NonNull SwitchView swNightBrightness, @NonNull TextView title, @NonNull TextView tvSend,
      @NonNull TextView tvTitle, @NonNull View vBg, @NonNull View vBgLight,
      @NonNull View vBgNight) {
    this.rootView = rootView;
    this.cl = cl;
    this.clBottom = clBottom;
    this.clBrightness = clBrightness;
    this.clProgress = clProgress;
    this.etComment = etComment;
    this.fl = fl;
    this.flKeyBord = flKeyBord;
    this.ivBrightness = ivBrightness;
    this.ivCatalog = ivCatalog;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.ivNext = ivNext;
    this.ivPrevious = ivPrevious;
    this.ivProgressRate = ivProgressRate;
    this.lightSubTitle = lightSubTitle;
    this.lightTitle = lightTitle;
    this.sbBrightness = sbBrightness;
    this.sbProgress = sbProgress;
    this.subTitle = subTitle;
    this.swAutoBrightness = swAutoBrightness;
    this.swNightBrightness = swNightBrightness;
    this.title = title;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
    this.vBgLight = vBgLight;
    this.vBgNight = vBgNight;
  }

  /**
   * Returns the root given to the constructor, typed as ConstraintLayout rather than plain View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReadControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is attached nowhere and its own layout_ attributes have no
    // parent layout to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReadControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true: the parent only
    // supplies layout params here. With attachToRoot true, the inflater would return the parent,
    // and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.view_read_controller, parent, false);
    // Attaching by hand needs a non-null parent; calling with true and a null parent fails on
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReadControllerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set for the error message.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a run in which
    // every view is found reaches the return inside it.
    missingId: {
      id = R.id.cl;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // when no descendant carries the id.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_brightness;
      ConstraintLayout clBrightness = ViewBindings.findChildViewById(rootView, id);
      if (clBrightness == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_key_bord;
      FrameLayout flKeyBord = ViewBindings.findChildViewById(rootView, id);
      if (flKeyBord == null) {
        break missingId;
      }

      id = R.id.iv_brightness;
      ImageView ivBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightness == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      ImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_progress_rate;
      ImageView ivProgressRate = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressRate == null) {
        break missingId;
      }

      id = R.id.light_sub_title;
      TextView lightSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightSubTitle == null) {
        break missingId;
      }

      id = R.id.light_title;
      TextView lightTitle = ViewBindings.findChildViewById(rootView, id);
      if (lightTitle == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      AppCompatSeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sb_progress;
      AppCompatSeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbProgress == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sw_auto_brightness;
      SwitchView swAutoBrightness = ViewBindings.findChildViewById(rootView, id);
      if (swAutoBrightness == null) {
        break missingId;
      }

      id = R.id.sw_night_brightness;
      SwitchView swNightBrightness = ViewBindings.findChildViewById(rootView, id);
      if (swNightBrightness == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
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

      id = R.id.v_bg_light;
      View vBgLight = ViewBindings.findChildViewById(rootView, id);
      if (vBgLight == null) {
        break missingId;
      }

      id = R.id.v_bg_night;
      View vBgNight = ViewBindings.findChildViewById(rootView, id);
      if (vBgNight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, for example the root of some other layout.
      return new ViewReadControllerBinding((ConstraintLayout) rootView, cl, clBottom, clBrightness,
          clProgress, etComment, fl, flKeyBord, ivBrightness, ivCatalog, ivIncludeTitleBack, ivNext,
          ivPrevious, ivProgressRate, lightSubTitle, lightTitle, sbBrightness, sbProgress, subTitle,
          swAutoBrightness, swNightBrightness, title, tvSend, tvTitle, vBg, vBgLight, vBgNight);
    }
    // Worked case: if both et_comment and tv_send were absent, the chain stops at et_comment
    // because it is checked first. id then holds R.id.et_comment, and the message names it by its
    // full package:id/et_comment resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers need no try block; a layout that lacks one of these ids shows
    // up as soon as bind runs, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
