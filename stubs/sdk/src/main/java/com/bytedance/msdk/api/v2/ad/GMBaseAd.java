/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * What the stand-in ads share: each answers on the main thread, later, as the SDK does. A load
 * always succeeds and makes the ad ready; a show of a ready ad runs its callbacks in order and
 * uses the ad up. After destroy() nothing more is answered.
 */
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class GMBaseAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final String adUnitId;
    private boolean ready;
    private boolean destroyed;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public boolean isReady() {
        return ready && !destroyed;
    }

    public void destroy() {
        destroyed = true;
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    protected Activity getActivity() {
        return activity;
    }

    protected String getAdUnitId() {
        return adUnitId;
    }

    /** Runs the step on the main thread unless the ad is destroyed by then. */
    protected final void post(Runnable step) {
        handler.post(() -> {
            if (!destroyed) {
                step.run();
            }
        });
    }

    /** Marks the ad ready and answers the load, on the main thread. */
    protected final void answerLoad(Runnable answer) {
        post(() -> {
            ready = true;
            answer.run();
        });
    }

    /** Runs the show callbacks one after another if the ad is ready; a shown ad is no longer ready. */
    protected final void answerShow(Runnable... steps) {
        if (!isReady()) {
            return;
        }
        ready = false;
        for (Runnable step : steps) {
            post(step);
        }
    }
}
