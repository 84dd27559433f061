/*
 * Phone-and-password login screen. The activity is the click listener for the login,
 * forgot-password and clear buttons, and onClick routes each tap by view id. The clear button is
 * shown only while the phone field has text. The agreement line gets two tappable spans that open
 * a web view with a title and URL. Login taps go to a view model that is built with this activity
 * as its view. login(bean) handles the reply: it closes the screen on success or shows the
 * returned message.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.append
import com.melvitix.tools.base.BaseExtension.load
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.ViewUtils.delay
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityLoginPasswordBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.UserLoginViewModelImpl

class LoginPasswordActivity : BaseActivity<ActivityLoginPasswordBinding>(), UserContract.UserLoginView {

    private val lazyBinding by inflate(ActivityLoginPasswordBinding::inflate)

    private val lazyViewModel by lazy {
        // build(this) runs once for each activity instance, when viewModel is first read. The
        // provider may hand back an existing instance, and this call links it to the current
        // activity.
        ViewModelProvider(this).get(UserLoginViewModelImpl::class.java).also { it.build(this) }
    }

    override val binding: ActivityLoginPasswordBinding
        get() = lazyBinding

    /**
     * Callers see only the contract interface, not the concrete view model class.
     */
    private val viewModel: UserContract.UserLoginViewModel
        get() = lazyViewModel

    override fun init() {
        DFUtil.pageShowV3("pageLoginShow", "phoneLogin")
    }

    override fun setListeners() {
        //返回键
        binding.ivIncludeTitleBack.setOnClickListener { finish() }
        //点击事件
        binding.tvLogin.setOnClickListener(this)
        binding.tvForget.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)
        //输入框监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the field through tv_clear also triggers this watcher, which hides the
                // clear button again.
                binding.tvClear.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
        //用户协议
        "注册登录即表示同意 用户协议 和 隐私政策".toSpannableString(
            "用户协议", color = ContextCompat.getColor(getActivity(), R.color.white), onClick = {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.user_agreement))
                bundle.putString("url", Constant.urlUser)
                ActivityUtils.currentActivity?.let {
                    // The activity is taken from ActivityUtils.currentActivity. If that is null,
                    // the tap does nothing.
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }).append(
            "隐私政策", color = ContextCompat.getColor(getActivity(), R.color.white), onClick = {
                val bundle = Bundle()
                bundle.putString("title", getString(R.string.privacy_policy))
                bundle.putString("url", Constant.urlPrivacy)
                ActivityUtils.currentActivity?.let {
                    val intent = Intent(it, WebViewActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        ).load(binding.tvAgreement)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_clear -> {
                binding.etPhone.setText("")
            }
            R.id.tv_login -> {
                val phoneInput = binding.etPhone.text.toString()
                val pwdInput = binding.etPwd.text.toString()
                // The tap returns with no feedback when the check fails. For example, a
                // 5-character password stops here, while a 6-character one with any non-empty
                // phone goes on to login.
                if (pwdInput.length < 6 || phoneInput.isEmpty()){
                    return
                }
                viewModel.login(phoneInput, pwdInput)
                //防止重复点击
                binding.tvLogin.delay(700L)
            }
            R.id.tv_forget -> {
                val phoneInput = binding.etPhone.text.toString()
                if (phoneInput.isEmpty()){
                    showDefaultToast("请输入手机号")
                    return
                }
                val bundle = Bundle()
                // The typed number goes to the next screen under the key loginMobile.
                bundle.putString("loginMobile", phoneInput)
                ActivityUtils.currentActivity?.let {
                    val intent = Intent(it, LoginForgetPasswordActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
        }
    }

    override fun login(bean: Bean<UserInfo>) {
        // Only code 200 counts as success, which closes the screen. Any other code shows the
        // server's message and leaves the form open.
        if (bean.code == 200){
            showDefaultToast("登陆成功")
            finish()
        }else{
            showDefaultToast(bean.message)
        }
    }

    override fun onFail(e: Throwable) {}
}
