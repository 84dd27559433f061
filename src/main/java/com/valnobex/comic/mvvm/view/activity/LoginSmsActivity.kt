/*
 * SMS-code login screen: a phone field, a send-code button, a code field and a login button, plus
 * links to QQ login, password login and two agreement pages. Send-code checks the phone against
 * phoneRegex, asks verifyViewModel for a code and runs a countdown on the button, while login
 * passes phone and code to viewModel.verifyLogin. Results come back through the UserVerifyView and
 * UserLoginView callbacks at the end. A BaseEvent with code 103 closes the screen, and QQ login
 * results arriving in onActivityResult are forwarded to the Tencent SDK.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.append
import com.melvitix.tools.base.BaseExtension.load
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.App
import com.valnobex.comic.app.enums.VerifyCode
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityLoginSmsBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserLoginViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserVerifyViewModelImpl
import com.tencent.connect.common.Constants
import com.tencent.tauth.Tencent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginSmsActivity : BaseActivity<ActivityLoginSmsBinding>(),
    UserContract.UserVerifyView,
    UserContract.UserLoginView {

    override val binding: ActivityLoginSmsBinding by inflater(ActivityLoginSmsBinding::inflate)
    /**
     * Created on first use, then build is given this activity, which also acts as the contract's
     * view for results.
     */
    private val viewModel: UserContract.UserLoginViewModel by lazy {
        ViewModelProvider(this).get(UserLoginViewModelImpl::class.java).apply { build(this@LoginSmsActivity) }
    }
    private val verifyViewModel: UserContract.UserVerifyViewModel by lazy {
        ViewModelProvider(this).get(UserVerifyViewModelImpl::class.java).apply { build(this@LoginSmsActivity) }
    }

    /**
     * Accepts exactly 11 digits starting with 1, so "13800000000" passes and "1380000000" (10
     * digits) fails.
     */
    private val phoneRegex = """^1[0-9]{10}$""".toRegex()
    /**
     * Countdown seconds left; startCountDown decrements it and restores 60 when done.
     */
    private var duration = 60

    override fun init() {
        DFUtil.pageShowV3("pageLoginShow", "verifyCode")
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        binding.tvSendCode.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.tvQqLogin.setOnClickListener(this)
        binding.tvPhoneLogin.setOnClickListener(this)
        // The clear button is shown only while the phone field holds text.
        binding.etPhone.doAfterTextChanged {
            binding.tvClear.isVisible = it.toString().isNotEmpty()
        }
        // Both links get white text, and each opens WebViewActivity with a title and url in the
        // extras.
        val spanableClick = "注册登录即表示同意 用户协议 和 隐私政策".toSpannableString(
            "用户协议", onClick = {
                val bundle = Bundle().apply {
                    putString("title", getString(R.string.user_agreement))
                    putString("url", Constant.urlUser)
                }
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, WebViewActivity::class.java).apply { putExtras(bundle) })
                }
            }, color = ContextCompat.getColor(activity, R.color.white)
        ).append("隐私政策", onClick = {
            val bundle = Bundle().apply {
                putString("title", getString(R.string.privacy_policy))
                putString("url", Constant.urlPrivacy)
            }
            ActivityUtils.currentActivity?.let {
                it.startActivity(Intent(it, WebViewActivity::class.java).apply { putExtras(bundle) })
            }
        }, color = ContextCompat.getColor(activity, R.color.white))

        spanableClick.load(binding.agreement)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_clear -> {
                binding.etPhone.setText("")
            }
            R.id.tv_send_code -> {
                val phone = binding.etPhone.text.toString()
                when {
                    phone.matches(phoneRegex) -> {
                        // The button's text colour changes once a valid number is submitted.
                        binding.tvSendCode.setTextColor(
                            ContextCompat.getColor(
                                activity,
                                R.color._8EE4FA
                            )
                        )

                        verifyViewModel.getVerifyCode(
                            phone,
                            VerifyCode.NORMAL.value()
                        )
                        startCountDown()
                        with(ViewUtils) { binding.tvSendCode.delay(60000L) }
                    }
                    else -> showDefaultToast("请输入正确的手机号")
                }
            }
            R.id.tv_login -> {
                val phone = binding.etPhone.text.toString()
                val code = binding.etVerifyCode.text.toString()
                // The code needs at least 4 characters, so "123" is ignored with no message. The
                // phone is only checked for being non-empty, not against phoneRegex.
                if (code.length > 3 && phone.isNotEmpty()) {
                    viewModel.verifyLogin(phone, code)
                    with(ViewUtils) { binding.tvLogin.delay(700L) }
                }
            }
            R.id.tv_qq_login -> {
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, QQEntryActivity::class.java))
                }
                DFUtil.pageClick2("pageLoginClick", "qqLogin")
                with(ViewUtils) { binding.tvQqLogin.delay(1000L) }
            }
            R.id.tv_phone_login -> {
                ActivityUtils.currentActivity?.let {
                    it.startActivity(Intent(it, LoginPasswordActivity::class.java))
                }
                with(ViewUtils) { binding.tvPhoneLogin.delay(1000L) }
            }
        }
    }

    //启动倒计时
    private fun startCountDown() {
        // Tied to the activity's lifecycle, so the countdown stops if the screen is destroyed.
        lifecycleScope.launch {
            while (duration > 0) {
                // Pre-decrement, so the first label is "59S" and the last is "0S". With the
                // one-second waits, the button is back to "重新发送" about 60 seconds after the click.
                binding.tvSendCode.text = "${--duration}S"
                delay(1000L)
            }
            binding.tvSendCode.text = "重新发送"
            // Reset so the next send starts again from 60.
            duration = 60
        }
    }

    /**
     * Runs on the main thread, so finish() may be called here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        // Events with any other code are ignored.
        if (event.code == 103) {
            finish()
        }
    }

    //QQ回调
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only results for the QQ login request go to the SDK. super still receives every result.
        if (requestCode == Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, App.baseUiListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getVerifyCode(bean: Bean<Any>) {
        // A failed request shows the server's message, and success shows nothing.
        if (bean.code != 200) showDefaultToast(bean.message)
    }

    override fun onFail(e: Throwable) {
    }

    override fun login(bean: Bean<UserInfo>) {
    }
}
