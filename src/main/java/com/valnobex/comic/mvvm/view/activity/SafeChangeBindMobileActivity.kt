/*
 * Runs the form that rebinds the account to a new mobile number using an SMS code and a password.
 * Each input's TextWatcher sets one validity flag and calls updateFinishButton, which enables the
 * finish button only when all three flags are true. Resend asks the SMS presenter for a code,
 * records the send in SmsCodeCache, and starts a countdown while the button is greyed out; a
 * failed send restores the button. Finish submits the phone, password and code through the view
 * model, and isSubmitting blocks repeat taps until onVerifyResult or onError clears it.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import com.melvitix.tools.bean.Bean
import com.valnobex.comic.R

import java.util.regex.Pattern

import org.greenrobot.eventbus.EventBus

import app.core.mvvm.base.ViewModelHelper
import app.core.mvvm.base.BaseActivity
import app.core.mvvm.event.MessageEvent
import app.comic.module.databinding.ActivitySafeChangeBindMobileBinding
import app.comic.module.mvvm.contract.SafeChangeBindMobileViewModel
import app.comic.module.mvvm.contract.SmsCodePresenter
import app.comic.module.mvvm.contract.BeanCallback
import app.comic.module.mvvm.contract.ErrorCallback
import app.comic.module.mvvm.viewmodel.SmsCodeViewModel
import app.comic.module.mvvm.viewmodel.SafeChangeBindMobileViewModelImpl
import app.comic.module.mvvm.util.common.ToastUtil
import app.comic.module.mvvm.util.common.StringUtil
import app.comic.module.mvvm.util.timer.ResendCountDownTimer
import app.comic.module.cache.SmsCodeCache

/**
 * Acts as the click listener for every tappable view here and receives send and verify results
 * through BeanCallback and ErrorCallback.
 */
