/*
 * Settings screen that shows the current user's avatar, name and id, an auto-buy switch, the cache
 * size, and links to the edit, security and about screens. Login state comes from observing
 * Constant.userInfo and is drawn by getRefreshPage. initCache measures comic history and search
 * history on the IO dispatcher and passes both sizes to a main-thread closure. Each of the three
 * lazily built view models reports back through this activity's contract callbacks: a successful
 * auto-buy change triggers a user refresh, and a successful logout clears the session and closes
 * the screen.
 */
package com.valnobex.comic.mvvm.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.google.gson.Gson
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.asJson
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.BigDecimalUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivitySettingBinding
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.viewmodel.MyAutoBuyViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MyLogoutViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingActivity : BaseActivity<ActivitySettingBinding>(), UserContract.UserRefreshView,
    MyContract.MyAutoBuyView, MyContract.MyLogoutView {
    /**
     * Only compared with zero in onClick, to choose between the clear-cache dialog and the
     * already-clean toast.
     */
    var cacheSize = 0f
    /**
     * Null draws the not-logged-in layout, and the switch listener ignores changes while it is
     * null.
     */
    private var userInfo: UserInfo? = null
    private val bindingLazy = inflater(ActivitySettingBinding::inflate)
    override val binding: ActivitySettingBinding
        get() = bindingLazy.value
    /**
     * Each view model is fetched from ViewModelProvider on first use and gets build applied with
     * this activity, so its results arrive through this class's callbacks.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(MyLogoutViewModelImpl::class.java).apply { build(this@SettingActivity) }
    }
    private val viewModel: MyContract.MyLogoutViewModel by viewModelLazy
    private val autoBuyViewModelLazy = lazy {
        ViewModelProvider(this).get(MyAutoBuyViewModelImpl::class.java).apply { build(this@SettingActivity) }
    }
    private val autoBuyViewModel: MyContract.MyAutoBuyViewModel by autoBuyViewModelLazy
    private val userRefreshViewModelLazy = lazy {
        ViewModelProvider(this).get(UserRefreshViewModelImpl::class.java).apply { build(this@SettingActivity) }
    }
    private val userRefreshViewModel: UserContract.UserRefreshViewModel by userRefreshViewModelLazy


    @SuppressLint("SetTextI18n")
    private fun getRefreshPage() {
        // Hides the nickname, id and logout views and shows the not-logged-in label instead.
        if (userInfo == null) {
            //加载头像
            binding.ivAvatar.load(R.mipmap.icon_avatar)
            //设置控件的显示与隐藏
            binding.tvNotLogin.visibility = View.VISIBLE
            binding.tvNickName.visibility = View.GONE
            binding.tvId.visibility = View.GONE
            binding.tvLogout.visibility = View.GONE

            // The switch listener skips its request while userInfo is null, so this reset sends no
            // auto-buy call.
            binding.sSwitch.isChecked = false
        } else {
            userInfo?.run {
                //刷新昵称id
                binding.tvNickName.text = username
                binding.tvId.text = idnumber
                //重新加载头像
                binding.ivAvatar.load(thumb)
                //设置控件的显示与隐藏
                binding.tvNotLogin.visibility = View.GONE
                binding.tvNickName.visibility = View.VISIBLE
                binding.tvId.visibility = View.VISIBLE
                binding.tvLogout.visibility = View.VISIBLE

                // Only an auto_buy value of 1 checks the switch; 0 or any other value leaves it
                // off.
                binding.sSwitch.isChecked = auto_buy == 1
            }
        }
    }

    override fun init() {
        ViewUtils.paddingTopByStatusBar(binding.include.cl)
        binding.include.tvTitle.text = "编辑资料"
        //监听UserInfo，如果有变化，在这个位置刷新
        Constant.userInfo.observe(this, {
            if (userInfo != null) {
                if (UserUtils.userInfoIsChange(userInfo, it.data as UserInfo?)) {
                    userInfo = it.data as UserInfo?
                    getRefreshPage()
                }
            } else {
                // A null emission while logged out leaves userInfo null and skips getRefreshPage.
                userInfo = it.data as UserInfo?
                userInfo?.run {
                    getRefreshPage()
                }
            }
        })
        initCache()
    }

    override fun setListeners() {
        // These views route through onClick by id, while the back arrow closes the screen
        // directly.
        binding.vBgAvatar.setOnClickListener(this)
        binding.tvSafe.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.tvLogout.setOnClickListener(this)
        binding.include.ivIncludeTitleBack.setOnClickListener {
            finish()
        }

        // Sends "1" when checked and "0" when unchecked, and only while a user is loaded.
        binding.sSwitch.onCheckedChanged = {
            userInfo?.run {
                autoBuyViewModel.autoBuy(if (it) "1" else "0")
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.v_bg_avatar -> {
                // Navigation happens only if ActivityUtils returns a current activity; otherwise
                // the tap does nothing.
                ActivityUtils.getCurrentActivity()?.run {
                    startActivity(Intent(this, SettingEditActivity::class.java))
                }
            }

            R.id.tv_safe -> {
                ActivityUtils.getCurrentActivity()?.run {
                    startActivity(Intent(this, SafeActivity::class.java))
                }
            }

            R.id.tv_clear_cache -> {
                if (cacheSize > 0F) {
                    // The prompt embeds the size text currently shown in tvCacheSize.
                    val dialog = dialog(SettingActivityOnClickDialogClosure)
                    dialog.onBinding {
                        it.title.text =
                            "发现${binding.tvCacheSize.text}缓存，清理后搜索记录和浏览历史都木有了哦，确认清除吗？"
                        it.tvLeft.setOnClickListener {
                            // Confirming hands this activity and the dialog to
                            // SettingActivityOnClickClosure1x1x1 on the IO dispatcher.
                            lifecycleScope.launch(
                                Dispatchers.IO,
                                block = SettingActivityOnClickClosure1x1x1(this@SettingActivity, dialog)
                            )
                        }
                        it.tvRight.setOnClickListener { dialog.dismiss() }
                    }.show(activity.supportFragmentManager)
                } else {
                    "已经很干净了~".toast()
                }
            }

            R.id.tv_about -> {
                ActivityUtils.getCurrentActivity()?.run {
                    startActivity(Intent(this, AboutUsActivity::class.java))
                }
            }

            R.id.tv_logout -> {
                // Confirming calls logout and closes the dialog; the server result arrives later
                // in logout(bean).
                val dialog = dialog(SettingActivityOnClickDialogClosure2)
                dialog.onBinding {
                    it.title.text = "确定退出登录吗？"
                    it.tvLeft.setOnClickListener {
                        viewModel.logout()
                        dialog.dismiss()
                    }
                    it.tvRight.setOnClickListener { dialog.dismiss() }
                }.show(activity.supportFragmentManager)
            }
        }
    }

    /**
     * 初始化清理缓存
     */
    fun initCache() {
        // Database and SharedPreferences reads stay off the main thread; only the final step
        // switches to Dispatchers.Main.
        this.lifecycleScope.launch(Dispatchers.IO) {
            //漫画点击记录
            val comicHistory =
                DatabaseManager.DB.comicDao
                    .getComicHistory(Constant.userId)
            //转换字符串、计算大小
            val historySize = comicHistory.ifEmpty { null }?.asJson()?.toByteArray()?.size?.toLong() ?: 0L
            //搜索记录
            val searchHistoryJson = SharedPreferencesUtils.sharedPreferences.getString("searchHistory", "")
            var searchHistory: String? = null
            if (searchHistoryJson != null) {
                // A parse failure is printed and leaves searchHistory null, which counts as 0
                // bytes.
                try {
                    searchHistory = Gson().fromJson(
                        searchHistoryJson,
                        SettingActivityInitCacheInvokeSuspendInlinedGetClosure1x1().type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val searchHistorySize = searchHistory?.toByteArray()?.size?.toLong() ?: 0L
            //切换到主线程
            withContext(
                Dispatchers.Main,
                SettingActivityInitCacheClosure1x1(this@SettingActivity, historySize, searchHistorySize)
            )
        }
    }

    /**
     * Values below 1024 KB are shown in KB and larger ones in MB, both scaled to two decimals by
     * BigDecimalUtils. For example, 2048 gives 2 KB, and 3145728 gives 3072 KB, which switches to
     * 3 MB.
     */
    fun getSize(size: Long): String {
        val size1 = size * 1.0
        return if (size1 / 1024 < 1024) "${
            BigDecimalUtils.scale(
                size1 / 1024,
                2
            )
        }KB" else "${BigDecimalUtils.scale(size1 / 1024 / 1024, 2)}MB"
    }

    override fun logout(bean: Bean<Any>) {
        // Any code other than 200 is ignored, so the user stays logged in and the screen stays
        // open.
        if (bean.code == 200) {
            UserUtils.logout()
            finish()
        }
    }

    override fun autoBuy(bean: Bean<Any>) {
        // A successful switch change asks for fresh user data. refreshUser(bean) below does
        // nothing, so the page changes only through the Constant.userInfo observer.
        if (bean.code == 200) {
            userRefreshViewModel.refreshUser()
        }
    }

    override fun refreshUser(bean: Bean<UserInfo>) {
    }

    override fun refreshToken(bean: Bean<String>) {
    }

    /**
     * Errors reported to this callback are not shown, and the switch is not reverted.
     */
    override fun onFail(e: Throwable) {
    }
}
