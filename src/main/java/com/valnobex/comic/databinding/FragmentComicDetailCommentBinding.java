/*
 * Binds the seven child views of the fragment_comic_detail_comment layout to typed fields. They
 * include an EditText, a RecyclerView, a FrameLayout, a Group, an ImageView and two text views.
 * inflate only builds the ConstraintLayout root and passes it on. bind resolves each ID in field
 * order and stops at the first absent one, reporting its resource name; otherwise it constructs a
 * holder whose fields are all non-null. References are fixed at construction and never rebound.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class FragmentComicDetailCommentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An EditText, so its getText returns an Editable. The lookup fails with ClassCastException if
     * the layout has a plain TextView here.
     */
    @NonNull
    public final EditText etComment;

    /**
     * Any FrameLayout subclass under fl_key_bord satisfies this field's type.
     */
    @NonNull
    public final FrameLayout flKeyBord;

    /**
     * Setting this Group's visibility changes all the views it references together.
     */
    @NonNull
    public final Group groupNotData;

    @NonNull
    public final ImageView ivNotData;

    @NonNull
    public final RecyclerView sv2;

    @NonNull
    public final TextView tvNotData;

    @NonNull
    public final TextView tvSend;

    /**
     * Arguments are positional. tvNotData and tvSend are both TextView, so swapping them would
     * compile but bind the wrong views.
     */
    private FragmentComicDetailCommentBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etComment, @NonNull FrameLayout flKeyBord,
            @NonNull Group groupNotData, @NonNull ImageView ivNotData,
            @NonNull RecyclerView sv2, @NonNull TextView tvNotData,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.etComment = etComment;
        this.flKeyBord = flKeyBord;
        this.groupNotData = groupNotData;
        this.ivNotData = ivNotData;
        this.sv2 = sv2;
        this.tvNotData = tvNotData;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComicDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentComicDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps the inflater from attaching, so the returned root is the
        // layout's own and not parent.
        View root = inflater.inflate(R.layout.fragment_comic_detail_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentComicDetailCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // The first lookup; if et_comment and sv2 are both absent, only et_comment is
            // reported.
            id = R.id.et_comment;
            EditText etComment = ViewBindings.findChildViewById(rootView, id);
            if (etComment == null) {
                break missingId;
            }

            id = R.id.fl_key_bord;
            FrameLayout flKeyBord = ViewBindings.findChildViewById(rootView, id);
            if (flKeyBord == null) {
                break missingId;
            }

            id = R.id.group_not_data;
            Group groupNotData = ViewBindings.findChildViewById(rootView, id);
            if (groupNotData == null) {
                break missingId;
            }

            id = R.id.iv_not_data;
            ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
            if (ivNotData == null) {
                break missingId;
            }

            id = R.id.sv2;
            RecyclerView sv2 = ViewBindings.findChildViewById(rootView, id);
            if (sv2 == null) {
                break missingId;
            }

            id = R.id.tv_not_data;
            TextView tvNotData = ViewBindings.findChildViewById(rootView, id);
            if (tvNotData == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // Runs only after all seven lookups find a view; a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentComicDetailCommentBinding((ConstraintLayout) rootView, etComment,
                    flKeyBord, groupNotData, ivNotData, sv2, tvNotData, tvSend);
        }
        // For example, without tv_send the message is the fixed prefix followed by a name of the
        // form package:id/tv_send.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
