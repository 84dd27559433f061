/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * What the app lets the ad SDK read; the app overrides these, the stand-in reads nothing.
 */
package com.bytedance.msdk.api.v2;

public abstract class GMPrivacyConfig {
    public boolean isCanUseAndroidId() {
        return true;
    }

    public boolean isCanUseMacAddress() {
        return true;
    }

    public boolean isCanUsePhoneState() {
        return true;
    }
}
