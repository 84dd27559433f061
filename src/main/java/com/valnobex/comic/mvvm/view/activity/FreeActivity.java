package com.valnobex.comic.mvvm.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.api.KsInterstitialAd;
import com.valnobex.comic.mvvm.model.bean.UserInfo;

import app.common.ui.base.BaseActivity;
import app.comic.main.databinding.ActivityFreeBinding;
import app.comic.main.mvvm.support.fragment.AdFragment;
import app.comic.main.mvvm.support.callback.FreeAdCallback;
import app.comic.main.user.UserManager;
import app.comic.main.mvvm.support.util.AdManager;
import app.tracking.view.click.ViewClickHook;

/**
 * Screen that hosts a banner ad fragment and may also show a full-screen ad depending on the
 * user's vip value.
 */
public final class FreeActivity extends BaseActivity {
    public KsInterstitialAd interstitialAd;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void initView() {
        View view = ((ActivityFreeBinding) this.getBinding()).fl;
        // Push the top bar below the status bar
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The status bar dimension is read by name; if it is absent the padding falls back to -1.
        view.setPadding(0, statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : -1, 0, 0);
        AdFragment fragment = new AdFragment();
        fragment.showBanner = true;
        // The fragment replaces whatever is in the container frame, which createBinding requires
        // to be present.
        this.getSupportFragmentManager().beginTransaction().replace(2131230966, fragment).commit();
        UserInfo userInfo = UserManager.userInfo;
        // A full ad is shown with no user info, with a vip value of 1 or less, or with exactly 9;
        // values 2 to 8 and above 9 skip it.
        if (userInfo == null || userInfo.getIsvip() <= 1 || userInfo.getIsvip() == 9) {
            AdManager.showAd(this, 3, new FreeAdCallback(this));
        }
    }

    @Override
    public void initListener() {
        ((ActivityFreeBinding) this.getBinding()).ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The tracking hook is called before finishing so the click is recorded while the
                // activity is still running.
                ViewClickHook.onViewClicked(view);
                FreeActivity.this.finish();
            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        // Lookups run in order fl, container, ivBack, and the first one that is null names the
        // thrown error.
        View view = getLayoutInflater().inflate(2131427365, null, false);
        // Bind every required view; report the first one that is missing
        int id = 2131230956;
        FrameLayout fl = (FrameLayout) view.findViewById(2131230956);
        if (fl != null) {
            id = 2131230966;
            FrameLayout container = (FrameLayout) view.findViewById(2131230966);
            if (container != null) {
                id = 2131231023;
                ImageView ivBack = (ImageView) view.findViewById(2131231023);
                if (ivBack != null) {
                    ActivityFreeBinding inflate = new ActivityFreeBinding((LinearLayout) view, fl, container, ivBack);
                    return inflate;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
