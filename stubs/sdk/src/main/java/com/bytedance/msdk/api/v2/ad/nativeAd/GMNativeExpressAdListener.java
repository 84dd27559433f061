/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Events of a native template ad, which the SDK renders itself; every method has an empty default.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.view.View;

public interface GMNativeExpressAdListener extends GMNativeAdListener {
    default void onRenderSuccess(float width, float height) {
    }

    default void onRenderFail(View view, String message, int code) {
    }
}
