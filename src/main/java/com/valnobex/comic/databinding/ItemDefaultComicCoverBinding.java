/*
 * Binds the default comic cover item: a ConstraintLayout root, a rounded cover image and two text
 * views. inflate builds the tree from R.layout.item_default_comic_cover and passes it to bind,
 * which can also be used on a tree that already exists. The root also serves as the cl field, so
 * cl and getRoot return the same object.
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
import com.valnobex.comic.R;

/**
 *  默认的漫画封面
 */
public final class ItemDefaultComicCoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, published under its own name so callers can treat the root like any
     * other child view.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemDefaultComicCoverBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull RoundImageView ivCover,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivCover = ivCover;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDefaultComicCoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDefaultComicCoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false here the inflater returns the layout root itself; a non-null parent only
        // lends layout params until addView attaches it.
        View root = inflater.inflate(R.layout.item_default_comic_cover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDefaultComicCoverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong type fails with
            // ClassCastException before any child is searched.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // Lookups run in the order iv_cover, tv_sub_title, tv_title. The first null leaves its
            // id in id and jumps past the return.
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ItemDefaultComicCoverBinding((ConstraintLayout) rootView, cl, ivCover,
                    tvSubTitle, tvTitle);
        }
        // Turns the numeric id into its resource name for the message; a missing tv_title, for
        // example, yields a name ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
