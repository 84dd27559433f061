/*
 * Binds the home recommend banner item: a ConstraintLayout root holding one required Banner.
 * inflate builds the tree from R.layout.item_home_recommend_banner and passes it to bind. bind
 * looks up the banner, throws with its resource name if it is absent, and otherwise casts the root
 * and returns the binding.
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

import com.melvitix.tools.widget.banner.Banner;
import com.valnobex.comic.R;

/**
 * 首页recommend的banner
 */
public final class ItemHomeRecommendBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child found by id beneath the root, not the root itself.
     */
    @NonNull
    public final Banner banner;

    private ItemHomeRecommendBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Banner banner) {
        this.rootView = rootView;
        this.banner = banner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeRecommendBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeRecommendBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root, so bind always receives the item's own
        // root even when a parent is passed.
        View root = inflater.inflate(R.layout.item_home_recommend_banner, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeRecommendBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Assigning id inside the argument keeps R.id.banner in id for the message when the
            // lookup fails.
            Banner banner = ViewBindings.findChildViewById(rootView, id = R.id.banner);
            if (banner == null) {
                break missingId;
            }

            // The root is cast only after the banner is found, so a missing banner is reported
            // first.
            return new ItemHomeRecommendBannerBinding((ConstraintLayout) rootView, banner);
        }
        // getResourceName gives a full name of the form package:id/banner, which makes the
        // exception readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
