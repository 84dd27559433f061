/*
 * Wraps one inflated coupon item and exposes its six required child views as final fields, so
 * callers reach them without repeated lookups. Callers get an instance from inflate, which builds
 * the view tree from R.layout.item_coupon and hands it to bind. bind can also be called directly
 * on a tree that already exists. It looks each child up by id in a fixed order and stops at the
 * first one that is absent, throwing with that id's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

/**
 * 券
 */
public final class ItemCouponBinding implements ViewBinding {
    /**
     * The layout's root, kept private and reachable only through getRoot; every public field below
     * is found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guiLine;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView symbol;

    @NonNull
    public final TextView tvTime;

    private ItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guiLine,
            @NonNull ImageView ivCheck, @NonNull TextView name, @NonNull TextView price,
            @NonNull TextView symbol, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.guiLine = guiLine;
        this.ivCheck = ivCheck;
        this.name = name;
        this.price = price;
        this.symbol = symbol;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated without layout params from any parent and
        // is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, so the call returns the layout's own root rather
        // than the parent; a given parent still supplies layout params, and attaching happens
        // through addView below.
        View root = inflater.inflate(R.layout.item_coupon, parent, false);
        if (attachToParent) {
            // attachToParent may only be true with a non-null parent, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCouponBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so on a break it holds the first missing view's id, and
        // the views after it are never looked up.
        missingId: {
            id = R.id.gui_line;
            Guideline guiLine = ViewBindings.findChildViewById(rootView, id);
            if (guiLine == null) {
                break missingId;
            }

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.symbol;
            TextView symbol = ViewBindings.findChildViewById(rootView, id);
            if (symbol == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast throws ClassCastException if the
            // root is not a ConstraintLayout.
            return new ItemCouponBinding((ConstraintLayout) rootView, guiLine, ivCheck, name, price,
                    symbol, tvTime);
        }
        // Example: if gui_line and iv_check are found but name is not, id still holds R.id.name
        // and the message ends with a resource name of the form package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
