/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), written for this project.
 * Sign-in without QQ: login() answers on the main thread with a sign-in response whose openid and
 * access_token were made once on this device (random UUIDs kept in the app's SharedPreferences),
 * then returns an empty result for Constants.REQUEST_LOGIN to the activity, as the QQ screen does
 * when it closes, so the caller's onActivityResult runs. That result carries nothing more:
 * onActivityResultData only says whether the request code is the sign-in one.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.connect.common.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static final String TAG = "Tencent";
    private static final String PREFS = "qq_stand_in";
    /** Seconds the token is said to last: 90 days, as a QQ sign-in gives. */
    private static final long EXPIRES_IN = 7776000L;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0)
                    .put("openid", keptId(prefs, "openid"))
                    .put("access_token", keptId(prefs, "access_token"))
                    .put("expires_in", EXPIRES_IN)
                    .put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onComplete(response);
            returnLoginResult(activity);
        });
        return 0;
    }

    /** True for the sign-in request code; login() has answered its listener already. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return requestCode == Constants.REQUEST_LOGIN;
    }

    private static void returnLoginResult(Activity activity) {
        int flags = PendingIntent.FLAG_ONE_SHOT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        try {
            PendingIntent result = activity.createPendingResult(Constants.REQUEST_LOGIN, new Intent(), flags);
            if (result != null) {
                result.send(Activity.RESULT_OK);
            }
        } catch (PendingIntent.CanceledException | RuntimeException e) {
            Log.w(TAG, "no sign-in result for " + activity, e);
        }
    }

    private static String keptId(SharedPreferences prefs, String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
