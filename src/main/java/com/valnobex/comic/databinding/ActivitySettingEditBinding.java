/*
 * Binds the activity_setting_edit layout to typed fields for its two edit texts, labels, arrow
 * images and divider views. inflate produces the tree and passes its root to bind. bind looks up
 * twenty-one child IDs in a fixed order inside a labeled block and either returns a fully
 * populated instance or throws, naming the first ID it could not find. All fields are final and
 * set once by the private constructor.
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

public final class ActivitySettingEditBinding implements ViewBinding {
  /**
   * Root of the layout, returned typed as ConstraintLayout by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText etNickName;

  @NonNull
  public final ImmersiveLayout fl;

  /**
   * A TextView field named id. Inside bind the same name is taken by the int holding the current
   * resource ID, so there the view is held in a local named id_.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final ImageView idEnter;

  @NonNull
  public final ImageView ivIncludeTitleBack;

  @NonNull
  public final View line;

  @NonNull
  public final View nickLine;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView sex;

  @NonNull
  public final ImageView sexEnter;

  @NonNull
  public final View sexLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIdInfo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSexInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBgEd;

  @NonNull
  public final View vBgInfo;

  /**
   * Private, so every instance comes from bind with all twenty-one views already found.
   */
  private ActivitySettingEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull EditText et, @NonNull EditText etNickName,
      @NonNull ImmersiveLayout fl, @NonNull TextView id, @NonNull ImageView idEnter,
      @NonNull ImageView ivIncludeTitleBack, @NonNull View line, @NonNull View nickLine,
      @NonNull TextView nickName, @NonNull TextView right, @NonNull TextView sex,
      @NonNull ImageView sexEnter, @NonNull View sexLine, @NonNull TextView title,
      @NonNull TextView tvIdInfo, @NonNull TextView tvNum, @NonNull TextView tvSexInfo,
      @NonNull TextView tvTitle, @NonNull View vBgEd, @NonNull View vBgInfo) {
    this.rootView = rootView;
    this.cl = cl;
    this.et = et;
    this.etNickName = etNickName;
    this.fl = fl;
    this.id = id;
    this.idEnter = idEnter;
    this.ivIncludeTitleBack = ivIncludeTitleBack;
    this.line = line;
    this.nickLine = nickLine;
    this.nickName = nickName;
    this.right = right;
    this.sex = sex;
    this.sexEnter = sexEnter;
    this.sexLine = sexLine;
    this.title = title;
    this.tvIdInfo = tvIdInfo;
    this.tvNum = tvNum;
    this.tvSexInfo = tvSexInfo;
    this.tvTitle = tvTitle;
    this.vBgEd = vBgEd;
    this.vBgInfo = vBgInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false ensures the inflater returns the layout root rather than the parent, while parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_setting_edit, parent, false);
    // Attaching is done here instead of by the inflater. With attachToParent true, parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, and its children must carry every ID below.
   */
  @NonNull
  public static ActivitySettingEditBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // skipping the constructor call at its end.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      EditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.fl;
      ImmersiveLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      // R.id.id is a resource named id. The int variable id holds it while this lookup runs.
      id = R.id.id;
      // Named id_ because a second local called id in the same scope would not compile. It is
      // passed on to the field named id.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.id_enter;
      ImageView idEnter = ViewBindings.findChildViewById(rootView, id);
      if (idEnter == null) {
        break missingId;
      }

      id = R.id.iv_include_title_back;
      ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIncludeTitleBack == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nick_line;
      View nickLine = ViewBindings.findChildViewById(rootView, id);
      if (nickLine == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_enter;
      ImageView sexEnter = ViewBindings.findChildViewById(rootView, id);
      if (sexEnter == null) {
        break missingId;
      }

      id = R.id.sex_line;
      View sexLine = ViewBindings.findChildViewById(rootView, id);
      if (sexLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_id_info;
      TextView tvIdInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIdInfo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_sex_info;
      TextView tvSexInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSexInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg_ed;
      View vBgEd = ViewBindings.findChildViewById(rootView, id);
      if (vBgEd == null) {
        break missingId;
      }

      id = R.id.v_bg_info;
      View vBgInfo = ViewBindings.findChildViewById(rootView, id);
      if (vBgInfo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySettingEditBinding((ConstraintLayout) rootView, cl, et, etNickName, fl,
          id_, idEnter, ivIncludeTitleBack, line, nickLine, nickName, right, sex, sexEnter, sexLine,
          title, tvIdInfo, tvNum, tvSexInfo, tvTitle, vBgEd, vBgInfo);
    }
    // Reached only after a break. Lookups stop at the first failure, so with both sex_line and
    // v_bg_info missing, the message names sex_line.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked and not caught here, so a layout lacking a required ID fails when the binding is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
