/*
 * Binds the home child item: a ConstraintLayout root, a rounded cover image and three text views.
 * inflate builds the tree from R.layout.item_home_child and passes it to bind, which can also be
 * used on a tree that already exists. bind casts the root first, then looks up the four children
 * in a fixed order and throws at the first one missing. cl and getRoot refer to the same view.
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
 * Every public field is non-null on any instance, since the constructor is private and only bind
 * calls it, after all lookups have passed.
 */
public final class ItemHomeChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvMark;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    private ItemHomeChildBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
            @NonNull RoundImageView ivCover, @NonNull TextView tvMark,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivCover = ivCover;
        this.tvMark = tvMark;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the layout root; when a parent is given it only
        // contributes layout params, and addView does the attaching.
        View root = inflater.inflate(R.layout.item_home_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // A root of the wrong type throws ClassCastException here, before any child is
            // searched.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // Lookups run iv_cover, tv_mark, tv_sub_title, tv_title. A break leaves the current id
            // in id, and later views are skipped.
            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_mark;
            TextView tvMark = ViewBindings.findChildViewById(rootView, id);
            if (tvMark == null) {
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

            // Only reached when all four children were found.
            return new ItemHomeChildBinding((ConstraintLayout) rootView, cl, ivCover, tvMark,
                    tvSubTitle, tvTitle);
        }
        // Example: if iv_cover and tv_mark exist but tv_sub_title does not, id holds
        // R.id.tv_sub_title and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
