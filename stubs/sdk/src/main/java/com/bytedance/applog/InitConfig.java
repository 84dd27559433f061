/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), written for this
 * project. Start-up settings; the stand-in acts on none of them.
 */
package com.bytedance.applog;

import com.bytedance.applog.picker.Picker;

public class InitConfig {
    private int uriConfig;
    private Picker picker;
    private boolean abEnable;
    private boolean autoStart;
    private boolean autoTrackEnabled;

    public InitConfig(String appId, String channel) {
    }

    public int getUriConfig() {
        return uriConfig;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public Picker getPicker() {
        return picker;
    }

    public void setPicker(Picker picker) {
        this.picker = picker;
    }

    public boolean isAbEnable() {
        return abEnable;
    }

    public void setAbEnable(boolean abEnable) {
        this.abEnable = abEnable;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    /** The stand-in logs its events whatever this says. */
    public void setLogEnable(boolean logEnable) {
    }
}
