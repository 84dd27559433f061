/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * A full-screen interstitial ad that shows nothing: a load answers "loaded" then "cached"; showing
 * the ready ad reports it shown, then closed.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

public class GMInterstitialFullAd extends GMBaseAd {
    private GMInterstitialFullAdListener listener = new GMInterstitialFullAdListener() { };

    public GMInterstitialFullAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdInterstitialFullListener(GMInterstitialFullAdListener listener) {
        this.listener = listener != null ? listener : new GMInterstitialFullAdListener() { };
    }

    public void loadAd(GMAdSlotInterstitialFull slot, GMInterstitialFullAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onInterstitialFullAdLoad();
            callback.onInterstitialFullCached();
        });
    }

    public void showAd(Activity activity) {
        answerShow(() -> listener.onInterstitialFullShow(), () -> listener.onInterstitialFullClosed());
    }
}
