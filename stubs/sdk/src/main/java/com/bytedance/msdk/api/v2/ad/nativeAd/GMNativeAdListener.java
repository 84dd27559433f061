/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Events of a native ad; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface GMNativeAdListener {
    default void onAdClick() {
    }

    default void onAdShow() {
    }

    default void onAdShowFail(AdError error) {
    }

    default void onDislikeSelected(String reason) {
    }

    default void onAdOpened() {
    }

    default void onAdLeftApplication() {
    }
}
