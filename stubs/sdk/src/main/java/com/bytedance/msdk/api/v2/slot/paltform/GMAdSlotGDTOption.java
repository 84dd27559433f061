/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * GDT network options for an ad slot; the stand-in takes them and uses none.
 */
package com.bytedance.msdk.api.v2.slot.paltform;

public class GMAdSlotGDTOption {
    private GMAdSlotGDTOption() {
    }

    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
