/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * AdMob native options for a native slot; the stand-in takes them and uses none.
 */
package com.bytedance.msdk.api;

public class AdmobNativeAdOptions {
}
