/*
 * Binds the activity_face_back layout: two EditText fields, several TextViews and plain Views, and
 * an included title layout wrapped in IncludeTitleBinding. bind resolves eight ids in order,
 * passing the included root to IncludeTitleBinding.bind, and builds the binding only when all are
 * present. Otherwise the first absent id is named in a NullPointerException. The inflate methods
 * create the tree and delegate to bind.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ActivityFaceBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText etPhone;

  /**
   * Nested binding for the included title layout; its views are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View vBgEd;

  /**
   * Private so instances come only from bind, after all eight lookups have succeeded; it just
   * stores the references.
   */
  private ActivityFaceBackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull EditText etPhone, @NonNull IncludeTitleBinding include, @NonNull View line,
      @NonNull TextView title, @NonNull TextView tvNum, @NonNull TextView tvSubmit,
      @NonNull View vBgEd) {
    this.rootView = rootView;
    this.et = et;
    this.etPhone = etPhone;
    this.include = include;
    this.line = line;
    this.title = title;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
    this.vBgEd = vBgEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root itself; the parent, if
    // any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_face_back, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceBackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id still holding the missing resource; since et is
    // checked first, its absence would be reported even if other ids were missing too.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View because only the include's id is known here; its inner views are
      // resolved by the nested bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before line and the later ids are looked up. An exception thrown by the nested bind
      // propagates from here, and the rest are not checked.
      IncludeTitleBinding includeBinding = IncludeTitleBinding.bind(include);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.v_bg_ed;
      View vBgEd = ViewBindings.findChildViewById(rootView, id);
      if (vBgEd == null) {
        break missingId;
      }

      // Reached only with every view found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityFaceBackBinding((ConstraintLayout) rootView, et, etPhone, includeBinding,
          line, title, tvNum, tvSubmit, vBgEd);
    }
    // The id left by the failed lookup is turned into its full resource name so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
