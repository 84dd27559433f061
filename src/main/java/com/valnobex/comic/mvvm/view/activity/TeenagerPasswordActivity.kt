/*
 * First step of setting the teenager-mode password. Typing enables the next button only at exactly
 * four characters. Tapping it passes the raw input under the key "password" to
 * TeenagerPasswordReconfirmActivity, launched from ActivityUtils.currentActivity. The screen stays
 * in the back stack until an event with code 124 arrives, which finishes it.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityTeenagerPasswordBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//青少年模式设置密码
class TeenagerPasswordActivity : BaseActivity<ActivityTeenagerPasswordBinding>() {

    private var etPassword = false

    override fun init() {
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        ViewUtils.autoShowKeyboard(binding.et)
        initPassword()
    }

    override val binding by inflate(ActivityTeenagerPasswordBinding::inflate)

    override fun setListeners() {
        binding.et.setOnTextChangeListener {
            // For example, deleting one digit from "1234" turns this false and greys the button
            // out again.
            etPassword = it.length == 4
            initPassword()
        }
        binding.tv.setOnClickListener {
            val bundle = Bundle()
            // The entered text is forwarded unchecked; the length rule is enforced only by the
            // button state.
            bundle.putString("password", binding.et.text)
            ActivityUtils.currentActivity?.let {
                val intent = Intent(it, TeenagerPasswordReconfirmActivity::class.java)
                intent.putExtras(bundle)
                it.startActivity(intent)
            }
        }
    }

    override fun onClick(v: View) {}

    /**
     * The button style and its enabled and clickable flags all follow etPassword, so this must run
     * after every change to it.
     */
    private fun initPassword() {
        if (etPassword) {
            binding.tv.setBackgroundResource(R.drawable.shape_428eff_25)
            binding.tv.setTextColor(ContextCompat.getColor(activity, R.color.FCFCFC))
            binding.tv.isEnabled = true
            binding.tv.isClickable = true
        } else {
            binding.tv.setBackgroundResource(R.drawable.shape_f2f2f2_25)
            binding.tv.setTextColor(ContextCompat.getColor(activity, R.color.CCCACA))
            binding.tv.isEnabled = false
            binding.tv.isClickable = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        if (event.code == 124) finish()
    }

}
