package com.valnobex.comic.mvvm.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.iBookStar.R;
import com.melvitix.tools.widget.RoundImageView;
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage;

import java.util.Collection;
import java.util.List;

import app.common.ui.base.BaseActivity;
import app.common.ui.util.MessageParser;
import app.common.ui.util.TimeUtils;
import app.comic.main.databinding.ActivityMessageDetailsBinding;
import app.image.loader.ImageLoader;
import app.image.loader.ImageRequest;

import kotlin.text.StringsKt;

/**
 * Shows one system message passed in as a string under the "data" extra, with its listed
 * highlights recolored.
 */
public final class MessageDetailsActivity extends BaseActivity {
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // back button
            case 2131231023: {
                finish();
            }
        }
    }

    @Override
    public void initView() {
        View view = ((ActivityMessageDetailsBinding) this.getBinding()).fl;
        // Push the top bar below the status bar
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the status bar dimension is not found the top padding is -1 instead of the bar
        // height.
        view.setPadding(0, statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        this.setStatusBarLight(true);
        Bundle bundle = this.getIntent().getExtras();
        // With no extras or no "data" string, the views stay empty and no error is raised.
        if (bundle != null) {
            String string = bundle.getString("data");
            if (string != null) {
                SystemMessage data = MessageParser.parse(string, SystemMessage.class);
                ImageRequest avatarRequest = ImageLoader.with(this).load(data.getAvatar());
                avatarRequest.placeholder = 2131493049;
                avatarRequest.into(((ActivityMessageDetailsBinding) this.getBinding()).ivAvatar);
                TextView textView5 = ((ActivityMessageDetailsBinding) this.getBinding()).tvName;
                textView5.setText(data.getTitle());
                ImageLoader.with(this).load(data.getIcon()).into(((ActivityMessageDetailsBinding) this.getBinding()).ivIcon);
                TextView textView = ((ActivityMessageDetailsBinding) this.getBinding()).tvTime;
                textView.setText(TimeUtils.INSTANCE.format(data.getTime()));
                // The span text is built from the full content, so highlight offsets below index
                // into that same string.
                SpannableString spannableString = new SpannableString(data.getContent());
                Collection collection = data.getHighlights();
                if (!(collection == null || collection.isEmpty())) {
                    List<String> list = data.getHighlights();
                    for (String hs : list) {
                        String content = data.getContent();
                        Number n;
                        if (content != null) {
                            // Only the first occurrence of each highlight is colored, matched
                            // case-sensitively; later repeats stay plain.
                            n = StringsKt.indexOf(content, hs, 0, false);
                        } else {
                            n = null;
                        }
                        // Skip highlights that do not occur in the content
                        if (n == null || n.intValue() < 0) continue;
                        int startIndex = n.intValue();
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                        // does not extend the color; for "abc" found at 4 the span covers 4 to 7.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131034145)), startIndex, startIndex + hs.length(), 33);
                    }
                }
                TextView textView2 = ((ActivityMessageDetailsBinding) this.getBinding()).tvContent;
                textView2.setText(spannableString);
            }
        }
    }

    @Override
    public void initListener() {
        ((ActivityMessageDetailsBinding) this.getBinding()).ivBack.setOnClickListener(this);
    }

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131427372, null, false);
        // Bind every required view; report the first one that is missing
        int id = 2131230956;
        FrameLayout fl = (FrameLayout) view.findViewById(2131230956);
        if (fl != null) {
            id = 2131231023;
            ImageView ivBack = (ImageView) view.findViewById(2131231023);
            if (ivBack != null) {
                id = 2131231074;
                ImageView ivIcon = (ImageView) view.findViewById(2131231074);
                if (ivIcon != null) {
                    id = 2131231652;
                    RoundImageView ivAvatar = (RoundImageView) view.findViewById(2131231652);
                    if (ivAvatar != null) {
                        id = 2131231856;
                        TextView tvContent = (TextView) view.findViewById(2131231856);
                        if (tvContent != null) {
                            id = 2131231888;
                            TextView tvName = (TextView) view.findViewById(2131231888);
                            if (tvName != null) {
                                // This id comes from the R class while the others are literal
                                // numbers; both must resolve to the same layout's views.
                                id = R.id.tv_time;
                                TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
                                if (tvTime != null) {
                                    ActivityMessageDetailsBinding activityMessageDetailsBinding = new ActivityMessageDetailsBinding(
                                            (RelativeLayout) view, fl, ivBack, ivIcon, ivAvatar, tvContent, tvName, tvTime);
                                    return activityMessageDetailsBinding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // The reported name is the id of the first view lookup that returned null, in the order
        // fl, ivBack, ivIcon, ivAvatar, tvContent, tvName, tvTime.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
