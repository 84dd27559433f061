/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Load events of native ads. The app's files use two namings of the failure, so both are here:
 * onAdLoadedFail's default passes on to onAdFailedToLoad. Every method has a default.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

import java.util.List;

public interface GMNativeAdLoadCallback {
    default void onAdLoaded(List<GMNativeAd> ads) {
    }

    default void onAdLoadedFail(AdError error) {
        onAdFailedToLoad(error);
    }

    default void onAdFailedToLoad(AdError error) {
    }
}
