/*
 * Wraps AppLog: setHeader passes the first-time value to AppLog as custom header info. abObserver
 * registers a data observer whose callbacks for IDs, remote config and A/B config all have empty
 * bodies, so registering it does nothing beyond adding the observer.
 */
package com.valnobex.comic.mvvm.view.utils

import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import org.json.JSONObject

object ABUtil {
    fun setHeader(firstTime: Long) {
        val header = HashMap<String, Any>()
        // The key is first_time and the value stays the Long that was passed in.
        header["first_time"] = firstTime
        AppLog.setHeaderInfo(header)
    }

    fun abObserver() {
        AppLog.addDataObserver(object : IDataObserver {
            override fun onIdLoaded(deviceId: String?, installId: String?, ssid: String?) {

            }

            override fun onRemoteIdGet(
                idChanged: Boolean,
                deviceId: String?,
                installID: String?,
                ssid: String?,
                clientUdid: String?,
                openUdid: String?,
                googleAid: String?
            ) {

            }

            override fun onRemoteAbConfigGet(abConfigChanged: Boolean, abConfig: JSONObject?) {

            }

            override fun onRemoteConfigGet(configChanged: Boolean, config: JSONObject?) {

            }

            override fun onAbVidsChange(vids: String?, extra: String?) {

            }
        })
    }
}
