/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * A splash ad that shows nothing: a load answers success; showing the ready ad leaves the
 * container alone and reports it shown, then dismissed.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    private GMSplashAdListener listener = new GMSplashAdListener() { };

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener != null ? listener : new GMSplashAdListener() { };
    }

    public void loadAd(GMAdSlotSplash slot, GMSplashAdLoadCallback callback) {
        answerLoad(callback::onSplashAdLoadSuccess);
    }

    public void showAd(ViewGroup container) {
        answerShow(() -> listener.onAdShow(), () -> listener.onAdDismiss());
    }
}
