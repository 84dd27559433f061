/*
 * Abstract dialog fragment base whose look and callbacks are set through chained with/set methods
 * before showing. onCreateView inflates the binding and passes it to onBinding, onCreateDialog
 * builds a BaseDialog with the chosen theme, and onViewCreated registers the event bus, runs init
 * and setListeners, then applies the cancel rules, the outside-touch callback and the window
 * gravity, animation and size. Every show and dismiss path goes through the state-loss-tolerant
 * variants, so calls after onSaveInstanceState do not throw. The reflection-based
 * showAllowingStateLoss extensions work for any DialogFragment.
 */
package com.melvitix.tools.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding

import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.R
import com.melvitix.tools.event.EventUtils

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description: 公用BaseDialogFragment
 */
abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment(), View.OnClickListener {

    /**
     * Supplied by subclasses; called once per onCreateView, so binding is only initialized from
     * then on.
     */
    abstract val inflate: (LayoutInflater) -> B
    lateinit var binding: B
    var onBinding: ((B) -> Unit)? = null
    /**
     * Read in onCreateDialog, so it must be set before the dialog is shown; the other style fields
     * are read in onViewCreated.
     */
    var themeResId: Int = R.style.BaseDialogStyle
    var gravity: Int = Gravity.CENTER
    var windowAnimations: Int = R.style.dialog_anim_center_scale
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT
    var height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    var canceledOnTouchOutside: Boolean = true
    var onTouchOutside: (() -> Unit)? = null
    /**
     * Passed to setCancelable in onViewCreated; false also stops the back key from cancelling the
     * dialog.
     */
    var dialogCancelable: Boolean = true
    var onCancel: ((DialogInterface) -> Unit)? = null
    var onDismiss: ((DialogInterface) -> Unit)? = null

    fun getRequireActivity(): FragmentActivity {
        return requireActivity()
    }

    /**
     * 绑定ViewBinding
     */
    fun onBinding(onBinding: (B) -> Unit): BaseDialogFragment<B> {
        this.onBinding = onBinding
        return this
    }

    /**
     * 弹出框样式
     */
    fun withThemeResId(themeResId: Int): BaseDialogFragment<B> {
        this.themeResId = themeResId
        return this
    }

    /**
     * 弹出框位置
     */
    @JvmName("withGravity")
    fun setGravity(gravity: Int): BaseDialogFragment<B> {
        this.gravity = gravity
        return this
    }

    /**
     * 弹出框动画
     */
    @JvmName("withWindowAnimations")
    fun setWindowAnimations(windowAnimations: Int): BaseDialogFragment<B> {
        this.windowAnimations = windowAnimations
        return this
    }

    /**
     * 宽度
     */
    fun withWidth(width: Int): BaseDialogFragment<B> {
        this.width = width
        return this
    }

    /**
     * 高度
     */
    fun withHeight(height: Int): BaseDialogFragment<B> {
        this.height = height
        return this
    }

    /**
     * 点击外部可关闭弹出框
     */
    fun setCanceledOnTouchOutside_2(canceledOnTouchOutside: Boolean): BaseDialogFragment<B> {
        this.canceledOnTouchOutside = canceledOnTouchOutside
        return this
    }

    /**
     * 点击外部回调
     */
    @JvmName("withOnTouchOutside")
    fun setOnTouchOutside(onTouchOutside: () -> Unit): BaseDialogFragment<B> {
        this.onTouchOutside = onTouchOutside
        return this
    }

    /**
     * 弹出框是否可取消
     */
    fun setDialogCancelable_2(cancelable: Boolean): BaseDialogFragment<B> {
        this.dialogCancelable = cancelable
        return this
    }

    /**
     * 弹出框取消回调
     */
    fun withOnCancel(onCancel: (DialogInterface) -> Unit): BaseDialogFragment<B> {
        this.onCancel = onCancel
        return this
    }

    /**
     * 弹出框关闭回调
     */
    @JvmName("withOnDismiss")
    fun setOnDismiss(onDismiss: (DialogInterface) -> Unit): BaseDialogFragment<B> {
        this.onDismiss = onDismiss
        return this
    }

    /**
     * 处理布局
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onBinding runs before init, letting callers fill the views from outside before the
        // subclass sets its listeners.
        binding = inflate(layoutInflater)
        onBinding?.invoke(binding)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(requireContext(), themeResId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注册事件总线
        EventUtils.register(this)
        // init and setListeners run before the window styling below.
        init()
        setListeners()
        // 样式配置
        dialog?.apply {
            // 点击外部是否可取消
            setCanceledOnTouchOutside(canceledOnTouchOutside)
            // BaseDialog 点击外部回调
            if (this is BaseDialog) {
                // Wrapped in a lambda that reads the field at touch time, so a later
                // setOnTouchOutside still takes effect.
                this.onTouchOutside = {
                    this@BaseDialogFragment.onTouchOutside?.invoke()
                }
            }
            // 弹出框是否可取消
            setCancelable(dialogCancelable)
            // The attributes object is changed in place and then assigned back, which makes the
            // window apply the new values.
            window?.apply {
                attributes?.apply {
                    gravity = this@BaseDialogFragment.gravity
                    windowAnimations = this@BaseDialogFragment.windowAnimations
                    width = this@BaseDialogFragment.width
                    height = this@BaseDialogFragment.height
                }
                // 设置参数
                attributes = attributes
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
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

    fun show(manager: FragmentManager) {
        showAllowingStateLoss(manager, null)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return showAllowingStateLoss(transaction, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        // executePendingTransactions forces the add to run now, as showNow promises.
        showAllowingStateLoss(manager, tag)
        manager.executePendingTransactions()
    }

    /**
     * 允许状态丢失时关闭
     */
    override fun dismiss() {
        // Routed to dismissAllowingStateLoss so dismissing after state is saved does not throw.
        super.dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss?.invoke(dialog)
    }

    /**
     * The callback runs after the framework's own cancel handling; a cancel is normally followed
     * by onDismiss as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancel?.invoke(dialog)
    }

    /**
     * 弹框是否处于显示状态
     */
    fun isShowing(): Boolean {
        // False while no dialog exists.
        return dialog?.isShowing ?: false
    }

    override fun onClick(v: View?) {
        // Clicks reach the tracker only if a subclass override calls super.
        Tracker.onClick(v)
    }

}

