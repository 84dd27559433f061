/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Initialising only logs: the stand-in ads fetch nothing from any network.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.util.Log;

public final class GMMediationAdSdk {
    private GMMediationAdSdk() {
    }

    public static void initialize(Context context, GMAdConfig config) {
        Log.i("GMMediationAdSdk", "stand-in ad SDK initialised; ads show nothing");
    }
}
