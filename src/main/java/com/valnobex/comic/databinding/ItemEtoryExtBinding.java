/*
 * Wraps one inflated item from R.layout.item_etory_ext and exposes six required child views: a
 * guideline, a check image and four text views. inflate builds the tree and passes it to bind;
 * bind can also be called on a tree that already exists. bind looks the children up one by one and
 * throws at the first id it cannot find, so a returned instance always has every field set.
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
 * Instances come only from bind, because the constructor is private; that is what guarantees the
 * non-null fields.
 */
public final class ItemEtoryExtBinding implements ViewBinding {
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

    /**
     * Looked up last, so if it is missing every other child has already been found.
     */
    @NonNull
    public final TextView tvOriginal;

    private ItemEtoryExtBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guiLine,
            @NonNull ImageView ivCheck, @NonNull TextView name, @NonNull TextView price,
            @NonNull TextView symbol, @NonNull TextView tvOriginal) {
        this.rootView = rootView;
        this.guiLine = guiLine;
        this.ivCheck = ivCheck;
        this.name = name;
        this.price = price;
        this.symbol = symbol;
        this.tvOriginal = tvOriginal;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEtoryExtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEtoryExtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root even when a parent is given; the
        // parent only supplies layout params here.
        View root = inflater.inflate(R.layout.item_etory_ext, parent, false);
        // Attaching needs a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEtoryExtBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The labeled block lets every failed lookup share one throw path; id always holds the id
        // of the lookup that just ran.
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

            // Example: if the first five views exist but tv_original does not, the break leaves
            // R.id.tv_original in id for the message below.
            id = R.id.tv_original;
            TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginal == null) {
                break missingId;
            }

            // The root cast comes after all the lookups, so missing children are reported before a
            // root of the wrong type.
            return new ItemEtoryExtBinding((ConstraintLayout) rootView, guiLine, ivCheck, name,
                    price, symbol, tvOriginal);
        }
        // getResourceName maps the id to a full name of the form package:id/entry, so the
        // exception names the missing view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
