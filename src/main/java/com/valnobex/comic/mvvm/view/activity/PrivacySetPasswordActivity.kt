/*
 * Collects a new password twice for privacy mode, submits it through the view model and reacts to
 * the result. Two text watchers copy each input field into the password and verifyPassword fields,
 * and the open button checks them before calling setPrivacyMode on the view model. The reply comes
 * back through this activity's setPrivacyMode callback, which on success posts events 132 and 135,
 * and onEvent finishes the screen when code 135 arrives.
 */
package com.valnobex.comic.mvvm.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.valnobex.comic.databinding.ActivityPrivacySetPasseordBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserPrivacyModeViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivacySetPasswordActivity : BaseActivity<ActivityPrivacySetPasseordBinding>(), UserContract.UserPrivacyModeView {
    override val binding: ActivityPrivacySetPasseordBinding by inflater(ActivityPrivacySetPasseordBinding::inflate)

    /**
     * Lazy, so the view model is first built when the open button is tapped, and this activity is
     * passed to build at that moment.
     */
    private val viewModel: UserContract.UserPrivacyModeViewModel by lazy {
        ViewModelProvider(this)[UserPrivacyModeViewModelImpl::class.java].apply { build(this@PrivacySetPasswordActivity) }
    }


    override fun init() {
        binding.ivIncludeTitleBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps password equal to the field's current text after every edit, so the click
                // handler reads this copy rather than the view.
                password = s.toString()
            }

        })
        binding.etVerifyPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                verifyPassword = s.toString()
            }

        })
        binding.tvOpen.setOnClickListener {
            Tracker.onClick(it)
            if (password.length < 4 && verifyPassword.length < 4) {
                showDefaultToast("密码至少为4位")
                return@setOnClickListener
            } else {
                // Matching entries send 1 together with the password; different entries only show
                // a toast, and nothing is sent.
                if (password == verifyPassword) viewModel.setPrivacyMode(1, password)
                else showDefaultToast("两次输入不一致")
            }
        }
    }

    /**
     * Both start empty and stay in step with their fields through the watchers registered in init.
     */
    private var password = ""
    private var verifyPassword = ""

    override fun setListeners() {

    }

    override fun onClick(v: View?) {
    }


    override fun onFail(e: Throwable) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        // Every other code is ignored; 135 is also the code that setPrivacyMode posts on success.
        if (event.code == 135) finish()
    }

    override fun setPrivacyMode(bean: Bean<Int>) {
        // The success branch needs both code 200 and data equal to 1, the value sent from the
        // click handler; any other outcome shows the server's message.
        if (bean.code == 200) {
            if (bean.data == 1) {
                showDefaultToast("隐私模式已开启")
                EventUtils.post(BaseEvent(132, true))
                EventUtils.post(BaseEvent(135, 1))
            } else {
                showDefaultToast(bean.message)
            }
        } else {
            showDefaultToast(bean.message)
        }
    }


}
