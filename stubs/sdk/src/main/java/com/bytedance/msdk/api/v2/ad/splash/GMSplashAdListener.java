/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Show events of a splash ad; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    default void onAdShow() {
    }

    default void onAdShowFail(AdError error) {
    }

    default void onAdClicked() {
    }

    default void onAdSkip() {
    }

    default void onAdDismiss() {
    }
}
