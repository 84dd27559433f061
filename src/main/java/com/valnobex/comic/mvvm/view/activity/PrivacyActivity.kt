/*
 * Shows the privacy-mode page and sends the user to the screen that turns the mode on or off. The
 * shared user-info stream drives `status`, and `initStatus` relabels the page from it. The "Open"
 * button reads `status` to choose between the set-password and close screens. Users who are not
 * VIP get a dialog that leads to the VIP page, carrying the `form` extra read at start-up.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.dialog
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityPrivacyBinding
import com.valnobex.comic.databinding.DialogTitleOneButtonBinding
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.SkipUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyActivity  : BaseActivity<ActivityPrivacyBinding>(){
    override val binding by inflate(ActivityPrivacyBinding::inflate)
    /**
     * Comes from the optional "form" extra and is passed on to SkipUtil when the user accepts the
     * VIP dialog, so it may be null there.
     */
    var payForm:String?=null
    private var userInfo: UserInfo?=null
    /**
     * True only while the observed user has privacyMode == 1 (null info or 0 give false), and
     * stays false until the observer first applies user info.
     */
    private var status=false
    override fun init() {
       Constant.userInfo.observe(this){
           // Skips updates that UserUtils does not count as a change, so the labels are rebuilt
           // only when the user data differs.
           if(UserUtils.userInfoIsChange(userInfo,it.data)){
               userInfo=it.data
               status=userInfo?.privacyMode==1
               initStatus()
           }
       }
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        intent.extras?.let {
            payForm = it.getString("form")
            // A missing or empty tag is not logged.
            if (!payForm.isNullOrEmpty()) {
                DFUtil.pageShowV2(payForm!!)
            }
        }
        // Only the text inside the parentheses is tinted with R.color.FC624E; the brackets keep
        // the default colour.
        binding.tip2.text = "(仅提供给会员用户使用)".toSpannableString(
            "仅提供给会员用户使用",
            color = ContextCompat.getColor(getActivity(), R.color.FC624E)
        )
    }
    override fun setListeners() {
        // Sets the same back listener as init does; the later assignment replaces the earlier one.
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        binding.tvOpen.setOnClickListener {
            if (UserUtils.isVip()) {
                if (!status) {
                    // The screen is started from ActivityUtils.getCurrentActivity(), so nothing
                    // opens if that returns null.
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it,PrivacySetPasswordActivity::class.java)) }
                } else {
                    ActivityUtils.getCurrentActivity()?.let { it.startActivity(Intent(it,PrivacyCloseActivity::class.java)) }
                }
            } else {
                val dialog = dialog(DialogTitleOneButtonBinding::inflate)
                dialog.onBinding {
                    it.title.text = "隐私模式仅对会员用户开放"
                    it.tvBt.text = "立即开通会员"
                    it.tvBt.setOnClickListener {
                        SkipUtil.skipVipActivity(payForm)
                        dialog.dismiss()
                    }
                    // Logs that the VIP prompt was shown whenever the dialog's binding is set up.
                    DFUtil.pageShowV2("vipPrivacyPop")
                }.show(supportFragmentManager)
            }
        }
    }

    private fun initStatus() {
        binding.title.text = if(status) "已开启" else "会员专享 隐私模式"
        binding.tvOpen.text =  getString(if (status) R.string.privacy_close else R.string.privacy_open)
    }

    /**
     * Reacts only to code 135 with data 1; PrivacyCloseActivity posts 135 with data 0, which this
     * handler ignores.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>){
        when (event.code) {
            135 -> {
                if (event.data==1) {
                    DFUtil.pageShowV2("privacyTurnOn")
                }
            }
        }
    }

    override fun onClick(v: View?) {
    }

}
