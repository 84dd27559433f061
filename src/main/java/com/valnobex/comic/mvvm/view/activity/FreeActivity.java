package com.valnobex.comic.mvvm.view.activity;

import android.view.View;

import com.bytedance.applog.tracker.Tracker;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.melvitix.tools.base.BaseActivity;
import com.valnobex.comic.constant.Constant;
import com.valnobex.comic.databinding.ActivityFreeBinding;
import com.valnobex.comic.mvvm.model.bean.AdObject;
import com.valnobex.comic.mvvm.model.bean.UserInfo;
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils;

/**
 * Screen that hosts a banner ad and may also show a full-screen ad depending on the
 * user's vip value.
 */
public final class FreeActivity extends BaseActivity<ActivityFreeBinding> {
    public AdObject<GMInterstitialFullAd> interstitialAd;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void init() {
        View view = getBinding().fl;
        // Push the top bar below the status bar
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar dimension is read by name; if it is absent the padding falls back to -1.
        view.setPadding(0, statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        // The banner replaces whatever is in the container frame, which the binding requires
        // to be present.
        AdLoadUtils.INSTANCE.bannerAd(this, getBinding().container, new FreeActivityBannerAdClosure());
        UserInfo userInfo = Constant.INSTANCE.getUser();
        // A full ad is shown with no user info, with a vip value of 1 or less, or with exactly 9;
        // values 2 to 8 and above 9 skip it.
        if (userInfo == null || userInfo.getIsvip() <= 1 || userInfo.getIsvip() == 9) {
            AdLoadUtils.INSTANCE.interstitialFullAd(this, new FreeActivityShowInterstitialClosure(this));
        }
    }

    @Override
    public void setListeners() {
        getBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tracking hook is called before finishing so the click is recorded while the
                // activity is still running.
                Tracker.onClick(view);
                FreeActivity.this.finish();
            }
        });
    }

    private ActivityFreeBinding binding;

    @Override
    public ActivityFreeBinding getBinding() {
        // Made once, on the first call (BaseActivity's onCreate); bind() reports the first
        // missing view, in the order fl, container, ivBack.
        if (binding == null) {
            binding = ActivityFreeBinding.bind(getLayoutInflater().inflate(2131427365, null, false));
        }
        return binding;
    }
}
