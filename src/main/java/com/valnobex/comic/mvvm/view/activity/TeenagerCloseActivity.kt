/*
 * Verifies the guardian password before turning teenager mode off. The stored password is cached
 * in init. Typing recolors and enables the confirm button through initPassword once exactly four
 * characters are entered. A matching tap clears the password, sets the status to false and posts
 * event 124. That event also reaches this screen's own subscriber, which finishes it.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View

import androidx.core.content.ContextCompat

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityTeenagerCloseBinding
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import com.valnobex.comic.mvvm.view.utils.showDefaultToast

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//关闭青少年模式
class TeenagerCloseActivity : BaseActivity<ActivityTeenagerCloseBinding>() {

    /**
     * Cached in init; later changes to the stored password are not seen here.
     */
    private var password: String? = null
    private var etPassword = false

    override fun init() {
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        ViewUtils.autoShowKeyboard(binding.et)
        password = TeenagerUtil.teenagerPassword
        initPassword()
    }

    override val binding by inflate(ActivityTeenagerCloseBinding::inflate)

    override fun setListeners() {
        binding.et.setOnTextChangeListener {
            // True only at exactly four characters: "123" gives false and a grey disabled button,
            // while "1234" gives true.
            etPassword = it.length == 4
            initPassword()
        }
        binding.tv.setOnClickListener {
            if (!etPassword || password.toString() != binding.et.text) {
                showDefaultToast("密码错误")
            } else {
                TeenagerUtil.clearPassword()
                TeenagerUtil.teenagerStatus = false
                // Storage and status are updated before posting, so subscribers that reread
                // TeenagerUtil, such as TeenagerActivity.initView, see the mode already off.
                EventUtils.post(BaseEvent(124, false))
                showDefaultToast("青少年模式已关闭")
            }
        }
    }

    override fun onClick(v: View) {}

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
    fun onEvent(event: BaseEvent<Any>) {
        if (event.code == 124) finish()
    }

}
