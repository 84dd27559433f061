package com.valnobex.comic.mvvm.view.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.melvitix.tools.base.BaseActivity;
import com.melvitix.tools.utils.StatusBarUtils;
import com.melvitix.tools.utils.TimeUtils;
import com.valnobex.comic.databinding.ActivityMessageDetailsBinding;
import com.valnobex.comic.mvvm.model.bean.message.SystemMessage;

import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;
import kotlin.text.StringsKt;

/**
 * Shows one system message passed in as a string under the "data" extra, with its listed
 * highlights recolored.
 */
public final class MessageDetailsActivity extends BaseActivity<ActivityMessageDetailsBinding> {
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
    public void init() {
        View view = getBinding().fl;
        // Push the top bar below the status bar
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the status bar dimension is not found the top padding is -1 instead of the bar
        // height.
        view.setPadding(0, statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        StatusBarUtils.INSTANCE.setStatusBarLight(this, true);
        Bundle bundle = this.getIntent().getExtras();
        // With no extras or no "data" string, the views stay empty and no error is raised.
        if (bundle != null) {
            String json = bundle.getString("data");
            if (json != null) {
                SystemMessage data = new Gson().fromJson(json, SystemMessage.class);
                // coil's load() is inline-only, so from Java the request is built as load() builds it
                ImageRequest.Builder avatarRequest = new ImageRequest.Builder(this).data(data.getAvatar());
                avatarRequest.placeholder(2131493049);
                Coil.imageLoader(this).enqueue(avatarRequest.target(getBinding().ivAvatar).build());
                getBinding().tvName.setText(data.getTitle());
                Coil.imageLoader(this).enqueue(new ImageRequest.Builder(this).data(data.getIcon()).target(getBinding().ivIcon).build());
                getBinding().tvTime.setText(TimeUtils.INSTANCE.format(data.getTime()));
                // The span text is built from the full content, so highlight offsets below index
                // into that same string.
                SpannableString spannableString = new SpannableString(data.getContent() != null ? data.getContent() : "");
                List<String> highlights = data.getHighlights();
                if (!(highlights == null || highlights.isEmpty())) {
                    for (String hs : highlights) {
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
                        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted at either edge
                        // does not extend the color; for "abc" found at 4 the span covers 4 to 7.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, 2131034145)), startIndex, startIndex + hs.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                getBinding().tvContent.setText(spannableString);
            }
        }
    }

    @Override
    public void setListeners() {
        getBinding().ivBack.setOnClickListener(this);
    }

    private ActivityMessageDetailsBinding binding;

    @Override
    public ActivityMessageDetailsBinding getBinding() {
        // Made once, on the first call (BaseActivity's onCreate); bind() reports the first
        // missing view, in the order fl, ivBack, ivIcon, ivAvatar, tvContent, tvName, tvTime.
        if (binding == null) {
            binding = ActivityMessageDetailsBinding.bind(getLayoutInflater().inflate(2131427372, null, false));
        }
        return binding;
    }
}
