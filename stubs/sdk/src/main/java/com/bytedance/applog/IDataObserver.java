/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), written for this
 * project. Told about the device ids and remote configs; the stand-in only ever calls onIdLoaded.
 */
package com.bytedance.applog;

import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String deviceId, String installId, String ssid);

    void onRemoteIdGet(boolean changed, String oldDeviceId, String newDeviceId, String oldInstallId,
            String newInstallId, String oldSsid, String newSsid);

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extraVids);
}
