/*
 * Starts the third-party SDKs the app uses: QQ login, AppLog, UMeng statistics, Bugly crash
 * reporting, ShanYanUtil and the GM mediation ad SDK. initAll is the single entry point and runs
 * them in a fixed order. The QQ step also stores a login listener and a Tencent instance in App's
 * shared fields for later use. The listener turns QQ callback results into events posted through
 * EventUtils, so the rest of the app can react to a QQ login without holding a reference to the
 * listener.
 */
package com.valnobex.comic.app.helper

import android.content.Context
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.picker.Picker
import com.bytedance.msdk.api.v2.GMAdConfig
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.bytedance.msdk.api.v2.GMPangleOption
import com.bytedance.msdk.api.v2.GMPrivacyConfig
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SystemUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.App
import com.valnobex.comic.app.event.EventCode
import com.valnobex.comic.app.thirdparty.BaseUiListener
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject

/**
 *  初始化助手类
 */
object InitHelper {
    /**
     * Runs the six setups in sequence on the calling thread, each one finishing its call before
     * the next starts.
     */
    fun initAll(context: Context, app: App) {
        regToQq(context)
        initDF(context, app)
        initUM(context)
        initBugly(context)
        ShanYanUtil.init(context)
        initGMAd(context)
    }

    /**
     * 注册 qq 登录监听
     */
    private fun regToQq(context: Context) {
        App.baseUiListener = object : BaseUiListener() {
            // Only ret 0 leads to an event. A non-empty access_token posts LOGIN_SUCCESS_BY_QQ
            // with the token, and an empty one posts SHARE_SUCCESS with null. Any other ret posts
            // nothing.
            override fun doComplete(jsonObject: JSONObject) {
                try {
                    if (jsonObject.getInt("ret") == 0) {
                        val accessToken = jsonObject.getString("access_token")
                        if (accessToken != "") {
                            EventUtils.post(BaseEvent<String?>(EventCode.LOGIN_SUCCESS_BY_QQ, accessToken))
                        } else {
                            EventUtils.post(BaseEvent<String?>(EventCode.SHARE_SUCCESS, null))
                        }
                    }
                } catch (e: Exception) {
                    // A missing ret or access_token key makes getInt or getString throw
                    // JSONException, which is printed here, so no event is posted.
                    e.printStackTrace()
                }
            }
        }
        App.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context)
    }

    private fun initDF(context: Context, app: App) {
        // The second argument joins the channel and the app name with a hyphen; for example,
        // channel store1 and app name Comic give store1-Comic.
        val appLogConfig = InitConfig("YOUR_APPLOG_APP_ID", SystemUtils.getChannel(context).toString() + "-" + context.resources.getString(R.string.app_name))
        appLogConfig.uriConfig = 0
        // The Picker is built from the same config object before AppLog.init receives it.
        appLogConfig.picker = Picker(app, appLogConfig)
        appLogConfig.isAbEnable = true
        appLogConfig.isAutoStart = true
        appLogConfig.isAutoTrackEnabled = false
        appLogConfig.setLogEnable(false) //调试模式

        AppLog.init(app, appLogConfig)
    }

    private fun initBugly(context: Context) {
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
    }

    private fun initUM(context: Context) {
        UMConfigure.init(
            context,
            "YOUR_UMENG_APP_KEY", SystemUtils.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE,  //设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
            ""
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO) // 页面采集模式为AUTO
    }

    /**
     * 初始化 穿山甲 SDK
     */
    private fun initGMAd(context: Context) {
        // The privacy config below returns false for Android ID, MAC address and phone state
        // access.
        GMMediationAdSdk.initialize(
            context, GMAdConfig.Builder()
                .setAppId("YOUR_GM_APP_ID")
                .setAppName(context.getString(R.string.app_name))
                .setDebug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .setPublisherDid(SystemUtils.getAndroidId(context))
                .setOpenAdnTest(false) //如果出现广告相关的问题时再打开此配置项，上线时请关闭该配置项
                .setPangleOption(GMPangleOption.Builder().setTitleBarTheme(1).build()) //穿山甲
                .setPrivacyConfig(object : GMPrivacyConfig() {
                    override fun isCanUseAndroidId(): Boolean {
                        return false
                    }

                    override fun isCanUseMacAddress(): Boolean {
                        return false
                    }

                    override fun isCanUsePhoneState(): Boolean {
                        return false
                    }
                })
                .build()
        )
    }
}
