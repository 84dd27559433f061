/*
 * Lets the user set a password in one field and submit it. A text watcher tracks the length and
 * toggles the clear button, and the finish button sends the trimmed text to a lazily built view
 * model. The result returns through setPassword, which toasts and, on success, posts event 116 and
 * closes the screen.
 */
package com.valnobex.comic.mvvm.view.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivitySafeSetPasswordBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserSafeSetPasswordViewModelImpl

class SafeSetPasswordActivity : BaseActivity<ActivitySafeSetPasswordBinding>(),UserContract.UserSafeSetPasswordView {
    override val binding by inflater(ActivitySafeSetPasswordBinding::inflate)

    /**
     * Set by the password watcher: true once the text reaches six characters.
     */
    private var etPassword: Boolean = false

    /**
     * Created on first use from an activity-scoped ViewModelProvider; build receives this activity
     * as the UserSafeSetPasswordView that gets setPassword results.
     */
    private val viewModel: UserContract.UserSafeSetPasswordViewModel by lazy {
        ViewModelProvider(this@SafeSetPasswordActivity).get(UserSafeSetPasswordViewModelImpl::class.java).also {
            it.build(this@SafeSetPasswordActivity)
        }
    }

    override fun init() {

    }
    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        // Emptying the field fires the watcher, which then hides this button.
        binding.tvClear.setOnClickListener {
            binding.etPassword.setText("")
        }
        binding.etPassword.addTextChangedListener(object:TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                val content = p0.toString()
                etPassword = content.length >= 6
                // The clear button is visible only while the field holds any text.
                binding.tvClear.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE

            }
        })
        binding.tvFinish.setOnClickListener {
            // The text is trimmed before it is sent, so a value of only spaces goes out as an
            // empty string.
            viewModel.setPassword(binding.etPassword.text.toString().trim())

        }
    }

    override fun setPassword(bean: Bean<Any>) {
        // Only a 200 code counts as success; otherwise the server message is toasted and the
        // screen stays open.
        if (bean.code == 200) {
            showDefaultToast(getString(R.string.set_pwd_success))
            EventUtils.post(BaseEvent(116,null))
            finish()
        }else{
            showDefaultToast(bean.message)
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onFail(e: Throwable) {

    }
}
