/*
 * Second step of setting a teenager-mode password: the first entry arrives as the "password" extra
 * and the user must type it again. Each text change sets etPassword, and initPassword styles and
 * enables the confirm button from that flag. A matching entry is stored with the status in
 * TeenagerUtil, and event 124 is posted. onEvent finishes on that same code, so this screen closes
 * through the event.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.core.content.ContextCompat
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityTeenagerPasswordReconfirmBinding
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerPasswordReconfirmActivity : BaseActivity<ActivityTeenagerPasswordReconfirmBinding>() {

    override val binding by inflate(ActivityTeenagerPasswordReconfirmBinding::inflate)

    /**
     * Stays null if the extra is missing, and then every confirm attempt shows the mismatch toast.
     */
    private var password: String? = null

    private var etPassword = false

    override fun init() {
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        ViewUtils.autoShowKeyboard(binding.et)
        // Must run before any click reads password.
        bundle()
        // Gives the disabled look at start, since etPassword begins false.
        initPassword()
    }

    override fun setListeners() {
        binding.et.setOnTextChangeListener {
            // Exactly four characters: 3 gives false, 4 gives true, and deleting one gives false
            // again.
            etPassword = it.length == 4
            initPassword()
        }
        binding.tv.setOnClickListener {
            val pwd = password
            // The local copy lets the null check smart-cast; an empty stored password never
            // matches.
            if (!pwd.isNullOrEmpty() && pwd == binding.et.text) {
                TeenagerUtil.teenagerPassword = pwd
                TeenagerUtil.teenagerStatus = true
                EventUtils.post(BaseEvent(124, true))
                showDefaultToast("青少年模式已开启")
            } else {
                showDefaultToast("密码不一致")
            }
        }
    }

    private fun bundle() {
        intent.extras?.run {
            password = getString("password")
        }
    }

    private fun initPassword() {
        if (etPassword) {
            binding.tv.setBackgroundResource(R.drawable.shape_428eff_25)
            binding.tv.setTextColor(ContextCompat.getColor(activity, R.color.FCFCFC))
            binding.tv.isEnabled = true
        } else {
            binding.tv.setBackgroundResource(R.drawable.shape_f2f2f2_25)
            binding.tv.setTextColor(ContextCompat.getColor(activity, R.color.CCCACA))
            binding.tv.isEnabled = false
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any?>) {
        // Other codes are ignored.
        when (event.code) {
            124 -> {
                finish()
            }
        }
    }

    override fun onClick(v: View?) {
    }

}
