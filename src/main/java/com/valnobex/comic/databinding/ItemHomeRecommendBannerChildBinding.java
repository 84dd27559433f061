/*
 * Binds the recommend banner child item, which has a ConstraintLayout root and one rounded icon
 * image. inflate builds the tree from R.layout.item_home_recommend_banner_child and passes it to
 * bind. bind casts the root, looks up the icon, and throws naming it if it is absent. cl and
 * getRoot refer to the same view.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.R;

/**
 * The private constructor is reached only through bind, after the icon lookup has passed, so both
 * public fields are always set.
 */
public final class ItemHomeRecommendBannerChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout cl;

    /**
     * Found beneath the root by id.
     */
    @NonNull
    public final RoundImageView ivIcon;

    private ItemHomeRecommendBannerChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout cl, @NonNull RoundImageView ivIcon) {
        this.rootView = rootView;
        this.cl = cl;
        this.ivIcon = ivIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendBannerChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendBannerChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; a parent only lends layout params until
        // addView.
        View root = inflater.inflate(R.layout.item_home_recommend_banner_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendBannerChildBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The cast comes before the lookup, so a root of the wrong type throws
            // ClassCastException before the icon is searched.
            ConstraintLayout cl = (ConstraintLayout) rootView;

            // The id is assigned inside the argument, so R.id.iv_icon is left in id when the
            // lookup returns null.
            RoundImageView ivIcon = ViewBindings.findChildViewById(rootView, id = R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            // Passes the same root object both as rootView and as cl.
            return new ItemHomeRecommendBannerChildBinding((ConstraintLayout) rootView, cl, ivIcon);
        }
        // A missing icon produces a message ending in a resource name of the form
        // package:id/iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
