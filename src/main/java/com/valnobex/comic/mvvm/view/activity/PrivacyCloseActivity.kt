/*
 * Takes the four-character privacy password and asks the view model to turn privacy mode off. The
 * result comes back through the `setPrivacyMode` callback. On success it broadcasts events 132 and
 * 135, and a delivered 135 finishes this screen. A wrong password shows a toast.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityPrivacyCloseBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserPrivacyModeViewModelImpl

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacyCloseActivity  : BaseActivity<ActivityPrivacyCloseBinding>(), UserContract.UserPrivacyModeView {
    /**
     * Created on first use, the first tap with a valid-length password; `build(this)` attaches
     * this activity as the view that receives setPrivacyMode and onFail.
     */
    private val viewModel: UserContract.UserPrivacyModeViewModel by lazy {
        ViewModelProvider(this).get(UserPrivacyModeViewModelImpl::class.java)
            .apply { build(this@PrivacyCloseActivity) }
    }
    override val binding by inflater(ActivityPrivacyCloseBinding::inflate)
    override fun init() {
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        binding.tvOpen.setOnClickListener {
            // Only the character count is checked, so "12345" is rejected and any four characters
            // pass.
            if(binding.etPassword.text.toString().length==4){
                // Mode 0 requests turning privacy mode off, checked against the entered password.
                viewModel.setPrivacyMode(0,binding.etPassword.text.toString())
            }else{
                showDefaultToast("请输入四位数的密码")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>){
        when (event.code) {
            // Any delivered code-135 event closes the screen, including the one this activity
            // posts after a successful close.
            135 -> {
                finish()
            }
        }
    }


    override fun setListeners() {

    }

    override fun setPrivacyMode(bean: Bean<Int>) {
        // Responses other than 200, and data other than 1 or 2, produce no feedback.
        if (bean.code==200){
            when(bean.data){
                1->{
                    EventUtils.post(BaseEvent(132, true))
                    EventUtils.post(BaseEvent(135, 0))
                }
                2->{
                    showDefaultToast(getString(R.string.pwd_error))
                }
            }
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Request failures are ignored, leaving the user on the screen with no message.
     */
    override fun onFail(e: Throwable) {
    }
}
