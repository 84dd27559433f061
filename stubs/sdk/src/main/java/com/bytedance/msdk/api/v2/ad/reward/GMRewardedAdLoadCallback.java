/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Load events of a rewarded video ad; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdLoadCallback {
    default void onRewardVideoAdLoad() {
    }

    default void onRewardVideoCached() {
    }

    default void onRewardVideoLoadFail(AdError error) {
    }
}
