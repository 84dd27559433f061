/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * The request settings of a banner ad.
 * The stand-in takes the settings and uses none: its ads show nothing.
 */
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBanner {
    private GMAdSlotBanner() {
    }

    public static class Builder {
        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public GMAdSlotBanner build() {
            return new GMAdSlotBanner();
        }
    }
}
