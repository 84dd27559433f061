/*
 * Drives the screen where a user types the SMS code sent to a mobile number passed in the intent
 * extras. On start it either resumes a cooldown left from a recent send to the same number,
 * tracked in SmsSendRecord, or requests a new code and starts a full countdown. Two view models,
 * obtained as presenters, send and check codes, and the activity's callbacks handle the outcomes.
 * The verifying flag and the single CountDownTimer are the state that the click handler and those
 * callbacks keep consistent.
 */
package com.valnobex.comic.mvvm.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.lib.mvvm.base.BaseActivity
import app.lib.mvvm.base.ViewModelHelper
import app.lib.mvvm.event.MessageEvent
import app.module.main.cache.SmsSendRecord
import app.module.main.databinding.ActivityLoginSmsVerifyBinding
import app.module.main.feature.contract.ActivityCallbacks
import app.module.main.feature.contract.BeanCallback
import app.module.main.feature.contract.SmsCodePresenter
import app.module.main.feature.contract.VerifyCodePresenter
import app.module.main.feature.util.ui.ToastUtil
import app.module.main.feature.util.ui.toDisplayText
import app.module.main.feature.viewmodel.SmsCodeViewModel
import app.module.main.feature.viewmodel.VerifyCodeViewModel
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.mvvm.model.bean.UserInfo
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 输入验证码页
 */
class LoginSmsVerifyActivity : BaseActivity(), BeanCallback, ActivityCallbacks {

    /**
     * The cooldown length is 60 × 1000 = 60,000 ms, used both by the resend timer and by the check
     * for a recent send.
     */
    private val countdownMillis = 60 * 1000L
    private var countDownTimer: CountDownTimer? = null
    /**
     * True while a verify request is pending, so repeated taps send nothing more until
     * onVerifyResult or onError resets it.
     */
    private var verifying = false
    private var smsPresenter: SmsCodePresenter? = null
    private var verifyPresenter: VerifyCodePresenter? = null
    /**
     * Stays null only until initData, which falls back to an empty string when the extras carry no
     * number.
     */
    private var mobile: String? = null

    private fun getBinding(): ActivityLoginSmsVerifyBinding = getViewBinding() as ActivityLoginSmsVerifyBinding

    override fun createBinding(): ViewBinding {
        return ActivityLoginSmsVerifyBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setStatusBarImmersive(true)
        
        // 动态设置状态栏高度
        val clHeader = getBinding().fl
        // Pads the header down by the platform's status_bar_height dimension; when the lookup
        // returns 0, the padding becomes -1.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            -1
        }
        clHeader.setPadding(0, statusBarHeight, 0, 0)
        
        val bundle = intent.extras
        if (bundle != null) {
            mobile = bundle.getString("mobile")
            getBinding().tvMobile.text = mobile
        }
        if (mobile == null) mobile = ""
        smsPresenter = ViewModelHelper.obtain(this, SmsCodeViewModel::class.java)
        verifyPresenter = ViewModelHelper.obtain(this, VerifyCodeViewModel::class.java)
        
