/*
 * Binds the leaderboard detail row: a ConstraintLayout root with a RoundImageView cover, a
 * TagView, a name and a summary. bind aliases the root as cl, then finds the cover, tag, name and
 * summary in that order. bind stops with a NullPointerException naming the first absent child, so
 * a returned binding always has every field set.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;
import com.valnobex.comic.R;

public final class ItemLeaderboardDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSummary;

  private ItemLeaderboardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull RoundImageView ivCover, @NonNull TagView tag,
      @NonNull TextView tvName, @NonNull TextView tvSummary) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCover = ivCover;
    this.tag = tag;
    this.tvName = tvName;
    this.tvSummary = tvSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done by the addView
    // below and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_leaderboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id set.
    int id;
    missingId: {
      // Aliasing the root comes before any lookup and assigns no id. If this cast fails,
      // ClassCastException is thrown before any child is checked.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tag;
      // The TagView lookup depends on the layout declaring a view of that class under the tag id.
      // If the id is absent, the error names tag.
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      return new ItemLeaderboardDetailBinding((ConstraintLayout) rootView, cl, ivCover, tag, tvName,
          tvSummary);
    }
    // For example, with tv_name and tv_summary both absent, id holds R.id.tv_name when the break
    // happens, so only tv_name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
