/*
 * Binds the activity_about layout to typed view references. Either inflate overload builds the
 * view tree and passes its root to bind, which finds each required child by id and only then
 * creates the holder. The include child is wrapped in its own IncludeTitleBinding. A missing child
 * ends binding with an exception that names the first absent id.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final IncludeTitleBinding include;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView appName,
      @NonNull IncludeTitleBinding include, @NonNull ImageView logo,
      @NonNull TextView tvAgreement, @NonNull TextView tvCompany, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appName = appName;
    this.include = include;
    this.logo = logo;
    this.tvAgreement = tvAgreement;
    this.tvCompany = tvCompany;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout attributes on the root are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout parameters here; attaching is done separately
    // below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include view is found, before logo and the
      // later views are searched, so anything it throws surfaces before those lookups run.
      IncludeTitleBinding binding_include = IncludeTitleBinding.bind(include);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when every child was found.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appName, binding_include, logo,
          tvAgreement, tvCompany, tvVersion);
    }
    // id still holds the lookup that failed. For example, if logo and tv_version are both absent,
    // the sequence stops at logo and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
