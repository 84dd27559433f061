/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), written for this project.
 * A loaded rewarded video ad and its play events; nothing in the stand-in makes one.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
