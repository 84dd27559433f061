/*
 * Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk), written for this
 * project. Sign-in without an operator: init and getPhoneInfo answer success; openLoginAuth shows
 * no screen, answers "opened" and then a one-click success whose result is {"token": ...}, a
 * token made once on this device (a random UUID kept in the app's SharedPreferences). Every
 * answer comes on the main thread.
 */
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneKeyLoginManager {
    /** init / getPhoneInfo succeeded (the code ShanYanUtil waits for). */
    public static final int CODE_READY = 1022;
    /** The sign-in screen opened / the one-click sign-in succeeded. */
    public static final int CODE_SUCCESS = 1000;

    private static final String PREFS = "shanyan_stand_in";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Context appContext;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitListener listener) {
        appContext = context.getApplicationContext();
        handler.post(() -> listener.getInitStatus(CODE_READY, "init success"));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        handler.post(() -> listener.getPhoneInfoStatus(CODE_READY, "prefetch success"));
    }

    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener openListener,
            OneKeyLoginListener loginListener) {
        String result = tokenResult();
        handler.post(() -> {
            openListener.getOpenLoginAuthStatus(CODE_SUCCESS, "open success");
            loginListener.getOneKeyLoginStatus(CODE_SUCCESS, result);
        });
    }

    /** The stand-in opens no sign-in screen, so there is none to close. */
    public void finishAuthActivity() {
    }

    private String tokenResult() {
        Context context = appContext;
        if (context == null) {
            throw new IllegalStateException("init() first");
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        try {
            return new JSONObject().put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
