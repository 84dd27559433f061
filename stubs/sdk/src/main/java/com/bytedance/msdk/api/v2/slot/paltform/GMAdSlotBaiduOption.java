/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Baidu network options for an ad slot; the stand-in takes them and uses none.
 */
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotBaiduOption {
    private GMAdSlotBaiduOption() {
    }

    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
