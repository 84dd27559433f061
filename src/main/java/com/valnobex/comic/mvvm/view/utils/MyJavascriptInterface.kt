/*
 * Methods WebView JavaScript can call: skipActivity hands type and ids to SkipUtil.skip, and
 * finish goes back via ActivityUtils.back.
 */
package com.valnobex.comic.mvvm.view.utils

import android.webkit.JavascriptInterface

import com.melvitix.tools.utils.ActivityUtils

class MyJavascriptInterface {
    @JavascriptInterface
    fun skipCustomerService() {

    }

    @JavascriptInterface
    fun skipActivity(type: Int, bookId: String?, chapterId: String?) {
        SkipUtil.skip(type, bookId, chapterId)
    }

    @JavascriptInterface
    fun finish() {
        ActivityUtils.back()
    }
}
