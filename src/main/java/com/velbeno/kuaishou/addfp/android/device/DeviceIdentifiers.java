/*
 * Reads five device identifiers from the DeviceInfoProvider singleton and wraps each raw value in
 * a new IdentifierEncoder, returning encode's result for the caller's flag.
 */
package com.velbeno.kuaishou.addfp.android.device;

public class DeviceIdentifiers {

    /**
     * The flag is passed unchanged to encode, and every getter below follows this same pattern.
     */
    public static String getImei(boolean flag) {
        return new IdentifierEncoder(com.kwad.sdk.device.DeviceInfoProvider.getInstance().getImei()).encode(flag);
    }

    public static String getImsi(boolean flag) {
        return new IdentifierEncoder(com.kwad.sdk.device.DeviceInfoProvider.getInstance().getImsi()).encode(flag);
    }

    public static String getMacAddress(boolean flag) {
        return new IdentifierEncoder(com.kwad.sdk.device.DeviceInfoProvider.getInstance().getMacAddress()).encode(flag);
    }

    public static String getOaid2(boolean flag) {
        return new IdentifierEncoder(com.kwad.sdk.device.DeviceInfoProvider.getInstance().getOaid()).encode(flag);
    }

    /**
     * Same pattern, applied to the provider's ICC ID.
     */
    public static String getIccId2(boolean flag) {
        return new IdentifierEncoder(com.kwad.sdk.device.DeviceInfoProvider.getInstance().getIccId()).encode(flag);
    }
}
