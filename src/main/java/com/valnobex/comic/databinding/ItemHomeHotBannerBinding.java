/*
 * Binds the home hot banner item: a ConstraintLayout root holding one required Banner view.
 * inflate builds the tree from R.layout.item_home_hot_banner and passes it to bind. bind finds the
 * banner by id and throws naming it if it is absent, then casts the root.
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
 * 首页hot的banner
 */
public final class ItemHomeHotBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found beneath the root by id; never the root itself.
     */
    @NonNull
    public final Banner banner;

    private ItemHomeHotBannerBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemHomeHotBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeHotBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout root; a parent only lends layout params
        // here.
        View root = inflater.inflate(R.layout.item_home_hot_banner, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeHotBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The id is assigned inside the call argument, which still leaves R.id.banner in id
            // when the lookup returns null.
            Banner banner = ViewBindings.findChildViewById(rootView, id = R.id.banner);
            if (banner == null) {
                break missingId;
            }

            // The cast runs after the lookup, so a missing banner is reported before a root of the
            // wrong type.
            return new ItemHomeHotBannerBinding((ConstraintLayout) rootView, banner);
        }
        // The numeric id becomes a full resource name of the form package:id/banner, so the
        // exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
