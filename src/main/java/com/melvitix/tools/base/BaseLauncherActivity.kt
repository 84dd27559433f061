/*
 * Base launcher activity that makes the status bar immersive with light styling, registers with
 * EventUtils and adds itself to ActivityUtils before calling the subclass's init. onDestroy undoes
 * the registration and removes the activity again. onEvent is a no-op main-thread subscriber for
 * subclasses to override.
 */
package com.melvitix.tools.base

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.StatusBarUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 启动页的基类
 */
abstract class BaseLauncherActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setStatusBarImmersive(this)
        StatusBarUtils.setStatusBarLight(this, true)

        /**
         * 注册EventBus
         */
        EventUtils.register(this)

        /**
         * 添加到堆栈中
         */
        ActivityUtils.add(this)

        /**
         * 初始化
         */
        init()
    }

    /**
     * 初始化布局
     */
    protected abstract fun init()

    override fun onDestroy() {
        super.onDestroy()
        /**
         * 注销EventBus
         */
        EventUtils.unregister(this)

        /**
         * 从堆栈中移除
         */
        ActivityUtils.remove(this)
    }

    /**
     * Lets nested code name this activity without a qualified this.
     */
    val activity get() = this

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Any) {

    }
}
