/*
 * Builds a compound view that inflates a constraint layout, binds its icon image and two text
 * views into a VipIconBinding, and adds that layout as a child. It then fills the icon, title and
 * tip from the XML attributes the view was declared with. If any of the three views is missing,
 * the constructor throws a NullPointerException naming that id before anything is added or styled.
 */
package com.valnobex.comic.mvvm.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.iBookStar.R;

import common.core.base.databinding.VipIconBinding;

public final class VipIconView extends LinearLayout {

    /**
     * Public so callers can reach the bound views; it is assigned only after all three lookups
     * succeed.
     */
    public VipIconBinding binding;

    public VipIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with no parent, so the layout is attached later through addView rather than
        // during inflation.
        View view = LayoutInflater.from(context).inflate(2131427672, null, false);
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // Tracks the id being looked up so a missing view can be reported
        int id = 2131231021;
        ImageView ivIcon = (ImageView) view.findViewById(id);
        if (ivIcon != null) {
            id = 2131231932;
            TextView tvTip = (TextView) view.findViewById(id);
            if (tvTip != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) view.findViewById(id);
                if (tvTitle != null) {
                    this.binding = new VipIconBinding(rootLayout, rootLayout, ivIcon, tvTip, tvTitle);
                    this.addView(rootLayout);
                    // Attributes are read by position: index 0 gives the icon resource (0 when
                    // unset), 2 the title text and 1 the tip text.
                    TypedArray typedArray = context.obtainStyledAttributes(attrs, com.valnobex.comic.R.styleable.VipIconView);
                    VipIconBinding currentBinding = this.binding;
                    ImageView iconView = currentBinding.ivIcon;
                    iconView.setImageResource(typedArray.getResourceId(0, 0));
                    currentBinding = this.binding;
                    TextView textView = currentBinding.tvTitle;
                    textView.setText(typedArray.getString(2));
                    currentBinding = this.binding;
                    textView = currentBinding.tvTip;
                    textView.setText(typedArray.getString(1));
                    // Recycled once all three values are read, and the array is not touched
                    // afterwards.
                    typedArray.recycle();
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

}
