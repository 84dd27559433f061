/*
 * Turns connectivity-change broadcasts into one of four status codes and notifies a single
 * listener only when that code differs from the last one seen. The last code lives in the
 * companion object, so every receiver instance shares it. The listener must be set before
 * broadcasts arrive, or the change is recorded without being reported.
 */
package com.melvitix.tools.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo

class NetworkStatusReceiver() : BroadcastReceiver() {
    private var onNetworkStatusListener: OnNetworkStatusListener? = null

    companion object {
        //无网络
        const val NETSTATUS_INAVAILABLE = 0

        //以太网
        const val NETSTATUS_ETHERNET = 1

        //wifi
        const val NETSTATUS_WIFI = 2

        //移动数据
        const val NETSTATUS_MOBILE = 3

        /**
         * Starts at 0, equal to NETSTATUS_INAVAILABLE, so a first broadcast that reports no
         * network triggers no callback.
         */
        var netStatus = 0
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // Checks ethernet first, then wifi, then mobile, and a network that is still
            // connecting counts as connected. With ethernet and wifi both up, the result is
            // NETSTATUS_ETHERNET.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            //以太网
            val ethernet: NetworkInfo? = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_ETHERNET
            )
            //移动数据
            val mobile: NetworkInfo? = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_MOBILE
            )

            //wifi
            val wifi: NetworkInfo? = connectivityManager.getNetworkInfo(
                ConnectivityManager.TYPE_WIFI
            )


            //网络连接状态
            val status =
                if (ethernet != null && (ethernet.isConnected || ethernet.isConnectedOrConnecting)) {//以太网连接
                    NETSTATUS_ETHERNET
                } else if (wifi != null && (wifi.isConnected || wifi.isConnectedOrConnecting)) {//WiFi连接
                    NETSTATUS_WIFI
                } else if (mobile != null && (mobile.isConnected || mobile.isConnectedOrConnecting)) {//运营商的流量
                    NETSTATUS_MOBILE
                } else {
                    NETSTATUS_INAVAILABLE
                }

            //如果和之前的状态相同，就不必回调了
            if (netStatus == status) return

            // Stored before the callback, so a listener that reads netStatus already sees the new
            // code.
            netStatus = status
            if (onNetworkStatusListener != null) onNetworkStatusListener?.onChange(status)

        }
    }

    interface OnNetworkStatusListener {
        fun onChange(status: Int)
    }

    fun setOnNetworkStatusListener(onNetworkStatusListener: OnNetworkStatusListener?) {
        this.onNetworkStatusListener = onNetworkStatusListener
    }

}
