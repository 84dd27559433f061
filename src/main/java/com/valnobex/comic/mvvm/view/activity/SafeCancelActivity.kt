/*
 * Shows the signed-in user's name, avatar and id, and lets the user request account cancellation.
 * Tapping submit opens a two-button confirmation dialog, and only its left button calls
 * viewModel.cancel(). The result returns through cancel(bean), which shows a toast but leaves the
 * activity open. Each click is reported to Tracker before it is handled.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivitySafeCancelBinding
import com.valnobex.comic.databinding.DialogTitleTwoButtonBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserSafeCancelViewModelImpl

class SafeCancelActivity : BaseActivity<ActivitySafeCancelBinding>(), UserContract.UserSafeCancelView {

    override val binding by inflate(ActivitySafeCancelBinding::inflate)
    /**
     * Lazy, fetched from ViewModelProvider and wired to this view through build on first access.
     */
    private val viewModel: UserContract.UserSafeCancelViewModel by lazy {
        ViewModelProvider(this).get(UserSafeCancelViewModelImpl::class.java).also { it.build(this) }
    }

    override fun init() {
        // When Constant.user is null, the header views keep their layout defaults.
        Constant.user?.let {
            binding.tvNickName.text = it.username
            val avatar: ImageView = binding.ivAvatar
            val imageLoader = Coil.imageLoader(avatar.context)
            // Coil loads the thumb asynchronously into the avatar view.
            imageLoader.enqueue(ImageRequest.Builder(avatar.context).data(it.thumb).target(avatar).build())
            binding.tvId.text = it.idnumber
        }
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
        binding.tvSubmit.setOnClickListener { view ->
            Tracker.onClick(view)
            // A new dialog is built on every tap of submit.
            val dialog = dialog(DialogTitleTwoButtonBinding::inflate)
            dialog.onBinding {
                it.title.text = "注销之后什么都没了哦！"
                // The left button confirms by triggering cancellation and dismissing the dialog,
                // while the right one only dismisses it.
                it.tvLeft.setOnClickListener { left ->
                    Tracker.onClick(left)
                    viewModel.cancel()
                    dialog.dismiss()
                }
                it.tvRight.setOnClickListener { right ->
                    Tracker.onClick(right)
                    dialog.dismiss()
                }
            }.show(supportFragmentManager)
        }
    }

    /**
     * Code 200 counts as success, and any other code shows the returned message.
     */
    override fun cancel(bean: Bean<Any>) {
        if (bean.code == 200) {
            showDefaultToast(getString(R.string.submit_success))
        } else {
            showDefaultToast(bean.message)
        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun onClick(v: View?) {
    }

}
