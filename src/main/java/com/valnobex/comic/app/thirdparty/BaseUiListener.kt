/*
 * Adapts the IUiListener callbacks so that subclasses implement only doComplete. Errors and
 * cancellations end in a log line and never reach subclass code.
 */
package com.valnobex.comic.app.thirdparty

import android.util.Log
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import org.json.JSONObject

/**
 * QQ 回调基类：非空的 JSONObject 应答交给 doComplete，空应答、出错和取消只记日志
 */
abstract class BaseUiListener : IUiListener {

    override fun onComplete(response: Any?) {
        // A JSONArray, a String or a JSONObject with no keys all take the log branch, so from here
        // doComplete only gets objects with at least one key.
        if (response is JSONObject && response.length() > 0) {
            doComplete(response)
        } else {
            Log.w(TAG, "QQ empty response: $response")
        }
    }

    abstract fun doComplete(jsonObject: JSONObject)

    override fun onError(e: UiError?) {
        Log.w(TAG, "QQ error: $e")
    }

    override fun onCancel() {
        Log.d(TAG, "QQ cancelled")
    }

    companion object {
        private const val TAG = "BaseUiListener"
    }
}
