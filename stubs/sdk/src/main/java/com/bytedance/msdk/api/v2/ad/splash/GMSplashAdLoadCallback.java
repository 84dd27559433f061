/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Load events of a splash ad. The app's files use two namings of the same events, so both are
 * here: the stand-in calls the onSplash* ones, whose defaults pass on to onAdLoadSuccess and
 * onAdLoadFail. Every method has a default.
 */
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdLoadCallback {
    default void onSplashAdLoadSuccess() {
        onAdLoadSuccess();
    }

    default void onSplashAdLoadFail(AdError error) {
        onAdLoadFail(error);
    }

    default void onAdLoadTimeout() {
    }

    default void onAdLoadSuccess() {
    }

    default void onAdLoadFail(AdError error) {
    }
}
