/*
 * Binds the home button child item: a ConstraintLayout root, one image and one text view. inflate
 * builds the tree from R.layout.item_home_button_child and hands it to bind. bind casts the root,
 * looks up the two children in order and throws naming the first one missing. The cl field and
 * getRoot return the same object.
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

/**
 * 按钮
 */
public final class ItemHomeButtonChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, exposed as a named field.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ImageView iv0;

    @NonNull
    public final TextView tv0;

    private ItemHomeButtonChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull ImageView iv0, @NonNull TextView tv0) {
        this.rootView = rootView;
        this.cl = cl;
        this.iv0 = iv0;
        this.tv0 = tv0;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeButtonChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeButtonChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; attaching, when asked for, happens
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_button_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeButtonChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout fails before either
            // child is searched.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // id is set before the lookup so that, if iv_0 is missing, the message below names
            // iv_0 and tv_0 is never looked up.
            id = R.id.iv_0;
            ImageView iv0 = ViewBindings.findChildViewById(rootView, id);
            if (iv0 == null) {
                break missingId;
            }

            id = R.id.tv_0;
            TextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            // Reached only when both iv_0 and tv_0 were found.
            return new ItemHomeButtonChildBinding((ConstraintLayout) rootView, cl, iv0, tv0);
        }
        // Example: if iv_0 is found but tv_0 is not, id holds R.id.tv_0 and the message ends with
        // a resource name of the form package:id/tv_0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
