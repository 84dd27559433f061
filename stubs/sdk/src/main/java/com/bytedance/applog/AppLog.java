/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), written for this
 * project. init() loads this device's ids, made once as random UUIDs and kept in the app's
 * SharedPreferences, and tells the data observers they are loaded; getSsid() is empty until then.
 * Events and header info go to the log only: nothing is sent anywhere.
 */
package com.bytedance.applog;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final String TAG = "AppLog";
    private static final String PREFS = "applog_stand_in";
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static volatile String deviceId;
    private static volatile String installId;
    private static volatile String ssid;

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deviceId = keptId(prefs, "device_id");
        installId = keptId(prefs, "install_id");
        ssid = keptId(prefs, "ssid");
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(deviceId, installId, ssid);
        }
    }

    /** Adds an observer; after init it is told at once that the ids are loaded. */
    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
        if (ssid != null) {
            observer.onIdLoaded(deviceId, installId, ssid);
        }
    }

    /** This device's ssid, or "" before init. */
    public static String getSsid() {
        return ssid != null ? ssid : "";
    }

    public static void setHeaderInfo(HashMap<String, Object> header) {
        Log.d(TAG, "header " + header);
    }

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, event + " " + params);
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
