/*
 * Screen that compares two accounts and lets the user either change the phone binding or leave.
 * init builds both view models with this activity as their view and then requests binding info.
 * The result arrives in getBindingInfo, which fills one panel for the bound account and one for
 * the current account. Tapping change calls changeMobileResult: code 200 starts a user refresh,
 * and code 2019 shows the server message. Both exit buttons use onBackPressed, which also closes
 * the ShanYanUtil auth activity and every activity except MainActivity.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivityChangePhoneBinding
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.BindingInfo
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.NotificationToast
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.viewmodel.UserChangeMobileInfoViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl

class ChangeMobileHintActivity : BaseActivity<ActivityChangePhoneBinding>(), UserContract.UserChangeMobileInfoView, UserContract.UserRefreshView {

    private lateinit var viewModel: UserContract.UserChangeMobileInfoViewModel
    private lateinit var userRefreshViewModel: UserContract.UserRefreshViewModel
    /**
     * Holds the bound account's nickname once it loads, and stays empty if that nickname is null.
     */
    private var  nickNameTitle : String = ""
    override val binding by inflater(ActivityChangePhoneBinding::inflate)


    override fun init() {
        viewModel = ViewModelProvider(this).get(UserChangeMobileInfoViewModelImpl::class.java).apply { build(this@ChangeMobileHintActivity) }
        userRefreshViewModel = ViewModelProvider(this).get(UserRefreshViewModelImpl::class.java).apply { build(this@ChangeMobileHintActivity) }
        // Both view models must already be built, since this result is delivered back to this
        // activity's getBindingInfo.
        viewModel.getBindingInfo()
    }

    override fun setListeners() {
        binding.backOff.setOnClickListener(this)
        binding.tvChangeBind.setOnClickListener(this)
        binding.tvNotChangeBind.setOnClickListener(this)

    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // The back arrow and the decline button follow the same exit path as the system back
            // key.
            R.id.back_off, R.id.tv_not_change_bind -> onBackPressed()
            R.id.tv_change_bind -> viewModel.changeMobileResult()
        }
    }

    override fun onBackPressed() {
        // After the default back handling it also closes the auth activity and every other
        // activity but MainActivity.
        super.onBackPressed()
        ShanYanUtil.finishAuthActivity()
        ActivityUtils.closeAllExceptThis(MainActivity::class.java)

    }

    override fun getBindingInfo(bean: Bean<BindingInfo>) {
        // For any code other than 200 the views are left unchanged.
        if (bean.code == 200){
            bean.data?.let {
                it.bindingAccount?.run {
                    binding.tvOldTitle.text = nickName
                    nickName?.let {
                        nickNameTitle = it
                    }
                    mobile?.let {  binding.tvPhoneNumber.text = "你的手机号 $it 已被下方账号绑定："
                    }
                    binding.tvId.text = id.toString()
                    // Only vipStatus 1 counts as a membership: 0 or 2 shows none, while 1 shows
                    // the expiry taken from vipetime.
                    binding.tvVipTime.text = if (vipStatus != 1) "会员状态：无" else "会员状态：至 ${vipetime}"
                    avatar?.let {
                        binding.ivAvatar.load(it)
                    }

                }
                it.currentAccount?.run {
                    binding.tvCurrentTitle.text = nickName
                    binding.tvCurrentId.text = id.toString()
                    binding.tvCurrentVipTime.text = if (vipStatus != 1) "会员状态：无" else "会员状态：至 ${vipetime}"
                    avatar?.let {
                        binding.ivCurrentAvatar.load(it)
                    }
                }
            }
        }
    }

    override fun changeMobileResult(bean: Bean<Any>) {
        when(bean.code){
            200 -> userRefreshViewModel.refreshUser()
            2019->{
                NotificationToast.show(activity, bean.message)
            }

        }
        // Runs for every result code, including codes other than 200 and 2019.
        ShanYanUtil.finishAuthActivity()

    }

    override fun onFail(throwable: Throwable) {

    }

    override fun refreshUser(bean: Bean<UserInfo>) {

    }

    override fun refreshToken(bean: Bean<String>) {

    }



}
