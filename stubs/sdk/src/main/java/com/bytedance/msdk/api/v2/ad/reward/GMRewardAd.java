/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * A rewarded video ad that plays nothing: a load answers "loaded" then "cached"; showing the ready
 * ad reports it shown, the video complete, the reward verified, then closed.
 */
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMBaseAd {
    private static final RewardItem VERIFIED = () -> true;

    private GMRewardedAdListener listener = new GMRewardedAdListener() { };

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener != null ? listener : new GMRewardedAdListener() { };
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        answerLoad(() -> {
            callback.onRewardVideoAdLoad();
            callback.onRewardVideoCached();
        });
    }

    public void showRewardAd(Activity activity) {
        answerShow(() -> listener.onRewardedAdShow(), () -> listener.onVideoComplete(),
                () -> listener.onRewardVerify(VERIFIED), () -> listener.onRewardedAdClosed());
    }

    /** The same as showRewardAd. */
    public void showAd(Activity activity) {
        showRewardAd(activity);
    }
}
