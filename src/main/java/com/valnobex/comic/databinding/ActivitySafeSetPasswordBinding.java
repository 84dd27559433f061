/*
 * Binds the views of the activity_safe_set_password layout to typed final fields. Both inflate
 * overloads funnel into bind, which looks up six views by id in a fixed order. bind constructs the
 * binding only when every lookup succeeds and otherwise throws, naming the first missing id.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class ActivitySafeSetPasswordBinding implements ViewBinding {
  /**
   * The same object as cl, since bind casts the root and uses it for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImmersiveLayout fl;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvClear;

  @NonNull
  public final TextView tvFinish;

  /**
   * Private, so bind is the only way to obtain an instance with every field filled.
   */
  private ActivitySafeSetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText etPassword, @NonNull ImmersiveLayout fl,
      @NonNull ImageView ivIncludeTitleBack, @NonNull TextView title, @NonNull ImageView tvClear,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.cl = cl;
    this.etPassword = etPassword;
    this.fl = fl;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.title = title;
    this.tvClear = tvClear;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes yield no LayoutParams at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafeSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. The parent only supplies LayoutParams, and attachment
    // happens below if requested.
    View root = inflater.inflate(R.layout.activity_safe_set_password, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafeSetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here and skips the return, leaving id set to the view that was not
    // found.
    missingId: {
      // Throws ClassCastException at once if the layout's root is not a ConstraintLayout, before
      // any child is searched.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // Lookups stop at the first failure. If etPassword is found but fl is missing, the error
      // names fl and iv_include_title_back is never searched.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      ImageView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // Reached only when all six views were found.
      return new ActivitySafeSetPasswordBinding((ConstraintLayout) rootView, cl, etPassword, fl,
          ivIncludeTitleBack, title, tvClear, tvFinish);
    }
    // Converts the failing numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
