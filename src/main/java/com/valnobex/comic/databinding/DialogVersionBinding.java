/*
 * Inflates or binds the dialog_version layout, whose root is a CardView, and keeps typed
 * references to fourteen child views. These are eight TextViews, four ConstraintLayout Groups, a
 * PercentView and a SpringScrollView. Both inflate overloads end in bind, which looks up each id
 * in a fixed order and builds the binding only when all are found. Otherwise it throws
 * NullPointerException with the first missing id's name. Each Group applies its visibility to
 * every view it references, so callers can swap whole sets of views by changing one Group's
 * visibility.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.PercentView;

public final class DialogVersionBinding implements ViewBinding {
  /**
   * Typed as CardView. getRoot narrows ViewBinding's View return type to it, and bind casts the
   * given root to it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView copy;

  /**
   * Each of the four Groups is required like any other view, so a layout without one makes bind
   * throw.
   */
  @NonNull
  public final Group gDownloaded;

  @NonNull
  public final Group gForceUpdate;

  @NonNull
  public final Group gPromptUpdate;

  @NonNull
  public final Group gUpdating;

  @NonNull
  public final PercentView pv;

  @NonNull
  public final SpringScrollView sc;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNotUpgrade;

  @NonNull
  public final TextView tvNowUpgrade;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSub;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Private, and bind calls it only after all fourteen lookups succeed, so every field is non-null
   * as annotated.
   */
  private DialogVersionBinding(@NonNull CardView rootView, @NonNull TextView copy,
      @NonNull Group gDownloaded, @NonNull Group gForceUpdate, @NonNull Group gPromptUpdate,
      @NonNull Group gUpdating, @NonNull PercentView pv, @NonNull SpringScrollView sc,
      @NonNull TextView tvContent, @NonNull TextView tvNotUpgrade, @NonNull TextView tvNowUpgrade,
      @NonNull TextView tvProgress, @NonNull TextView tvTitle, @NonNull TextView tvTitleSub,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.copy = copy;
    this.gDownloaded = gDownloaded;
    this.gForceUpdate = gForceUpdate;
    this.gPromptUpdate = gPromptUpdate;
    this.gUpdating = gUpdating;
    this.pv = pv;
    this.sc = sc;
    this.tvContent = tvContent;
    this.tvNotUpgrade = tvNotUpgrade;
    this.tvNowUpgrade = tvNowUpgrade;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.tvTitleSub = tvTitleSub;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and the layout_ attributes on the
    // CardView are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the CardView itself rather than
    // parent. addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order matters only for the error: copy is checked first and tv_upgrade last, so with both
    // missing the message names copy.
    missingId: {
      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.g_downloaded;
      Group gDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (gDownloaded == null) {
        break missingId;
      }

      id = R.id.g_force_update;
      Group gForceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (gForceUpdate == null) {
        break missingId;
      }

      id = R.id.g_prompt_update;
      Group gPromptUpdate = ViewBindings.findChildViewById(rootView, id);
      if (gPromptUpdate == null) {
        break missingId;
      }

      id = R.id.g_updating;
      Group gUpdating = ViewBindings.findChildViewById(rootView, id);
      if (gUpdating == null) {
        break missingId;
      }

      id = R.id.pv;
      PercentView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.sc;
      SpringScrollView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_not_upgrade;
      TextView tvNotUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_now_upgrade;
      TextView tvNowUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvNowUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_sub;
      TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSub == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView, even though every child lookup
      // passed.
      return new DialogVersionBinding((CardView) rootView, copy, gDownloaded, gForceUpdate,
          gPromptUpdate, gUpdating, pv, sc, tvContent, tvNotUpgrade, tvNowUpgrade, tvProgress,
          tvTitle, tvTitleSub, tvUpgrade);
    }
    // Reached only by a break. getResourceName turns id into a package:id/name string, for example
    // one ending in id/tv_progress when that view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
