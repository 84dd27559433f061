/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * A banner ad that shows nothing: a load answers success, and its view is an empty Space that
 * takes no room when wrapped. When that view first goes on screen the ad reports it shown.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.widget.Space;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener = new GMBannerAdListener() { };
    private View bannerView;

    public GMBannerAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener != null ? listener : new GMBannerAdListener() { };
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        answerLoad(() -> {
            bannerView = new Space(getActivity());
            bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    view.removeOnAttachStateChangeListener(this);
                    post(() -> listener.onAdShow());
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            callback.onAdLoaded();
        });
    }

    /** The loaded banner's view, or null before the load. */
    public View getBannerView() {
        return bannerView;
    }
}
