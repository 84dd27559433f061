/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Load events of a banner ad; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdLoadCallback {
    default void onAdLoaded() {
    }

    default void onAdFailedToLoad(AdError error) {
    }
}
