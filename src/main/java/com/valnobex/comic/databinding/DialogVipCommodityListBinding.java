/*
 * Binds the dialog_vip_commodity_list layout to typed fields, so callers reach its seven child
 * views without their own findViewById calls. Callers either call inflate, which inflates the
 * layout and can attach it to a parent, or call bind on a root that is already inflated. Both
 * paths end in bind, which resolves every ID and builds the holder. Construction succeeds only if
 * every required view exists, so a holder never carries a null field.
 */
package com.valnobex.comic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnobex.comic.R;

public final class DialogVipCommodityListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
     * FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgCoupon;

    /**
     * A ConstraintLayout Group draws nothing; changing its visibility applies to every view it
     * references.
     */
    @NonNull
    public final Group groupCoupon;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCouponName;

    @NonNull
    public final TextView tvCouponTime;

    @NonNull
    public final TextView tvOpen;

    private DialogVipCommodityListBinding(@NonNull FrameLayout rootView, @NonNull View bgCoupon,
            @NonNull Group groupCoupon, @NonNull RecyclerView rv, @NonNull TextView title,
            @NonNull TextView tvCouponName, @NonNull TextView tvCouponTime, @NonNull TextView tvOpen) {
        this.rootView = rootView;
        this.bgCoupon = bgCoupon;
        this.groupCoupon = groupCoupon;
        this.rv = rv;
        this.title = title;
        this.tvCouponName = tvCouponName;
        this.tvCouponTime = tvCouponTime;
        this.tvOpen = tvOpen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVipCommodityListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's layout parameters have no parent to be
        // resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVipCommodityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches. The return value is therefore the
        // inflated root rather than parent, while a non-null parent still supplies matching
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_vip_commodity_list, parent, false);
        // Attaching requires a non-null parent; the one-argument overload always passes false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipCommodityListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.bg_coupon;
            // Views are looked up in field order, so when several are absent the exception names
            // the first one in this sequence.
            View bgCoupon = ViewBindings.findChildViewById(rootView, id);
            if (bgCoupon == null) {
                break missingId;
            }

            id = R.id.group_coupon;
            Group groupCoupon = ViewBindings.findChildViewById(rootView, id);
            if (groupCoupon == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time;
            TextView tvCouponTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_open;
            TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
            if (tvOpen == null) {
                break missingId;
            }

            // The layout's root must be a FrameLayout; any other root type fails this cast with
            // ClassCastException.
            return new DialogVipCommodityListBinding((FrameLayout) rootView, bgCoupon, groupCoupon, rv,
                    title, tvCouponName, tvCouponTime, tvOpen);
        }
        // getResourceName returns package:type/entry, so a layout lacking rv yields a message
        // ending in :id/rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
