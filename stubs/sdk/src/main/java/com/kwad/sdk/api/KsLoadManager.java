/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), written for this project.
 * Only the listener type the app implements; nothing here loads an ad.
 */
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRequestResult(int adCount);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }
}
