/*
 * Stand-in for the Chinaums UnifyPay SDK (com.chinaums.pppay.unify), written for this project.
 * Nothing can be paid through it: every request is answered, on the main thread, as cancelled
 * (CODE_CANCELLED), never as paid. The listener is read when the answer is given, so it may be set
 * after the request is sent.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {
    /** The payment went through; the stand-in never answers this. */
    public static final String CODE_SUCCESS = "0000";
    /** The user cancelled the payment. */
    public static final String CODE_CANCELLED = "1000";

    private static UnifyPayPlugin instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        handler.post(() -> {
            UnifyPayListener current = listener;
            if (current != null) {
                current.onResult(CODE_CANCELLED, "not paid: payments are not available in this build");
            }
        });
    }
}
