/*
 * A launch screen that moves on only once two things are true: the remote config request has
 * finished, whether it succeeded or failed, and the user has given consent. init starts the config
 * request. The view model then calls back getConfig or onFail, and each of those sets
 * configIsOver. Consent is checked on the first window-focus change: a stored "firstInstall" value
 * means the user already agreed, otherwise the agreement dialog is shown. Both paths call
 * openNext, so whichever finishes last opens SplashRotationActivity and closes this screen.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.melvitix.tools.base.BaseExtension.append
import com.melvitix.tools.base.BaseExtension.load
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.BaseLauncherActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.App
import com.valnobex.comic.app.helper.InitHelper
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.mvvm.contract.ConfigContract
import com.valnobex.comic.mvvm.model.bean.Config
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.LocalUtil
import com.valnobex.comic.mvvm.viewmodel.ConfigConfigViewModelImpl
import com.ta.utdid2.device.UTDevice

class LauncherActivity : BaseLauncherActivity() , ConfigContract.ConfigConfigView{

    /**
     * Set by both getConfig and onFail, so a failed request still lets the launch continue.
     */
    private var configIsOver = false
    private var agree = false
    /**
     * Set after every focus change, so the consent check below runs at most once.
     */
    private var isResume = false

    /**
     * Created on first access, which is the getConfig call in init, and bound to this activity as
     * its view.
     */
    private val configViewModel: ConfigConfigViewModelImpl by lazy {
        ViewModelProvider(this)[ConfigConfigViewModelImpl::class.java].apply {
            build(this@LauncherActivity)
        }
    }

    private val getConfigViewModel get() = configViewModel

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus){
            if (isResume == false){
                // A missing key is read as 0, the same as never having agreed.
                val first = SharedPreferencesUtils.get<Long>("firstInstall") ?: 0L
                if (first == 0L){
                    agreementDialog()
                }else{
                    agree = true
                    initSDK()
                    openNext()
                }
            }
        }
        isResume = true
    }

    /**
     * 页面初始化
     */
    override fun init() {
        getConfigViewModel.getConfig()
        DFUtil.pageShow("launcherShow")
    }


    /**
     * 继续下一页
     */
    private fun openNext(){
        // Both flags are needed. For example, if config arrives first, this does nothing; the
        // later "我同意" click calls openNext again and navigation goes ahead.
        if (configIsOver && agree){
            // The intent is started from ActivityUtils' current activity; if that is null, nothing
            // is started, but finish still runs.
            ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(
                    Intent(it,
                        SplashRotationActivity::class.java
                    )
                )
            }
            finish()
        }
    }


    // 屏蔽返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only a back press with no repeats is consumed; repeat events from a held key go to
        // super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            true
        } else super.onKeyDown(keyCode, event);
    }

    private fun agreementDialog(){
        //须知弹框
        val dialog = dialog(DialogSubtitleTwoButtonBinding::inflate)
        dialog.onBinding {
                binding->
                binding.title.text = "欢迎使用"+getString(R.string.app_name)
                binding.title.gravity = Gravity.CENTER
                val msg = "我们非常重视您的隐私保护和个人信息保护，依据最新的法律，在您使用 ${getString(R.string.app_name)} App前，请认真阅读并充分理解以下条款："+
                        "《用户协议》及《隐私政策》如同意以上条款，请点击同意开始接受我们的服务。"

                "$msg".toSpannableString("《用户协议》",0,false,ContextCompat.getColor(activity,R.color._8EE4FA)){
                        val bundle = Bundle()
                        bundle.putString("title","用户协议")
                        bundle.putString("url",Constant.urlUser)
                        ActivityUtils.getCurrentActivity()?.let { current -> current.startActivity(Intent(current,WebViewActivity::class.java).also { it.putExtras(bundle) }) }
                    }.append("《隐私政策》",0,false,ContextCompat.getColor(activity,R.color._8EE4FA)){
                        val bundle = Bundle()
                        bundle.putString("title","隐私政策")
                        bundle.putString("url",Constant.urlPrivacy)
                        ActivityUtils.getCurrentActivity()?.let { current -> current.startActivity(Intent(current,WebViewActivity::class.java).also { it.putExtras(bundle) }) }
                    }.load(binding.tvSubTitle)
                binding.tvLeft.text = "不同意"
                binding.tvRight.text = "我同意"
                binding.tvRight.setOnClickListener {
                    // The SDK is initialised before the timestamp is stored and openNext runs, so
                    // the device id is set before the next screen opens.
                    agree = true
                    initSDK()
                    // The stored timestamp makes later launches skip this dialog.
                    SharedPreferencesUtils.put("firstInstall",System.currentTimeMillis())
                    openNext()
                    dialog.dismiss()
                }
                binding.tvLeft.setOnClickListener {
                    // Declining closes every activity that ActivityUtils tracks.
                    ActivityUtils.closeAll()
                    dialog.dismiss()
                }
            }
            .show(supportFragmentManager)
    }

    private fun initSDK(){
        InitHelper.initAll(activity,App.application)
        // The device id is read after InitHelper has set up the SDKs.
        Constant.deviceId = UTDevice.getUtdid(activity)
    }

    override fun getConfig(bean: Bean<Config>) {
        configIsOver = true
        // Any other code, or null data, leaves the earlier config in place; the launch still goes
        // on through openNext.
        if (bean.code == 200 && bean.data != null){
            SharedPreferencesUtils.put("config",bean.data!!)
            Constant.config = bean.data!!
            LocalUtil.initConfig{}
        }
        openNext()
    }

    /**
     * A failed request counts as finished, so the app still moves on once consent is given.
     */
    override fun onFail(e: Throwable) {
        configIsOver = true
        openNext()
    }

}
