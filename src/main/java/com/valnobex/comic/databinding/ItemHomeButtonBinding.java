/*
 * Binds a layout whose root is itself a RecyclerView with no required children, so rootView and rv
 * are the same object. inflate builds it from R.layout.item_home_button, and bind only checks the
 * root for null and casts it.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valnobex.comic.R;

/**
 * 按钮集
 */
public final class ItemHomeButtonBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView rv;

    private ItemHomeButtonBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the RecyclerView root itself, because false is passed; a parent only provides
        // layout params until addView.
        View root = inflater.inflate(R.layout.item_home_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeButtonBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored without
        // any error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another type throws ClassCastException here; rv and rootView end up as the
        // same object.
        RecyclerView rv = (RecyclerView) rootView;

        return new ItemHomeButtonBinding((RecyclerView) rootView, rv);
    }
}
