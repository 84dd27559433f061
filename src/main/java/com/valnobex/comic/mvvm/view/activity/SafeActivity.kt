/*
 * Account security screen that loads a SafeInfo record through the view model, shows the QQ, phone
 * and password rows from it, and routes row taps by that cached record. init hides the content
 * group and asks for the info. The view model answers through getSafeInfo, which caches the record
 * and reveals the group. Bind and unbind results, and EventBus events with certain codes, each
 * lead to a fresh getSafeInfo request, so the rows follow the latest server state.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivitySafeBinding
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.SafeInfo
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserSafeViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SafeActivity : BaseActivity<ActivitySafeBinding>(), UserContract.UserSafeView {

    override val binding by inflater(ActivitySafeBinding::inflate)

    private val viewModel: UserContract.UserSafeViewModel by lazy {
        // build registers this activity as the view that receives the callbacks. Being lazy, the
        // view model is first created in init.
        ViewModelProvider(this).get(UserSafeViewModelImpl::class.java).apply { build(this@SafeActivity) }
    }

    /**
     * Stays null until a response with code 200 and non-null data arrives, so taps that branch on
     * its fields do nothing before the first successful load.
     */
    private var safeInfo: SafeInfo? = null

    override fun init() {
        // The group stays hidden until getSafeInfo succeeds, because the rows would otherwise show
        // unfilled values.
        binding.group.visibility = View.GONE
        viewModel.getSafeInfo()
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.tvQq.setOnClickListener(this)
        binding.tvPhone.setOnClickListener(this)
        binding.tvChangePassword.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_include_title_back -> finish()
            // Only bindQQ values 1 and 0 are handled. A null record or any other value ignores the
            // tap.
            R.id.tv_qq -> when (safeInfo?.bindQQ) {
                1 -> {
                    val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
                    dialog.onBinding {
                        it.title.text = getString(R.string.is_sure_remove_bind) + "QQ吗？（>﹏<。）"
                        it.tvLeft.setOnClickListener {
                            // The outcome comes back through unbindThird, which refreshes the
                            // rows.
                            viewModel.unbindThird("qq")
                            dialog.dismiss()
                        }
                        it.tvRight.setOnClickListener { dialog.dismiss() }
                    }.show(supportFragmentManager)
                }
                0 -> {
                    val bundle = Bundle()
                    bundle.putString("bindQQ", "bindQQ")
                    // The screen is started from whatever activity ActivityUtils reports as
                    // current. If that is null, nothing opens.
                    ActivityUtils.getCurrentActivity()?.let {
                        it.startActivity(Intent(it, QQEntryActivity::class.java).putExtras(bundle))
                    }
                }
            }
            R.id.tv_phone -> ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, SafeBindMobileActivity::class.java))
            }
            // An isPwd of 0 opens the set-password screen. An isPwd of 1 opens the change screen
            // and passes the cached mobile number.
            R.id.tv_change_password -> when (safeInfo?.isPwd) {
                0 -> ActivityUtils.getCurrentActivity()?.let {
                    it.startActivity(Intent(it, SafeSetPasswordActivity::class.java))
                }
                1 -> {
                    val bundle = Bundle()
                    bundle.putString("mobile", safeInfo?.mobile)
                    ActivityUtils.getCurrentActivity()?.let {
                        it.startActivity(Intent(it, SafeChangePasswordActivity::class.java).putExtras(bundle))
                    }
                }
            }
            R.id.tv_logout -> ActivityUtils.getCurrentActivity()?.let {
                it.startActivity(Intent(it, SafeCancelActivity::class.java))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            // event.data is cast to String, so any other payload type throws here. The first
            // argument is passed as null.
            131 -> viewModel.bindThird(null, event.data as String)
            116, 117 -> viewModel.getSafeInfo()
        }
    }

    override fun getSafeInfo(bean: Bean<SafeInfo>) {
        when (bean.code) {
            // Any code other than 200, or null data, leaves both the cache and the rows unchanged.
            200 -> bean.data?.let {
                this.safeInfo = it
                binding.tvQqBindStatus.text = when (it.bindQQ == 1) {
                    true -> getString(R.string.remove_bind)
                    false -> getString(R.string.unbind)
                }
                binding.tvPhoneBindStatus.text = when (it.bindMobile == 1) {
                    true -> "${it.mobile}"
                    false -> getString(R.string.unbind)
                }
                binding.tvChangePassword.text = getString(
                    when (it.isPwd == 1) {
                        true -> R.string.change_pwd
                        false -> R.string.set_pwd
                    }
                )
                // The password row shows only when a mobile is bound. For example, with bindMobile
                // 0 and isPwd 1 the text reads as a password change, but the row stays hidden.
                binding.tvChangePassword.visibility = if (it.bindMobile == 1) View.VISIBLE else View.GONE
                binding.group.visibility = View.VISIBLE
            }
        }
    }

    override fun bindThird(bean: Bean<Any>) {
        when (bean.code) {
            200 -> {
                // The event is posted before the reload, and the reload flips the QQ row label
                // through getSafeInfo.
                EventUtils.post(BaseEvent<Any>(111, null))
                viewModel.getSafeInfo()
            }
            else -> showDefaultToast(bean.message)
        }
    }

    override fun unbindThird(bean: Bean<Any>) {
        when (bean.code) {
            200 -> {
                EventUtils.post(BaseEvent<Any>(111, null))
                viewModel.getSafeInfo()
            }
            else -> showDefaultToast(bean.message)
        }
    }

    /**
     * Failures are ignored. If the first load fails, the group stays hidden.
     */
    override fun onFail(e: Throwable) {}
}
