/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * A loaded native ad that shows nothing. render() answers a template listener with success, with
 * the "any size" pair (MATCH_PARENT, WRAP_CONTENT); the express view is an empty Space that takes
 * no height when wrapped.
 */
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

public class GMNativeAd extends GMBaseAd {
    private final View expressView;
    private GMNativeAdListener listener = new GMNativeAdListener() { };

    GMNativeAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
        expressView = new Space(activity);
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener != null ? listener : new GMNativeAdListener() { };
    }

    public void render() {
        post(() -> {
            if (listener instanceof GMNativeExpressAdListener) {
                ((GMNativeExpressAdListener) listener).onRenderSuccess(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });
    }

    public View getExpressView() {
        return expressView;
    }
}
