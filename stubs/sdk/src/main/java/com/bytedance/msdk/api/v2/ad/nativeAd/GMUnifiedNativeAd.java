/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Loads native ads: a load answers success with one stand-in GMNativeAd.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    public GMUnifiedNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        answerLoad(() -> {
            List<GMNativeAd> ads = new ArrayList<>();
            ads.add(new GMNativeAd(getActivity(), getAdUnitId()));
            callback.onAdLoaded(ads);
        });
    }
}
