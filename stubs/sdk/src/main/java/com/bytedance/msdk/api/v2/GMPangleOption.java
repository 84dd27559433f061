/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * Pangle network options; the stand-in takes them and uses none.
 */
package com.bytedance.msdk.api.v2;

public class GMPangleOption {
    private GMPangleOption() {
    }

    public static class Builder {
        public Builder setTitleBarTheme(int theme) {
            return this;
        }

        public GMPangleOption build() {
            return new GMPangleOption();
        }
    }
}
