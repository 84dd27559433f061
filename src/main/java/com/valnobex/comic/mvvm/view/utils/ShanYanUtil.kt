/*
 * Wraps the one-key login SDK behind a fixed call order: init, then getPhoneInfo, then
 * openLoginAuth. Each step's asynchronous callback sets a shared flag, isInit or isReady, and only
 * code 1022 sets it. openLoginAuth rebuilds the auth page's UI config through initView, opens the
 * page and reads the login result. On code 1000 it extracts a token and posts it as event 104. If
 * the page cannot be used, or it fails to open, it sends the user to LoginSmsActivity instead, and
 * the custom views offer QQ, password and SMS login.
 */
package com.valnobex.comic.mvvm.view.utils

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bytedance.applog.tracker.Tracker
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.SizeUtils.px
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.LayoutShanyanBinding
import com.valnobex.comic.databinding.LayoutShanyanThirdPartyBinding
import com.valnobex.comic.mvvm.view.activity.LoginPasswordActivity
import com.valnobex.comic.mvvm.view.activity.LoginSmsActivity
import com.valnobex.comic.mvvm.view.activity.QQEntryActivity

object ShanYanUtil {

    /**
     * Set only from init's callback, and nothing here clears it, so getPhoneInfo stays a no-op
     * until that callback has reported 1022.
     */
    private var isInit = false
    /**
     * Gates openLoginAuth. Until getPhoneInfo's callback reports 1022, every openLoginAuth call
     * goes straight to the SMS login screen.
     */
    private var isReady = false
    /**
     * lateinit and rebuilt by initView on every openLoginAuth, so each auth page gets views
     * inflated from the activity passed in. Reading it before the first openLoginAuth would throw.
     */
    private lateinit var builder: ShanYanUIConfig.Builder

