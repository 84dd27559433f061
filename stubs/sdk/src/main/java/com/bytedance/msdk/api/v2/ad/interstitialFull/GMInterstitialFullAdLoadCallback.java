/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Load events of a full-screen interstitial ad; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;

public interface GMInterstitialFullAdLoadCallback {
    default void onInterstitialFullAdLoad() {
    }

    default void onInterstitialFullCached() {
    }

    default void onInterstitialFullLoadFail(AdError error) {
    }
}
