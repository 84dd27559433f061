/*
 * Binds the fragment_book_vip layout, whose root is a ConstraintLayout, to twenty-six typed child
 * fields. These include widgets from an external nested-scrolling package and the app's
 * ImmersiveLayout. The inflate overloads only produce a root view and hand it to bind. bind
 * resolves IDs one by one in field order and stops at the first absent one with its resource name;
 * otherwise it passes every view positionally to the private constructor. No field is reassigned
 * after construction, so the holder reflects exactly the view tree it was bound to.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import com.valnobex.comic.R;
import com.valnobex.comic.mvvm.view.widget.ImmersiveLayout;

public final class FragmentBookVipBinding implements ViewBinding {
    /**
     * Private, so the root is reached only through getRoot, typed as ConstraintLayout rather than
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgCard;

    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final ConstraintLayout clBlack;

    @NonNull
    public final TextView favorable;

    /**
     * flBlack and flWhite share the ImmersiveLayout type, so a swap between them in bind or the
     * constructor would compile unnoticed.
     */
    @NonNull
    public final ImmersiveLayout flBlack;

    @NonNull
    public final ImmersiveLayout flWhite;

    /**
     * A Guideline is a ConstraintLayout positioning helper that is not drawn; it is still bound
     * like any other view and must exist in the layout.
     */
    @NonNull
    public final Guideline gLine;

    /**
     * Setting this Group's visibility changes every view it references together.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView ivBgTitle;

    @NonNull
    public final ImageView ivIncludeTitleBack;

    @NonNull
    public final ImageView ivIncludeTitleWhite;

    @NonNull
    public final TextView needPay;

    @NonNull
    public final SpringLayout sl;

    @NonNull
    public final SpringScrollView ssv;

    @NonNull
    public final TextView subTitle;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCode;

    @NonNull
    public final TextView tvCopyCode;

    @NonNull
    public final TextView tvDownloadApp;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvTitleBlack;

    @NonNull
    public final TextView tvTitleWhite;

    /**
     * vg and vgBt are typed as plain View, so their lookups accept any widget class and cannot
     * fail on type.
     */
    @NonNull
    public final View vg;

    @NonNull
    public final View vgBt;

    /**
     * All arguments are positional and twelve of them are TextView, so the call in bind must keep
     * this exact order. A swapped pair still compiles but binds the wrong view to a field.
     */
    private FragmentBookVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgCard,
            @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clBlack,
            @NonNull TextView favorable, @NonNull ImmersiveLayout flBlack,
            @NonNull ImmersiveLayout flWhite, @NonNull Guideline gLine, @NonNull Group group,
            @NonNull ImageView ivBgTitle, @NonNull ImageView ivIncludeTitleBack,
            @NonNull ImageView ivIncludeTitleWhite, @NonNull TextView needPay,
            @NonNull SpringLayout sl, @NonNull SpringScrollView ssv, @NonNull TextView subTitle,
            @NonNull TextView title, @NonNull TextView tvCode, @NonNull TextView tvCopyCode,
            @NonNull TextView tvDownloadApp, @NonNull TextView tvOpen, @NonNull TextView tvPrice,
            @NonNull TextView tvTip, @NonNull TextView tvTitleBlack,
            @NonNull TextView tvTitleWhite, @NonNull View vg, @NonNull View vgBt) {
        // Only stores references and changes no view state.
        this.rootView = rootView;
        this.bgCard = bgCard;
        this.cl = cl;
        this.clBlack = clBlack;
        this.favorable = favorable;
        this.flBlack = flBlack;
        this.flWhite = flWhite;
        this.gLine = gLine;
        this.group = group;
        this.ivBgTitle = ivBgTitle;
        this.ivIncludeTitleBack = ivIncludeTitleBack;
        this.ivIncludeTitleWhite = ivIncludeTitleWhite;
        this.needPay = needPay;
        this.sl = sl;
        this.ssv = ssv;
        this.subTitle = subTitle;
        this.title = title;
        this.tvCode = tvCode;
        this.tvCopyCode = tvCopyCode;
        this.tvDownloadApp = tvDownloadApp;
        this.tvOpen = tvOpen;
        this.tvPrice = tvPrice;
        this.tvTip = tvTip;
        this.tvTitleBlack = tvTitleBlack;
        this.tvTitleWhite = tvTitleWhite;
        this.vg = vg;
        this.vgBt = vgBt;
    }

    /**
     * Overrides the ViewBinding contract with a covariant ConstraintLayout return type, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment; the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBookVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, which makes the inflater return the inflated root.
        // With a non-null parent it still derives LayoutParams from that parent's type.
        View root = inflater.inflate(R.layout.fragment_book_vip, parent, false);
        // Requires a non-null parent whenever attachToParent is true; the root is added after the
        // parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBookVipBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // Lookups follow field order. If both bg_card and cl are absent, the message names
            // bg_card because the first break wins.
            id = R.id.bg_card;
            ImageView bgCard = ViewBindings.findChildViewById(rootView, id);
            if (bgCard == null) {
                break missingId;
            }

            id = R.id.cl;
            ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
            if (cl == null) {
                break missingId;
            }

            id = R.id.cl_black;
            ConstraintLayout clBlack = ViewBindings.findChildViewById(rootView, id);
            if (clBlack == null) {
                break missingId;
            }

            id = R.id.favorable;
            TextView favorable = ViewBindings.findChildViewById(rootView, id);
            if (favorable == null) {
                break missingId;
            }

            id = R.id.fl_black;
            // ImmersiveLayout is inferred from the variable type, so a different class under
            // fl_black fails here with ClassCastException rather than returning null.
            ImmersiveLayout flBlack = ViewBindings.findChildViewById(rootView, id);
            if (flBlack == null) {
                break missingId;
            }

            id = R.id.fl_white;
            ImmersiveLayout flWhite = ViewBindings.findChildViewById(rootView, id);
            if (flWhite == null) {
                break missingId;
            }

            id = R.id.g_line;
            Guideline gLine = ViewBindings.findChildViewById(rootView, id);
            if (gLine == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_bg_title;
            ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTitle == null) {
                break missingId;
            }

            // ivIncludeTitleBack and ivIncludeTitleWhite are both ImageView and adjacent in the
            // argument list; only the constructor order keeps them apart.
            id = R.id.iv_include_title_back;
            ImageView ivIncludeTitleBack = ViewBindings.findChildViewById(rootView, id);
            if (ivIncludeTitleBack == null) {
                break missingId;
            }

            id = R.id.iv_include_title_white;
            ImageView ivIncludeTitleWhite = ViewBindings.findChildViewById(rootView, id);
            if (ivIncludeTitleWhite == null) {
                break missingId;
            }

            id = R.id.need_pay;
            TextView needPay = ViewBindings.findChildViewById(rootView, id);
            if (needPay == null) {
                break missingId;
            }

            id = R.id.sl;
            // sl and ssv come from the external nested-scrolling package and are resolved the same
            // way as framework views.
            SpringLayout sl = ViewBindings.findChildViewById(rootView, id);
            if (sl == null) {
                break missingId;
            }

            id = R.id.ssv;
            SpringScrollView ssv = ViewBindings.findChildViewById(rootView, id);
            if (ssv == null) {
                break missingId;
            }

            id = R.id.sub_title;
            TextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            // The same ID name appears in other layouts; the search covers only rootView's
            // subtree, so those do not collide.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_code;
            TextView tvCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCode == null) {
                break missingId;
            }

            id = R.id.tv_copy_code;
            TextView tvCopyCode = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyCode == null) {
                break missingId;
            }

            id = R.id.tv_download_app;
            TextView tvDownloadApp = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadApp == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Both title text views, tv_title_black and tv_title_white, are required; neither is
            // optional in this binding.
            id = R.id.tv_title_black;
            TextView tvTitleBlack = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBlack == null) {
                break missingId;
            }

            id = R.id.tv_title_white;
            TextView tvTitleWhite = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleWhite == null) {
                break missingId;
            }

            // Plain View type: any class under vg satisfies the lookup, so only absence can make
            // it fail.
            id = R.id.vg;
            View vg = ViewBindings.findChildViewById(rootView, id);
            if (vg == null) {
                break missingId;
            }

            id = R.id.vg_bt;
            View vgBt = ViewBindings.findChildViewById(rootView, id);
            if (vgBt == null) {
                break missingId;
            }

            // Reached only after all twenty-six lookups succeed. The cast demands a
            // ConstraintLayout root and throws ClassCastException otherwise.
            return new FragmentBookVipBinding((ConstraintLayout) rootView, bgCard, cl, clBlack,
                    favorable, flBlack, flWhite, gLine, group, ivBgTitle, ivIncludeTitleBack,
                    ivIncludeTitleWhite, needPay, sl, ssv, subTitle, title, tvCode, tvCopyCode,
                    tvDownloadApp, tvOpen, tvPrice, tvTip, tvTitleBlack, tvTitleWhite, vg, vgBt);
        }
        // For example, a layout without vg_bt reports a resource name of the form package:id/vg_bt
        // after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
