/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Show events of a banner ad; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    default void onAdShow() {
    }

    default void onAdShowFail(AdError error) {
    }

    default void onAdClicked() {
    }

    default void onAdClosed() {
    }

    default void onAdOpened() {
    }

    default void onAdLeftApplication() {
    }
}