    /**
     * The result arrives asynchronously. Only code 1022 changes state, and any other code is
     * ignored without a retry.
     */
    fun init(context: Context) {
        // 一键登录初始化
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID") { code, result ->
            if (code == 1022) {
                isInit = true
            }
        }
    }

    /**
     * Has to run after init's callback; an earlier call silently does nothing and must be
     * repeated.
     */
    fun getPhoneInfo() {
        if (isInit) {
            OneKeyLoginManager.getInstance().getPhoneInfo { code, result ->
                if (code == 1022) {
                    isReady = true
                }
            }
        }
    }

    fun openLoginAuth(activity: FragmentActivity?) {
        // A null activity takes the same fallback as an unready SDK.
        if (isReady && activity != null) {
            initView(activity)
            // The freshly built config is applied just before opening, so it holds views built for
            // this activity.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(builder.build(), null)
            // The first lambda gets the result of opening the auth page, and the second gets the
            // result of the login action on it.
            OneKeyLoginManager.getInstance()
                .openLoginAuth(false,
                    { code, result ->
                        if (code != 1000 && code != 1031) {
                            ActivityUtils.getCurrentActivity()
                                ?.run { startActivity(Intent(this, LoginSmsActivity::class.java)) }
                        }
                    }) { code, result ->
                    if (code == 1000) {
                        // The result is parsed as a JSON object of strings and its "token" field
                        // is read. A parse failure only prints the stack trace, and a missing map
                        // or token leaves this null, so no event is posted.
                        var tokenStr: String? = null
                        result?.runCatching {
                            Gson().fromJson<Map<String, String>?>(this, object : TypeToken<Map<String, String>>(){}.type)
                        }?.onSuccess {
                            tokenStr = it?.get("token")
                        }?.onFailure {
                            it.printStackTrace()
                        }
                        tokenStr?.run {
                            // Event 104 carries the raw token string to subscribers.
                            EventUtils.post(BaseEvent(104, this))
                        }
                    } else {
                        // A non-1000 login result shows the toast only when no user is stored.
                        if (Constant.user == null) {
                            NotificationToast.show(activity, activity.resources.getString(R.string.host_you_not_login))
                        }
                    }
                }
        } else {
            // Uses the activity ActivityUtils reports as current, because the passed activity may
            // be null here.
            ActivityUtils.getCurrentActivity()
                ?.run { startActivity(Intent(this, LoginSmsActivity::class.java)) }
        }
    }

    private fun initView(activity: FragmentActivity) {
        builder = ShanYanUIConfig.Builder()
        builder.apply {
            setNavText("")//页面顶部导航栏标题
            setNumberSize(31)//号码栏字体大小(sp)
            setLogBtnImgPath(ContextCompat.getDrawable(activity, R.drawable.bg_button_blue_428eff_25))//登录按钮图片
            setLogBtnTextColor(ContextCompat.getColor(activity, R.color.white))//登录按钮文字颜色
            setLogBtnTextSize(16)//登录按钮文字大小
            setLogBtnTextBold(true)//登录按钮文字是否加粗
            // The button width is the value from SizeUtils.px2dip for the screen width, minus 34,
            // truncated to Int.
            setLogBtnWidth((SizeUtils.px2dip(activity, activity.resources.displayMetrics.widthPixels) - 34).toInt())//登录按钮的宽(dp)
            setLogBtnHeight(46)//登录按钮的高(dp)

            // 自定义View
            run {
                addCustomView(TextView(activity).apply {
                    layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        leftMargin = 17f.px.toInt()
                        topMargin = 88
                    }
                    text = activity.getString(R.string.login_or_register)
                    setTextColor(ContextCompat.getColor(activity, R.color.text_3))
                    textSize = 21f
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }, false, false, null)
            }
            run {
                addCustomView(LayoutShanyanBinding.inflate(LayoutInflater.from(activity)).apply {
                    root.layoutParams = RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Placed 270 (converted with .px) below the top, and its tvOther link
                        // opens SMS login.
                        topMargin = 270f.px.toInt()
                    }
                    // The click is recorded with Tracker before navigating.
                    tvOther.setOnClickListener { view ->
                        Tracker.onClick(view)
                        ActivityUtils.getCurrentActivity()
                            ?.run { startActivity(Intent(this, LoginSmsActivity::class.java)) }
                    }
                }.root, false, false, null)
            }
            run {
                addCustomView(
                    LayoutShanyanThirdPartyBinding.inflate(LayoutInflater.from(activity)).apply {
                        root.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Anchored to the bottom with a converted 90 margin, independent of
                            // the top-positioned views.
                            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                            bottomMargin = 90f.px.toInt()
                        }
                        llLoginQq.setOnClickListener { view ->
                            Tracker.onClick(view)
                            // Starts from whichever activity ActivityUtils reports as current,
                            // which may be the SDK's auth page.
                            ActivityUtils.getCurrentActivity()?.run {
                                startActivity(
                                    Intent(this, QQEntryActivity::class.java)
                                )
                            }
                        }
                        llLoginPassword.setOnClickListener { view ->
                            Tracker.onClick(view)
                            ActivityUtils.getCurrentActivity()?.run {
                                startActivity(
                                    Intent(
                                        this,
                                        LoginPasswordActivity::class.java
                                    )
                                )
                            }
                        }
                    }.root,
                    false,
                    false,
                    null
                )
            }
            setAppPrivacyOne(activity.getString(R.string.user_agreement), Constant.urlUser)//协议1名称及地址
            setAppPrivacyTwo(activity.getString(R.string.privacy_policy), Constant.urlPrivacy)//协议2名称及地址
            setAppPrivacyColor(
                ContextCompat.getColor(
                    activity,
                    R.color.text_9
                ), ContextCompat.getColor(activity, R.color._428EFF)
            )//隐私条款文字颜色,协议文字颜色
            setPrivacyText(
                activity.resources.getString(R.string.shanyan_tips),
                "和","、", "", activity.resources.getString(R.string.authorize_shanyan)
            )//条款前后文字

            setPrivacySmhHidden(false)
            setCheckBoxHidden(true)
        }
    }

    /**
     * None of openLoginAuth's callbacks close the auth page, so callers use this to dismiss it.
     */
    fun finishAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

}
