/*
 * Drives a password change confirmed by a verification code sent to a phone number taken from the
 * launching intent. Taps on send, clear and finish all go through onClick. Sending asks the verify
 * view model for a code and starts a 60-second coroutine countdown on the send button, while
 * finishing hands the trimmed password and code to the change-password view model. Each view model
 * is built lazily with this activity as its view. Results come back through getVerifyCode and
 * changePassword, which toast and, on success, post event 116 and close.
 */
package com.valnobex.comic.mvvm.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.enums.VerifyCode
import com.valnobex.comic.databinding.ActivitySafeChangePasswordBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserSafeChangePasswordViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserVerifyViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SafeChangePasswordActivity : BaseActivity<ActivitySafeChangePasswordBinding>(),UserContract.UserVerifyView,UserContract.UserSafeChangePasswordView {

    override val binding by inflate(ActivitySafeChangePasswordBinding::inflate)

    /**
     * Set by the password watcher: true once the entered text reaches six characters.
     */
    private var etPassword = false
    /**
     * Set by the code watcher: true once the entered code reaches four characters.
     */
    private var etVerifyCode = false

    /**
     * Read from the "mobile" extra in init; while it stays null, tapping send skips the code
     * request but still runs the countdown.
     */
    private var mobile: String? = null

    /**
     * Created on first use, scoped to this activity through ViewModelProvider, and handed this
     * activity by build, since it implements UserVerifyView, whose getVerifyCode receives the
     * result.
     */
    private val verifyViewModel:UserContract.UserVerifyViewModel by lazy {
        ViewModelProvider(this@SafeChangePasswordActivity).get(UserVerifyViewModelImpl::class.java).also {
            it.build(this@SafeChangePasswordActivity)
        }
    }

    /**
     * Same lazy, activity-scoped pattern; build receives this activity as the
     * UserSafeChangePasswordView that gets changePassword results.
     */
    private val viewModel: UserContract.UserSafeChangePasswordViewModel by lazy {
        ViewModelProvider(this@SafeChangePasswordActivity).get(UserSafeChangePasswordViewModelImpl::class.java).also {
            it.build(this@SafeChangePasswordActivity)
        }
    }
    override fun init() {
        // With no extras, the phone label keeps its layout text and mobile stays null.
        intent.extras?.let {
            mobile = it.getString("mobile")
            binding.tvPhoneNumber.text = mobile.toString()

        }

        ViewUtils.autoShowKeyboard(binding.etVerifyCode)

        ViewUtils.autoShowKeyboard(binding.etPwd)

    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        // These three buttons share the activity as their listener, so their handling lives in
        // onClick, keyed by view id.
        binding.tvSendCode.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.etVerifyCode.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                etVerifyCode = p0.toString().length >= 4
            }

        })

        binding.etPwd.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val content = p0.toString()
                etPassword = content.length >= 6
                // The clear button shows only while the password field holds text; tv_clear sets
                // empty text, which fires this watcher again and hides the button.
                binding.tvClear.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
            }

        })


    }

    /**
     * Seconds left in the send-button countdown; startCountDown decrements it and puts it back to
     * 60 when done.
     */
    private var duration = 60
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_send_code -> {
                // Requests a code of type VerifyCode.NORMAL for the stored number.
                mobile?.let { verifyViewModel.getVerifyCode(it,VerifyCode.NORMAL.value()) }
                startCountDown()
                // Passes the button and 60000 ms, the same span as the countdown, to
                // ViewUtils.delay.
                ViewUtils.delay(binding.tvSendCode, 60000L)

            }

            R.id.tv_clear -> {
                binding.etPwd.setText("")
            }

            R.id.tv_finish -> {
                // Both fields are trimmed, so surrounding spaces never reach the view model.
                viewModel.changePassword(
                    binding.etPwd.text.toString().trim(),
                    binding.etVerifyCode.text.toString().trim()
                )
                ViewUtils.delay(binding.tvFinish)
            }
        }
    }

    private fun startCountDown() {

            // Runs on lifecycleScope, so the loop is cancelled when the activity is destroyed.
            // Each pass shows the remaining seconds, disables the button and waits one second.
            // Starting from 60, the label reads 60S, 59S and so on down to 1S. Then duration is 0,
            // the button is enabled with the resend label, and duration is reset to 60 for the
            // next tap.
            lifecycleScope.launch {
                while (duration > 0) {
                    binding.tvSendCode.text = "${duration}S"
                    binding.tvSendCode.isEnabled = false
                    duration--
                    delay(1000)
                }
                binding.tvSendCode.isEnabled=true
                binding.tvSendCode.text = "重新发送"
                duration = 60

            }
        }


    override fun getVerifyCode(bean: Bean<Any>) {
        // A 200 code shows the forget_pwd1 string; any other code shows the server message.
        showDefaultToast(if(bean.code == 200){ getString(R.string.forget_pwd1) }else{bean.message})
    }

    override fun changePassword(bean: Bean<Any>) {
        if (bean.code == 200){
            showDefaultToast(getString(R.string.forget_pwd2))
            // Event 116 is posted only on success, just before finish closes the screen.
            EventUtils.post(BaseEvent(116,null))
            finish()
        }else{
            showDefaultToast(bean.message)

        }
    }

    override fun onFail(e: Throwable) {
    }
}
