/*
 * Base fragment whose view is the root of a binding that the subclass supplies. Once the view is
 * created, it registers with EventUtils, then calls init and then setListeners. It unregisters in
 * onDestroy. Subclasses receive posted events by overriding onEvent. Lifecycle and visibility
 * callbacks are passed to Tracker before the framework handles them.
 */
package com.melvitix.tools.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.event.EventUtils
import kotlin.Lazy
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment 的基类
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    /**
     * Throws IllegalStateException when the fragment is not attached, as requireContext() does.
     */
    val requireContext: Context
        get() = requireContext()

    val requireActivity: FragmentActivity
        get() = requireActivity()

    /**
     * Delays inflation until the first read, then reuses that one result, so it suits declaring
     * binding by lazy.
     */
    fun <B> inflate(inflate: (LayoutInflater) -> B): Lazy<B> = lazy { inflate(layoutInflater) }

    /**
     * 获取布局
     */
    abstract val binding: VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created once, so every call returns the same root view.
        return binding.root
    }

    fun getFragment(): BaseFragment<VB> = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventUtils.register(this)

        /**
         * 初始化布局
         */
        init()
        /**
         * 设置监听事件
         */
        setListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventUtils.unregister(this)
    }

    /**
     * 初始化布局
     */
    protected abstract fun init()

    /**
     * 设置监听事件
     */
    protected abstract fun setListeners()

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Any) {

    }

    /**
     * Its VB is its own type parameter, so it can inflate any binding type, not only the class's.
     */
    fun <VB : ViewBinding> inflater(inflater: (LayoutInflater) -> VB): Lazy<VB> =
        lazy { inflater(layoutInflater) }

    override fun onHiddenChanged(hidden: Boolean) {
        Tracker.onHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        Tracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        Tracker.onResume(this)
        super.onResume()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Tracker.setUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
