/*
 * Binds the layout_shanyan_third_party view tree, whose LinearLayout root holds three
 * LinearLayouts and the TextView tv1 that bind looks up by id. Inflation and binding follow one
 * path: inflate builds the views and optionally adds them to a parent. Bind then resolves each id
 * in a fixed order and either returns a filled binding or throws, naming the first id it could not
 * find.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class LayoutShanyanThirdPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoginPassword;

  @NonNull
  public final LinearLayout llLoginQq;

  @NonNull
  public final LinearLayout llLoginTours;

  @NonNull
  public final TextView tv1;

  private LayoutShanyanThirdPartyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoginPassword, @NonNull LinearLayout llLoginQq,
      @NonNull LinearLayout llLoginTours, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.llLoginPassword = llLoginPassword;
    this.llLoginQq = llLoginQq;
    this.llLoginTours = llLoginTours;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShanyanThirdPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShanyanThirdPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so the root is added exactly once. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_shanyan_third_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShanyanThirdPartyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the failing view. For
    // example, if ll_login_qq is absent, the ll_login_tours and tv1 lookups never run and the
    // message names ll_login_qq.
    missingId: {
      id = R.id.ll_login_password;
      LinearLayout llLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (llLoginPassword == null) {
        break missingId;
      }

      id = R.id.ll_login_qq;
      LinearLayout llLoginQq = ViewBindings.findChildViewById(rootView, id);
      if (llLoginQq == null) {
        break missingId;
      }

      id = R.id.ll_login_tours;
      LinearLayout llLoginTours = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTours == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new LayoutShanyanThirdPartyBinding((LinearLayout) rootView, llLoginPassword, llLoginQq,
          llLoginTours, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
