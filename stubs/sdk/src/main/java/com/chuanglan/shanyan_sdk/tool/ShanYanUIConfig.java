/*
 * Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk), written for this
 * project. The look of the sign-in screen. The stand-in shows no such screen, so it takes the
 * settings and uses none.
 */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {
    private ShanYanUIConfig() {
    }

    public static class Builder {
        public Builder setNavText(String text) {
            return this;
        }

        public Builder setNumberSize(int size) {
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            return this;
        }

        public Builder setLogBtnTextBold(boolean bold) {
            return this;
        }

        public Builder setLogBtnWidth(int width) {
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            return this;
        }

        /**
         * The view is never shown and onClick is never called in this stub, unlike the Shanyan
         * SDK, which adds the view to its sign-in screen and calls onClick when the view is
         * tapped.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape,
                ShanYanCustomInterface onClick) {
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return this;
        }

        public Builder setAppPrivacyColor(int textColor, int linkColor) {
            return this;
        }

        public Builder setPrivacyText(String before, String and, String separator, String last, String after) {
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            return this;
        }

        public Builder setCheckBoxHidden(boolean hidden) {
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
