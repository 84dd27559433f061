/*
 * Entry screen for teenager mode that reads TeenagerUtil.teenagerStatus to pick its labels and
 * where the button leads: the close screen when the mode is on, the password setup screen when it
 * is off. It relabels itself when an event with code 124 arrives on the main thread, so returning
 * here after a change shows the new state.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Handler
import android.view.View

import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityTeenagerBinding
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//青少年模式
class TeenagerActivity : BaseActivity<ActivityTeenagerBinding>() {

    override fun init() {
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        binding.tv.text =
            "为呵护未成年人健康成长，${getString(R.string.app_name)}特别推出青少年模式，模式该部分功能将无法正常使用。请监护人主动选择，并设置监护密码。"
        initView()
    }

    override val binding by inflate(ActivityTeenagerBinding::inflate)

    override fun setListeners() {
        binding.tvKnow.setOnClickListener {
            if (TeenagerUtil.teenagerStatus) {
                // Both branches launch from ActivityUtils.currentActivity; if that is null the tap
                // does nothing.
                ActivityUtils.currentActivity?.let { it.startActivity(Intent(it, TeenagerCloseActivity::class.java)) }
            } else {
                ActivityUtils.currentActivity?.let { it.startActivity(Intent(it, TeenagerPasswordActivity::class.java)) }
            }
        }
    }

    override fun onClick(v: View) {}

    private fun initView() {
        // Status is read fresh on every call, so initView can be rerun after it changes.
        binding.title.text = if (TeenagerUtil.teenagerStatus) "青少年模式已开启" else "青少年模式"
        binding.tvKnow.text = if (TeenagerUtil.teenagerStatus) "关闭青少年模式" else "开启青少年模式"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        // 124: teenager mode status changed
        if (event.code == 124) {
            Handler().postDelayed({ initView() }, 100)
        }
    }

}