        // 输入框获取焦点并弹出软键盘
        getBinding().et.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            val manager =
                context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            manager.showSoftInput(this, 0)
        }
        
        // If the same number was sent a code 15,000 ms ago, the countdown resumes at 45,000 ms
        // with no new SMS. A different number, or a gap over 60,000 ms, requests a new code.
        val now = System.currentTimeMillis()
        val lastSendTime = SmsSendRecord.lastSendTime
        val lastSendPhone = SmsSendRecord.lastMobile
        val result = now - lastSendTime
        if (mobile == lastSendPhone && result <= countdownMillis) {
            startCountdown(countdownMillis - result)
        } else {
            val mobile = mobile
            // The earlier empty-string fallback keeps mobile non-null, so this assertion does not
            // throw.
            smsPresenter?.sendSmsCode(mobile!!, 4)
            startCountdown(countdownMillis)
        }
    }

    override fun initListeners() {
        getBinding().ivBack.setOnClickListener(this)
        getBinding().et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // The verify button is enabled only from 4 characters: "123" keeps it disabled,
                // "1234" enables it, and deleting below 4 disables it again.
                if (s.toString().length >= 4) {
                    getBinding().tvVerify.setBackgroundResource(2131165286)
                    getBinding().tvVerify.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, 2131034724))
                    getBinding().tvVerify.isEnabled = true
                } else {
                    getBinding().tvVerify.setBackgroundResource(2131165302)
                    getBinding().tvVerify.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, 2131034666))
                    getBinding().tvVerify.isEnabled = false
                }
            }
        })
        getBinding().tvResend.setOnClickListener(this)
        getBinding().tvVerify.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            2131231910 -> {                 //发送验证码
                // A code is requested only when mobile is non-null, but the full countdown, which
                // also records the send, starts either way.
                mobile?.let {
                    smsPresenter?.sendSmsCode(it, 4)
                }
                startCountdown(countdownMillis)
            }
            2131231882 -> {                 //验证验证码
                if (!verifying) {
                    mobile?.let {
                        verifyPresenter?.verifyCode(it, getBinding().et.text.toString())
                    }
                    verifying = true
                }
            }
            2131231023 -> finish()
        }
    }

    /**
     * Only a full-length call counts as a new send and writes the number and time to
     * SmsSendRecord. A resumed, shorter countdown keeps the original timestamp, so the cooldown is
     * measured from the real send.
     */
    fun startCountdown(millis: Long) {
        if (millis == countdownMillis) {
            SmsSendRecord.recordMobile(mobile.toString())
            SmsSendRecord.lastSendTime = System.currentTimeMillis()
        }
        // Each call cancels the timer held before, so only one timer updates the label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one to the whole seconds so the label never shows 0s while time remains;
                // for example, 59,400 ms left shows 60s.
                val second = (millisUntilFinished / 1000 + 1).toString() + "s"
                getBinding().tvResend.text = second
            }

            override fun onFinish() {
                getBinding().tvResend.isEnabled = true
                val text: String? = getString(2131689617)
                getBinding().tvResend.text = text?.toDisplayText("") ?: ""
                getBinding().tvResend.setTextColor(ContextCompat.getColor(this@LoginSmsVerifyActivity, 2131034663))
            }
        }
        getBinding().tvResend.isEnabled = false
        getBinding().tvResend.setTextColor(ContextCompat.getColor(this, 2131034666))
        countDownTimer?.start()
    }

    override fun onVerifyResult(bean: Bean<UserInfo>) {
        verifying = false
        // Only failures are handled here: a non-200 code or missing data shows the server message.
        if (bean.code != 200 || bean.data == null) {
            ToastUtil.show(this@LoginSmsVerifyActivity, bean.msg)
        }
    }

    override fun onSmsSent(bean: Bean<Any>) {
        if (bean.code == 200) {
            val message: String? = getString(2131689615)
            ToastUtil.show(
                this@LoginSmsVerifyActivity,
                message?.toDisplayText("") ?: ""
            )
        } else {
            ToastUtil.show(this@LoginSmsVerifyActivity, bean.msg)
            // Zeroing the timestamp makes the next initData treat the number as not recently sent,
            // since now minus 0 exceeds 60,000 ms.
            SmsSendRecord.lastSendTime = 0L
            countDownTimer?.cancel()
            // Cancelling stops the ticks. Calling onFinish directly then re-enables resend and
            // restores its label and colour at once.
            countDownTimer?.onFinish()
        }
    }

    override fun onError(e: Throwable) {
        verifying = false
        ToastUtil.show(this@LoginSmsVerifyActivity, e.message)
    }

    override fun onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to the binding after the activity
        // is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageEvent<Any>) {
        // Delivered on the main thread per the subscription, so finish runs on the UI thread.
        if (event.code == 103) {
            finish()
        }
    }
}