class SafeChangeBindMobileActivity : BaseActivity<ActivitySafeChangeBindMobileBinding>(), BeanCallback,
    ErrorCallback {

    /**
     * Both view models are assigned in initView, so the click handlers that call them assume
     * initView has already run.
     */
    private lateinit var verifyViewModel: SmsCodePresenter
    private lateinit var safeChangeBindMobileViewModel: SafeChangeBindMobileViewModel
    /**
     * Holds the last text typed in the mobile field and stays null until that field first changes,
     * so finish does nothing before the user types a number.
     */
    private var phone: String? = null
    private val countDownMillis = 60 * 1000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * Requires exactly 11 digits starting with 1: "13800000000" matches, while "1380000000" (10
     * digits) and "23800000000" do not.
     */
    private val phonePattern = "^1[0-9]{10}$"

    /**
     * The three flags are written only by the TextWatchers and read by updateFinishButton and the
     * resend handler.
     */
    private var isPhoneValid = false
    private var isCodeValid = false
    private var isPasswordValid = false

    /**
     * Blocks duplicate submissions while a change request is in flight.
     */
    private var isSubmitting = false

    override fun createBinding() = ActivitySafeChangeBindMobileBinding.inflate(layoutInflater)

    override fun initView() {
        //为状态栏留出顶部间距
        val fl = binding!!.fl
        // Looks up the system status bar height by resource name, because the activity is
        // immersive and this container must start below the status bar.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        fl.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        setImmersive(true)
        verifyViewModel = ViewModelHelper.getViewModel(this, SmsCodeViewModel::class.java)
        safeChangeBindMobileViewModel = ViewModelHelper.getViewModel(this, SafeChangeBindMobileViewModelImpl::class.java)
        //弹出软键盘
        val etMobile = binding!!.etMobile
        // The field must be focusable and must hold focus before showSoftInput, or the keyboard
        // request has no effect.
        etMobile.isFocusable = true
        etMobile.isFocusableInTouchMode = true
        val manager = etMobile.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        etMobile.requestFocus()
        manager.showSoftInput(etMobile, 0)
    }

    override fun initListener() {
        binding!!.ivBack.setOnClickListener(this@SafeChangeBindMobileActivity)
        binding!!.etMobile.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {
                phone = s.toString()
                // The pattern is recompiled on every edit, and the trash-icon visibility follows
                // whether the field is empty.
                isPhoneValid = Pattern.compile(phonePattern).matcher(phone!!).matches()
                if (phone!!.isNotEmpty()) {
                    binding!!.ivMobileClear.visibility = View.VISIBLE
                } else {
                    binding!!.ivMobileClear.visibility = View.GONE
                }
                updateFinishButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding!!.etVerifyCode.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Any code of four or more characters counts as valid; the content is not checked
                // here.
                isCodeValid = s.toString().length >= 4
                updateFinishButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding!!.etPassword.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                // Passwords shorter than six characters keep the finish button disabled.
                isPasswordValid = text.length >= 6
                if (text.isNotEmpty()) {
                    binding!!.ivPasswordClear.visibility = View.VISIBLE
                } else {
                    binding!!.ivPasswordClear.visibility = View.GONE
                }
                updateFinishButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding!!.tvResend.setOnClickListener(this@SafeChangeBindMobileActivity)
        binding!!.ivMobileClear.setOnClickListener(this@SafeChangeBindMobileActivity)
        binding!!.ivPasswordClear.setOnClickListener(this@SafeChangeBindMobileActivity)
        binding!!.tvFinish.setOnClickListener(this@SafeChangeBindMobileActivity)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back -> finish()
            R.id.tv_resend -> {
                // A code is requested only for a number that passed the pattern; otherwise a toast
                // asks for a correct number.
                if (isPhoneValid) {
                    phone?.let {
                        verifyViewModel.sendCode(it, 3)
                    }
                    if (countDownMillis == countDownMillis) {
                        SmsCodeCache.save(phone.toString())
                        SmsCodeCache.lastSendTime = System.currentTimeMillis()
                    }
                    // Creates a fresh timer on every send and replaces the reference, so
                    // resetResendTimer and onDestroy cancel only the latest one.
                    countDownTimer = ResendCountDownTimer(this, countDownMillis, countDownMillis, 1000)
                    // The button stays disabled until resetResendTimer runs or the timer
                    // re-enables it.
                    binding!!.tvResend.isEnabled = false
                    binding!!.tvResend.setTextColor(ContextCompat.getColor(
                        this,
                        R.color.comic_color_assist_text
                    ))
                    countDownTimer?.start()
                } else {
                    ToastUtil.showToast(this, getString(R.string.toast_please_enter_the_correct_mobile)?.let { StringUtil.convert(it, "") } ?: "")
                }
            }
            R.id.iv_mobile_clear -> {
                binding!!.etMobile.setText("")
            }
            R.id.iv_password_clear -> {
                binding!!.etPassword.setText("")
            }
            R.id.tv_finish -> {
                // The flag is set even when phone is null, and only onVerifyResult or onError
                // clears it.
                if (!isSubmitting) {
                    phone?.let {
                        val password = binding!!.etPassword.text.toString()
                        val code = binding!!.etVerifyCode.text.toString()
                        safeChangeBindMobileViewModel.changeMobile(it, password, code)
                    }
                    isSubmitting = true
                }
            }
        }
    }

    override fun onSendCodeResult(bean: Bean<Any>) {
        // A 200 code means the SMS was sent. Any other code cancels the countdown and re-enables
        // resend, so the user can retry at once.
        if (bean.code == 200) {
            ToastUtil.showToast(this, getString(R.string.toast_sent_successfully)?.let { StringUtil.convert(it, "") } ?: "")
        } else {
            resetResendTimer()
            ToastUtil.showMessage(bean.msg)
        }
    }

    override fun onVerifyResult(bean: Bean<Any>) {
        // Cleared before the code is checked, so a failed change allows another submission.
        isSubmitting = false
        if (bean.code == 200) {
            ToastUtil.showToast(this, getString(R.string.toast_change_is_successful)?.let { StringUtil.convert(it, "") } ?: "")
            // Posts the event before finish() so that listeners learn of the change while the
            // activity closes.
            EventBus.getDefault().post(MessageEvent<Any>(117, null))
            finish()
        } else {
            ToastUtil.showMessage(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        isSubmitting = false
    }

    /**
     * Called after every edit to any of the three fields and sets the button's look and enabled
     * state from the flags together.
     */
    internal fun updateFinishButton() {
        if (isPhoneValid && isCodeValid && isPasswordValid) {
            binding!!.tvFinish.setBackgroundResource(R.drawable.comic_shape_radius_18dp_ff9900_bg)
            binding!!.tvFinish.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding!!.tvFinish.isEnabled = true
        } else {
            binding!!.tvFinish.setBackgroundResource(R.drawable.comic_shape_radius_18dp_e9e9e9_bg)
            binding!!.tvFinish.setTextColor(ContextCompat.getColor(this, R.color.comic_color_assist_text))
            binding!!.tvFinish.isEnabled = false
        }
    }

    /**
     * Cancels the countdown, restores the resend label and colour, and re-enables the button.
     */
    private fun resetResendTimer() {
        countDownTimer?.cancel()
        binding!!.tvResend.isEnabled = true
        binding!!.tvResend.text = getString(R.string.get_verify_code)?.let { StringUtil.convert(it, "") } ?: ""
        binding!!.tvResend.setTextColor(ContextCompat.getColor(this, R.color.comic_color_theme))
    }

    /**
     * Cancels the timer so it does not tick against views after the activity is destroyed.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
