/*
 * Abstract activity base that sets the content view from the subclass binding, styles the status
 * bar, registers with the event bus and the shared activity list, and creates one permission
 * launcher and one result launcher in onCreate before calling init and then setListeners. Callers
 * start requests through permissionLauncher and resultLauncher, which store a single callback that
 * the launcher's result handler reads later. onDestroy undoes the activity list and event bus
 * registration.
 */
package com.melvitix.tools.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.PermissionUtils
import com.melvitix.tools.utils.StatusBarUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 公用Activity
 */
abstract class BaseActivity<B : ViewBinding> : FragmentActivity(), View.OnClickListener {

    /**
     * Assigned only in onCreate, so requests made before it throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var requestResultLauncher: ActivityResultLauncher<Intent>

    abstract val binding: B
    /**
     * One slot per request kind: a second request made before the first answers replaces the
     * callback, so only the latest caller is told the result.
     */
    private var onPermissionResultListener: ((Boolean) -> Unit)? = null
    private var onResultListener: ((Boolean, Intent?) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // 沉浸式状态栏
        StatusBarUtils.setStatusBarImmersive(this)
        // 亮色状态栏SystemBars
        StatusBarUtils.setStatusBarLight(this, true)
        // 注册EventBus
        EventUtils.register(this)
        // 公用的Activity管理
        ActivityUtils.add(this)
        // 注册权限管理
        requestPermissionLauncher = PermissionUtils.createPermission(this) {
            onPermissionResultListener?.invoke(it)
        }
        // 注册请求结果管理
        requestResultLauncher = PermissionUtils.requestResult(this) { success, result ->
            onResultListener?.invoke(success, result)
        }
        // 必须初始化后再设置监听
        init()
        setListeners()
    }

    /**
     * Removing and unregistering here mirror the adds made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        ActivityUtils.remove(this)
        EventUtils.unregister(this)
    }

    /**
     * 绑定事件总线
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(event: Any) {
    }

    /**
     * 初始化
     */
    protected abstract fun init()

    /**
     * 设置监听
     */
    protected abstract fun setListeners()

    /**
     * 通过LayoutInflater延迟创建布局
     */
    fun <B> inflate(inflate: (LayoutInflater) -> B): Lazy<B> {
        return lazy { inflate(layoutInflater) }
    }

    /**
     * 封装ViewBinding
     */
    fun <VB : ViewBinding> inflater(inflater: (LayoutInflater) -> VB): Lazy<VB> {
        // Inflation waits until binding is first read, which is setContentView in onCreate, when
        // layoutInflater is usable.
        return lazy {
            inflater.invoke(layoutInflater)
        }
    }

    /**
     * JvmName keeps this getter from clashing with getActivity on the JVM.
     */
    @get:JvmName("activityOf")
    val activity: BaseActivity<B>
        get() = this

    fun getActivity(): BaseActivity<B> = this

    /**
     * 权限请求
     */
    fun permissionLauncher(
        permissions: Array<String>,
        onResult: ((Boolean) -> Unit)? = null
    ) {
        onPermissionResultListener = onResult
        requestPermissionLauncher.launch(permissions)
    }

    /**
     * 发起请求
     */
    fun resultLauncher(
        intent: Intent,
        onResult: ((Boolean, Intent?) -> Unit)? = null
    ) {
        // 设置请求结果监听
        onResultListener = onResult
        requestResultLauncher.launch(intent)
    }
}
