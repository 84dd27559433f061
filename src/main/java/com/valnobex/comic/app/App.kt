/*
 * Application entry that sets up the main process. It adds a fixed set of request headers to the
 * shared OkHttp client, opens the database, registers the refresh header and counts started
 * activities. That count shows when the app goes to the background, and the time is then saved to
 * shared preferences. When the app returns after a long absence, the splash screen is relaunched
 * and the interstitial-shown flags are cleared. Secondary processes stop after storing the
 * application reference.
 */
package com.valnobex.comic.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.BaseApplication
import com.melvitix.tools.base.LoginInterceptor
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.AppUtils
import com.melvitix.tools.utils.Md5Utils
import com.melvitix.tools.utils.RetrofitUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.SystemUtils
import com.melvitix.tools.widget.nestedscrolling.DefaultSpringRefreshView
import com.melvitix.tools.widget.nestedscrolling.SpringConst
import com.valnobex.comic.R
import com.valnobex.comic.app.thirdparty.BaseUiListener
import com.valnobex.comic.constant.AdConstant
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.RequestHeader
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.SplashRotationActivity
import com.valnobex.comic.mvvm.view.utils.AsciiUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import okhttp3.OkHttpClient
import java.net.URLEncoder

class App : BaseApplication() {

    /**
     * Started activities minus stopped ones; 0 means no activity is visible.
     */
    private var activityCount: Int = 0
    private lateinit var context: Context

    companion object {
        /**
         * Set at the start of init, before the process check, so it is available in every process.
         */
        lateinit var application: App
        var tencent: Tencent? = null
        var baseUiListener: BaseUiListener? = null

        /**
         * Creates the WX API object for appId with signature checking on, and registers the app id
         * before returning it.
         */
        fun getRegToWx(constant: Context, appId: String): IWXAPI {
            val api = WXAPIFactory.createWXAPI(constant, appId, true)
            api.registerApp(appId)
            return api
        }
    }

    override fun init() {
        context = this
        application = this
        // Only the process whose name equals the package name goes on. An empty process name
        // counts as the main process.
        if (handleMultipleInit()) return
        initHeader()
        DatabaseManager.initDB(context)
        // Hands SpringConst a factory, so refresh headers are built as DefaultSpringRefreshView.
        SpringConst.setRefreshViewCreator { context -> DefaultSpringRefreshView(context) }
        registerActivityLifecycle()
    }

    private fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

            }

            override fun onActivityStarted(activity: Activity) {
                // Runs only on the switch from background to foreground, before the count goes up.
                if (activityCount == 0) {
                    val string = SharedPreferencesUtils.sharedPreferences.getString("SplashActivity", "")
                    var saved: Long? = null
                    if (string != null) {
                        try {
                            // The stored time is parsed as a JSON long. A missing or unreadable
                            // value leaves time at 0, which always counts as more than 15 s ago.
                            saved = Gson().fromJson<Long>(string, object : TypeToken<Long>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val time: Long = saved ?: 0L
                    // 回到前台超过15秒，重新展示开屏页
                    val cold =
                        ActivityUtils.exist(MainActivity::class.java)
                                && activity !is SplashRotationActivity
                                && System.currentTimeMillis() - time > 15_000
                    // This requires ActivityUtils.exist for MainActivity and skips a starting
                    // SplashRotationActivity. Leaving at t and returning at t + 20 000 ms gives 20
                    // 000 > 15 000, so the splash is shown.
                    if (cold) {
                        // mapValues builds a new map first, so every flag is set to false without
                        // changing the map while iterating over it.
                        AdConstant.interstitialShownMap
                            .mapValues { (_, _) -> false }
                            .forEach { (key, value) ->
                                AdConstant.interstitialShownMap[key] = value
                            }
                        // The splash is started from whichever activity ActivityUtils reports as
                        // current. If there is none, nothing is shown.
                        ActivityUtils.getCurrentActivity()?.let {
                            val intent =
                                Intent(it, SplashRotationActivity::class.java)
                            it.startActivity(intent)
                        }
                    }
                }
                activityCount++
            }

            override fun onActivityResumed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // When the last started activity stops, the app has gone to the background, and
                // that moment is saved for the check in onActivityStarted.
                activityCount--
                if (activityCount == 0) {
                    SharedPreferencesUtils.put("SplashActivity", System.currentTimeMillis())
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })
    }

    private fun handleMultipleInit(): Boolean {
        val processName = AppUtils.getProcessName(this)
        return !TextUtils.isEmpty(processName) && packageName != processName
    }

    /**
     * 初始化请求头
     */
    private fun initHeader() {
        // Device and app fields are read once here. deviceId, token, casualToken, city and prov
        // are read from Constant inside the interceptor, so each request sends their values at
        // that moment.
        val header = RequestHeader()
        header.applicationId = "com.valnobex.comic"
        header.versionName = "1.0"
        header.versionCode = 1
        header.brand = SystemUtils.brand
        header.model = SystemUtils.model
        header.release = SystemUtils.release
        header.channel = SystemUtils.getChannel(context)
        header.os = "Android"
        header.casualToken = Constant.casualToken
        // The md5 header is the MD5 of the channel string followed by the app name.
        val md5 = Md5Utils.toMD5(SystemUtils.getChannel(context).toString() + context.getString(R.string.app_name))
        header.md5 = md5
        // OkHttp rejects non-ASCII header values, so the app name goes through AsciiUtils and city
        // and prov are URL-encoded as UTF-8.
        header.appName = AsciiUtils.stringToAscii(context.getString(R.string.app_name))
        RetrofitUtils.setClient {
            // Every request made through this client gets the headers below. addHeader appends
            // rather than replaces, so a name the caller already set appears twice.
            OkHttpClient.Builder()
                .addInterceptor(LoginInterceptor.mLoggingInterceptor)
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            // 包名
                            .addHeader("applicationId","${header.applicationId}")
                            // versionCode
                            .addHeader("versionCode","${header.versionCode}")
                            // versionName
                            .addHeader("versionName","${header.versionName}")
                            // 设备id
                            .addHeader("deviceId",Constant.deviceId)
                            // 手机品牌
                            .addHeader("brand","${header.brand}")
                            // 手机型号
                            .addHeader("model","${header.model}")
                            // 系统版本
                            .addHeader("release","${header.release}")
                            // 渠道名称
                            .addHeader("channel","${header.channel}")
                            // 操作系统 Android iOS
                            .addHeader("os","${header.os}")
                            // 渠道名称加应用名称 MD5
                            .addHeader("md5","${header.md5}")
                            // 登陆后返回的token
                            .addHeader("token",Constant.token)
                            // 应用名称 ASCII
                            .addHeader("appName","${header.appName}")
                            .addHeader("casualToken","${Constant.casualToken}")
                            // 城市
                            .addHeader("city", URLEncoder.encode("${Constant.city}","UTF-8"))
                            // 省份
                            .addHeader("prov", URLEncoder.encode("${Constant.prov}","UTF-8"))
                            .build()
                    )
                }.build()
        }
    }
}
