/*
 * Drives the reset-password screen for a phone number handed over by the previous screen. The
 * send-code button asks the verify view model for a find-password code and runs a one-minute
 * countdown on that button. The finish button sends the phone number, new password and code to the
 * forget-password view model. Both view models are built with this activity, which implements both
 * view contracts, and replies come back through getVerifyCode and forgetPassword. The agreement
 * line links its two phrases to a web view screen.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.enums.VerifyCode
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityLoginForgetPasswordBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.NotificationToast
import com.valnobex.comic.mvvm.viewmodel.UserForgetPasswordViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserVerifyViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginForgetPasswordActivity : BaseActivity<ActivityLoginForgetPasswordBinding>(),
    UserContract.UserVerifyView, UserContract.UserForgetPasswordView {

    override val binding: ActivityLoginForgetPasswordBinding by inflate(ActivityLoginForgetPasswordBinding::inflate)

    /**
     * Created lazily on first use, so this view model is only fetched and built when a code is
     * first requested; the forget-password one below works the same way on the first finish tap.
     */
    private val verifyViewModel: UserContract.UserVerifyViewModel by lazy {
        ViewModelProvider(this).get(UserVerifyViewModelImpl::class.java)
            .apply { build(this@LoginForgetPasswordActivity) }
    }

    private val forgetPasswordViewModel: UserContract.UserForgetPasswordViewModel by lazy {
        ViewModelProvider(this).get(UserForgetPasswordViewModelImpl::class.java)
            .apply { build(this@LoginForgetPasswordActivity) }
    }

    //获取验证码倒计时
    private var time = 60

    //手机号
    private var phoneNumber: String? = null

    override fun init() {
        //自动弹出键盘
        ViewUtils.autoShowKeyboard(binding.etVerifyCode)
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        // Read once here. If the extra is missing, phoneNumber stays null and both the send-code
        // and finish branches in onClick do nothing.
        phoneNumber = intent?.extras?.getString("loginMobile")
        binding.tvPhoneNumber.text = phoneNumber
        //点击注册即表示同意用户协议和隐私政策
        BaseExtension.load(
            BaseExtension.append(
                BaseExtension.toSpannableString(
                    "注册登录即表示同意 用户协议 和 隐私政策",
                    "用户协议",
                    0,
                    false,
                    ContextCompat.getColor(activity, R.color.white)
                ) {
                    // The title and url extras are what WebViewActivity receives. The start is
                    // skipped when ActivityUtils reports no current activity.
                    val bundle = Bundle()
                    bundle.putString("title", getString(R.string.user_agreement))
                    bundle.putString("url", Constant.urlUser)
                    ActivityUtils.currentActivity?.let {
                        it.startActivity(
                            Intent(
                                it,
                                WebViewActivity::class.java
                            ).apply {
                                putExtras(bundle)
                            })
                    }
                },
                "隐私政策",
                0,
                false,
                ContextCompat.getColor(activity, R.color.white)
            ) {
                // Same pattern as the agreement link, carrying the privacy-policy title and url
                // instead.
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.privacy_policy))
                bundle.putString("url", Constant.urlPrivacy)
                ActivityUtils.currentActivity?.let {
                    it.startActivity(
                        Intent(
                            it,
                            WebViewActivity::class.java
                        ).apply {
                            putExtras(bundle)
                        })
                }
            }, binding.tvAgreement
        )
    }

    override fun setListeners() {
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Shows the clear button only while the password field holds text, and hides it again
            // once the field is emptied.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    binding.tvClear.visibility = View.VISIBLE
                } else {
                    binding.tvClear.visibility = View.GONE
                }
            }

        })
        binding.tvSendCode.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_send_code -> {
                phoneNumber?.let {
                    verifyViewModel.getVerifyCode(it, VerifyCode.FIND_PASSWORD.value())
                    // The countdown and the delay on the button both span 60 seconds, matching the
                    // starting value of time.
                    startCountdown()
                    ViewUtils.delay(binding.tvSendCode, 60000)
                }
            }

            R.id.tv_clear -> {
                binding.etPwd.setText("")
            }

            R.id.tv_finish -> {
                phoneNumber?.let {
                    forgetPasswordViewModel.forgetPassword(
                        it, binding.etPwd.text.toString(),
                        binding.etVerifyCode.text.toString()
                    )
                    ViewUtils.delay(binding.tvFinish)
                }
            }
        }
    }

    //开启倒计时
    private fun startCountdown() {
        // Runs in the activity's lifecycle scope, so the loop is cancelled if the activity is
        // destroyed. Each pass shows the remaining seconds before decrementing and waiting one
        // second: 60S, 59S and so on down to 1S, about 60 seconds in all. After that the button is
        // re-enabled and time is reset to 60 for the next request.
        lifecycleScope.launch {
            while (time > 0) {
                binding.tvSendCode.text = "${time}S"
                binding.tvSendCode.isEnabled = false
                time--
                delay(1000)
            }
            binding.tvSendCode.text = "重新发送"
            binding.tvSendCode.isEnabled = true
            time = 60
        }
    }

    override fun getVerifyCode(bean: Bean<Any>) {
        // Only a 200 code is acknowledged with a toast; any other code produces no message here.
        if (bean.code == 200) {
            NotificationToast.show(activity, getString(R.string.forget_pwd1))
        }
    }

    override fun forgetPassword(bean: Bean<Any>) {
        // On success a toast is shown and the screen closes. Any other code shows the server's
        // message and keeps the user on this screen to try again.
        if (bean.code == 200) {
            NotificationToast.show(activity, getString(R.string.forget_pwd2))
            finish()
        } else {
            NotificationToast.show(activity, bean.message)
        }
    }

    override fun onFail(e: Throwable) {

    }
}