fun <B : ViewBinding> dialog(inflate: (LayoutInflater) -> B) = FastDialogFragment(inflate)

/**
 * show 报错 IllegalStateException: Can not perform this action after onSaveInstanceState
 * show() 改成 showAllowingStateLoss()
 */
fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String?) {
    // Does nothing when already added, so repeated calls never add the fragment twice. Otherwise
    // it sets the same private flags DialogFragment.show sets, then commits with
    // commitAllowingStateLoss instead of commit.
    if (!isAdded) {
        DialogFragment::class.java.getDeclaredField("mDismissed").apply {
            isAccessible = true
        }.set(this, false)
        DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
            isAccessible = true
        }.set(this, true)

        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}

/**
 * show 报错 IllegalStateException: Can not perform this action after onSaveInstanceState
 * show() 改成 showAllowingStateLoss()
 */
fun DialogFragment.showAllowingStateLoss(transaction: FragmentTransaction, tag: String?): Int {
    // Stays 0 when the fragment is already added.
    var backStackId: Int = 0
    if (!isAdded) {
        DialogFragment::class.java.getDeclaredField("mDismissed").apply {
            isAccessible = true
        }.set(this, false)
        DialogFragment::class.java.getDeclaredField("mShownByMe").apply {
            isAccessible = true
        }.set(this, true)
        // This variant also clears mViewDestroyed before adding.
        DialogFragment::class.java.getDeclaredField("mViewDestroyed").apply {
            isAccessible = true
        }.set(this, false)

        transaction.add(this, tag)
        backStackId = transaction.commitAllowingStateLoss()
        // Stores the commit id in the fragment the way show(transaction, tag) does and returns it
        // to the caller.
        DialogFragment::class.java.getDeclaredField("mBackStackId").apply {
            isAccessible = true
        }.set(this, backStackId)
    }
    return backStackId
}
