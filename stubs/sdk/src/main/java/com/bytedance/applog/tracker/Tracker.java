/*
 * Stand-in for the ByteDance AppLog analytics SDK (com.bytedance.applog), written for this
 * project. The SDK's auto-tracking hooks: they record nothing and are safe to call. loadUrl still
 * loads the page, as the hook it stands for does.
 */
package com.bytedance.applog.tracker;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class Tracker {
    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onFocusChange(View view, boolean hasFocus) {
    }

    public static void loadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    public static void onProgressChanged(WebChromeClient client, WebView webView, int progress) {
    }

    /** The fragment hooks take any fragment type. */
    public static void onResume(Object fragment) {
    }

    public static void onPause(Object fragment) {
    }

    public static void onHiddenChanged(Object fragment, boolean hidden) {
    }

    public static void setUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }
}
