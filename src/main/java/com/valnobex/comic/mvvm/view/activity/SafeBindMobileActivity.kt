/*
 * Lets the user bind a phone number by requesting a verification code and then submitting the
 * number together with that code. Two view models are created lazily with this activity as their
 * view. One requests the code and answers through getVerifyCode. The other performs the binding
 * and answers through bindMobile. The phone field's watcher keeps mobile and the etMobile flag
 * current, and the send button only requests a code while that flag is true. A successful bind
 * shows a toast, posts event 117 and closes the screen.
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
import com.valnobex.comic.databinding.ActivitySafeBindingPhoneBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserSafeChangeBindMobileViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserVerifyViewModelImpl
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SafeBindMobileActivity : BaseActivity<ActivitySafeBindingPhoneBinding>(), UserContract.UserVerifyView,
    UserContract.UserSafeChangeBindMobileView {
    override val binding by inflate(ActivitySafeBindingPhoneBinding::inflate)
    /**
     * Lazy, so the view model is fetched and wired to this view through build only on first use.
     */
    private val verifyViewModel: UserContract.UserVerifyViewModel by lazy {
        ViewModelProvider(this).get(UserVerifyViewModelImpl::class.java).also { it.build(this) }
    }
    private val viewModel: UserContract.UserSafeChangeBindMobileViewModel by lazy {
        ViewModelProvider(this).get(UserSafeChangeBindMobileViewModelImpl::class.java).also { it.build(this) }
    }
    /**
     * Current text of the phone field, and null while the field is empty. Both send and
     * finish read it.
     */
    private var mobile: String? = null
    /**
     * True while mobile matches telRegex. It is the only gate on the send-code button.
     */
    private var etMobile: Boolean = false
    private var etVerifyCode: Boolean = false
    /**
     * Exactly 11 digits starting with 1, so "13800000000" matches while a 10-digit "1380000000"
     * does not.
     */
    private val telRegex = "^1[0-9]{10}$".toRegex()
    /**
     * Seconds left on the send-code countdown, set back to 60 when a countdown completes.
     */
    private var duration: Int = 60

    override fun init() {
        ViewUtils.autoShowKeyboard(binding.etPhone)
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.tvSendCode.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        binding.tvFinish.setOnClickListener(this)
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            // Emptying the field resets mobile and etMobile and hides the clear
            // button.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    mobile = s.toString()
                    etMobile = mobile!!.matches(telRegex)
                    binding.tvClear.visibility = View.VISIBLE
                } else {
                    mobile = null
                    etMobile = false
                    binding.tvClear.visibility = View.GONE
                }
            }
        })
        binding.etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isNotEmpty()) {
                    // "12345" gives true and "1234" gives false. An empty field leaves the flag
                    // unchanged.
                    etVerifyCode = s.toString().length > 4
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_include_title_back -> {
                finish()
            }

            R.id.tv_send_code -> {
                if (etMobile) {
                    // Requests a code for the BIND_PHONE purpose. The countdown below starts
                    // whether or not the request succeeds.
                    mobile?.let { verifyViewModel.getVerifyCode(it, VerifyCode.BIND_PHONE.value()) }
                    startCountDown()
                    // Given the same 60 000 ms span as the on-screen countdown.
                    ViewUtils.delay(binding.tvSendCode, 60 * 1000L)
                } else {
                    showDefaultToast(getString(R.string.phone_error))
                }
            }

            R.id.tv_clear -> {
                binding.etPhone.setText("")
            }

            R.id.tv_finish -> {
                // Sends the code text exactly as typed, with no length check here.
                mobile?.let { viewModel.bindMobile(it, binding.etVerifyCode.text.toString()) }
            }
        }
    }

    override fun onFail(e: Throwable) {}

    /**
     * Callback from verifyViewModel. Code 200 counts as success, and any other code shows the
     * returned message.
     */
    override fun getVerifyCode(bean: Bean<Any>) {
        if (bean.code == 200) {
            showDefaultToast(getString(R.string.forget_pwd1))
        } else {
            showDefaultToast(bean.message)
        }
    }

    private fun startCountDown() {
        // Runs on lifecycleScope, so the loop stops when the activity is destroyed. The value is
        // decremented before display, so the label reads 59S first and 0S last before switching to
        // the resend text about 60 seconds in.
        lifecycleScope.launch {
            while (duration > 0) {
                duration--
                binding.tvSendCode.text = "${duration}S"
                delay(1000)
            }
            binding.tvSendCode.text = "重新发送"
            duration = 60
        }
    }

    /**
     * Callback from viewModel after bindMobile. Only code 200 posts the event and finishes, while
     * failures keep the screen open so the user can retry.
     */
    override fun bindMobile(bean: Bean<Any>) {
        if (bean.code == 200) {
            showDefaultToast(getString(R.string.bind_success))
            EventUtils.post(BaseEvent(117, null))
            finish()
        } else {
            showDefaultToast(bean.message)
        }
    }
}
