/*
 * Binds the fragment_comic_detail_chapter layout, a ConstraintLayout root holding one
 * RecyclerView, sv0. inflate produces the root and hands it to bind. bind checks for sv0 and
 * either builds the holder or throws with the missing ID's name.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class FragmentComicDetailChapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView sv0;

    private FragmentComicDetailChapterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView sv0) {
        this.rootView = rootView;
        this.sv0 = sv0;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComicDetailChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComicDetailChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater, so bind always gets the layout's root rather than
        // the parent.
        View root = inflater.inflate(R.layout.fragment_comic_detail_chapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComicDetailChapterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // The single required view; without sv0 the binding cannot be created at all.
            id = R.id.sv0;
            RecyclerView sv0 = ViewBindings.findChildViewById(rootView, id);
            if (sv0 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentComicDetailChapterBinding((ConstraintLayout) rootView, sv0);
        }
        // For example, a layout missing sv0 gives a message ending with :id/sv0.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
