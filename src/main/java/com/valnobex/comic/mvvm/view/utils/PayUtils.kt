/*
 * Starts payment flows for several providers from one FragmentActivity. Most entry points take a
 * server string, run it through Base64Util.decodeSaltToString and pass the result to a provider.
 * The providers are the WeChat SDK, Alipay's PayTask, the chinaums UnifyPayPlugin and an in-app
 * WebViewActivity. openLittleApp instead builds a WeChat mini-program request from its arguments.
 * For Alipay and the chinaums plugin, success is broadcast as a BaseEvent through EventUtils,
 * while cancel and failure show a NotificationToast.
 */
package com.valnobex.comic.mvvm.view.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.alipay.sdk.app.PayTask
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.Md5Utils
import com.melvitix.tools.utils.SystemUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.App
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.view.activity.WebViewActivity
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ut.device.UTDevice

import java.util.HashMap

class PayUtils(private val activity: FragmentActivity) {
    /**
     * 微信支付
     */
    fun payByWx(info: String?) {
        // info must be non-null: the !! throws NullPointerException otherwise. The same
        // precondition holds in payByAli, payQMFWx and H5Pay.
        val wxInfo = Base64Util.decodeSaltToString(info!!)
        val map = BaseExtension.run { wxInfo.asEntity<Map<String, String>>() }
        // A null parse result skips the whole request.
        if (map != null) {
            val req = PayReq()
            req.appId = map["appid"]
            req.partnerId = map["partnerid"]
            req.prepayId = map["prepayid"]
            req.packageValue = map["package"]
            req.nonceStr = map["noncestr"]
            req.timeStamp = map["timestamp"]
            req.sign = map["sign"]
            Constant.wxAppPayID = map["appid"].toString()
            // The request is sent only when appid is present, through the API that App.getRegToWx
            // returns for that id.
            map["appid"]?.let { App.getRegToWx(activity,it).sendReq(req) }
        }
    }

    /**
     * 支付宝支付
     */
    fun payByAli(info: String?) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and UI work below
        // returns through runOnUiThread.
        object : Thread() {
            override fun run() {
                val alipayOnly = PayTask(activity)
                val result = alipayOnly.payV2(Base64Util.decodeSaltToString(info!!), true)
                // Only listed statuses act: 9000 posts BaseEvent(110, 3), 6001 shows the cancel
                // text and five others show the error text. Any other status does nothing.
                when (result["resultStatus"]) {
                    "9000" -> EventUtils.post(BaseEvent(110, 3))
                    "6001" -> activity.runOnUiThread {
                        NotificationToast.show(
                            activity,
                            activity.resources.getString(R.string.pay_cancel)
                        )
                    }
                    "6004",
                    "8000",
                    "4000",
                    "5000",
                    "6002" -> activity.runOnUiThread {
                        NotificationToast.show(
                            activity,
                            activity.resources.getString(R.string.pay_error)
                        )
                    }
                }
            }
        }.start()
    }

    /**
     * 全民付微信支付
     */
    fun payQMFWx(info: String?) {
        val wxInfo = Base64Util.decodeSaltToString(info!!)
        val request = UnifyPayRequest()
        request.payChannel = "01"
        request.payData = wxInfo
        val plugin = UnifyPayPlugin.getInstance(activity)
        plugin.sendPayRequest(request)
        // 0000 posts BaseEvent(110, 2) and 1000 shows the cancel text. Anything else shows the
        // error text with the code appended; for example, code 2001 gives pay_error followed by
        // 2001.
        plugin.setListener { resultCode, resultInfo ->
            if ("1000" == resultCode) {
                NotificationToast.show(
                    activity,
                    activity.resources.getString(R.string.pay_cancel)
                )
            } else if ("0000" == resultCode) {
                EventUtils.post(BaseEvent(110, 2))
            } else {
                NotificationToast.show(
                    activity,
                    activity.resources.getString(R.string.pay_error) + resultCode
                )
            }
        }
        // WeChat is brought to the foreground right after the request is sent.
        openWx()
    }

    /**
     * Launches WeChat's launcher activity explicitly by package and class; FLAG_ACTIVITY_NEW_TASK
     * lets it start its own task.
     */
    private fun openWx() {
        val intent = Intent()
        val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.component = componentName
        activity.startActivity(intent)
    }

    /**
     * H5支付
     */
    fun H5Pay(info: String?) {
        val h5Info = Base64Util.decodeSaltToString(info!!)
        // A null parse result opens nothing.
        val map = BaseExtension.run { h5Info.asEntity<Map<String, String>>() }
        if (map != null) {
            val url = map["payUrl"]
            val referer = map["referer"]
            val bundle = Bundle()
            bundle.putString("title", activity.getString(R.string.paying))
            bundle.putString("url", url)
            // The Referer header is added only when non-empty, as a serializable HashMap under
            // "headers".
            if (!referer.isNullOrEmpty()) {
                val headers = HashMap<String, String>()
                headers["Referer"] = referer
                bundle.putSerializable("headers", headers)
            }

            // Starts from the current foreground activity, not the constructor's activity; if
            // there is none, nothing opens.
            ActivityUtils.getCurrentActivity()?.let {
                val intent = Intent(it, WebViewActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    /**
     * 拉起小程序支付
     */
    fun openLittleApp(id: String, payType: String, miniId: String?, path: String?) {
        // 1.支付api
        val wxAPI = WXAPIFactory.createWXAPI(activity, Constant.wxAppID)
        // The mini-program path carries id, access token, pay type, device, brand, model, channel
        // and app name as query parameters. md5 hashes channel followed by app name; for example,
        // channel X and name Y hash "XY".
        val req = WXLaunchMiniProgram.Req()
        // Device id from UTDevice, sent in the path as deviceId.
        val uuid = UTDevice.getUtdid(activity)
        // 2.填写小程序id
        req.userName = miniId
        // 3.填写path，格式类似于：path/to/page
        req.path =
            "$path?id=$id&token=${Constant.user?.access_token}&pay_type=$payType&deviceId=$uuid" +
                    "&os=Android&applicationid=com.valnobex.comic&versioncode=1&brand=${SystemUtils.brand}&model=${SystemUtils.model}" +
                    "&channel=${SystemUtils.getChannel(activity)}&md5=${Md5Utils.toMD5(SystemUtils.getChannel(activity) + activity.resources.getString(R.string.app_name))}&appname=${activity.resources.getString(R.string.app_name)}"
        // 4.填写类型，正式环境为0
        req.miniprogramType = 0
        // 5.发送请求
        wxAPI.sendReq(req)
    }
}
