/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Show events of a rewarded video ad. The app's files use two namings of the shown events, so
 * both are here: the stand-in calls onRewardedAdShow/onRewardedAdShowFail, whose defaults pass on
 * to onAdShow/onAdShowFail. Every method has a default.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;

public interface GMRewardedAdListener {
    default void onRewardedAdShow() {
        onAdShow();
    }

    default void onRewardedAdShowFail(AdError error) {
        onAdShowFail(error);
    }

    default void onAdShow() {
    }

    default void onAdShowFail(AdError error) {
    }

    default void onRewardClick() {
    }

    default void onRewardedAdClosed() {
    }

    default void onVideoComplete() {
    }

    default void onVideoError() {
    }

    default void onRewardVerify(RewardItem rewardItem) {
    }

    default void onSkippedVideo() {
    }

    default void onAdOpened() {
    }

    default void onAdLeftApplication() {
    }
}
