/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Show events of a full-screen interstitial ad. Every method has an empty default, so each caller
 * overrides only the ones it wants.
 */
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMInterstitialFullAdListener {
    default void onInterstitialFullShow() {
    }

    default void onInterstitialFullShowFail(AdError error) {
    }

    default void onInterstitialFullClick() {
    }

    default void onInterstitialFullClosed() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError() {
    }

    default void onSkippedVideo() {
    }

    default void onAdOpened() {
    }

    default void onAdLeftApplication() {
    }

    default void onRewardVerify(RewardItem rewardItem) {
    }
}
