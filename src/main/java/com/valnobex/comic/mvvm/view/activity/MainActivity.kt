/*
 * Hosts the app's main screen. It restores the saved user into the shared Constant state, fills
 * the content area with four switchable fragments, and drives the bottom navigation, status-bar
 * tint, ads, coupons, tasks and login flows. Its view models each register this activity as their
 * view through build(this), so their results come back through the overridden contract callbacks
 * such as getAD, getCoupon and getTaskList. Event-bus messages arrive in the onEvent handlers on
 * the main thread and start refreshes, logins and page switches. State is shared through Constant
 * (user, token, ssid, screen size, task list) and a weak reference to this activity.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.applog.AppLog
import com.google.gson.Gson
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.constant.BaseConstants
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.FragmentUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.valnobex.comic.R
import com.valnobex.comic.app.event.OpenBookEvent
import com.valnobex.comic.app.helper.NavigationHelper
import com.valnobex.comic.constant.AdConstant
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityMainBinding
import com.valnobex.comic.mvvm.contract.AdContract
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.PopContentBean
import com.valnobex.comic.mvvm.model.bean.PopSwitchBean
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.adapter.NavigationAdapter
import com.valnobex.comic.mvvm.view.fragment.HomeFragment
import com.valnobex.comic.mvvm.view.fragment.MyFragment
import com.valnobex.comic.mvvm.view.fragment.ShelfFragment
import com.valnobex.comic.mvvm.view.fragment.VipFragment
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.AdPopControllerViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.AdViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MyCouponViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MyTaskViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserThirdPartyLoginViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserToursLoginViewModelImpl
import com.umeng.analytics.MobclickAgent
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements seven contract view interfaces so that one screen receives every view model's
 * results; several of those callbacks are intentionally left empty.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), UserContract.UserRefreshView,
    UserContract.UserThirdPartyLoginView, AdContract.AdView, UserContract.UserToursLoginView,
    MyContract.MyCouponView, AdContract.AdPopControllerView, MyContract.MyTaskView {
    override val binding: ActivityMainBinding by inflater(MainActivityBindingClosure2)
    private lateinit var homeFragment: HomeFragment
    private lateinit var fragments: MutableList<Fragment>
    private lateinit var fragmentUtil: FragmentUtils
    private var navigationAdapter: NavigationAdapter? = null
    /**
     * Each view model is created lazily on first use, and build(this) wires its responses back to
     * this activity's overrides.
     */
    private val viewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this)[UserRefreshViewModelImpl::class.java].apply { build(this@MainActivity) }
    }
    private val thirdPartyLoginViewModel: UserContract.UserThirdPartyLoginViewModel by lazy {
        ViewModelProvider(this)[UserThirdPartyLoginViewModelImpl::class.java].apply { build(this@MainActivity) }
    }
    private val popModelImpl: AdContract.AdPopControllerViewModel by lazy {
        ViewModelProvider(this)[AdPopControllerViewModelImpl::class.java].apply { build(this@MainActivity) }
    }
    private val couponViewMode: MyContract.MyCouponViewModel by lazy {
        ViewModelProvider(this)[MyCouponViewModelImpl::class.java].apply { build(this@MainActivity) }
    }
    private val advertisementViewModel: AdContract.AdViewModel by lazy {
        ViewModelProvider(this)[AdViewModelImpl::class.java].apply { build(this@MainActivity) }
    }
    /**
     * Assigned in init before initTours runs, because initTours' coroutine calls toursLogin on it;
     * moving initTours earlier would touch an uninitialised lateinit.
     */
    private lateinit var toursModel: UserContract.UserToursLoginViewModel
    private var userInfo: UserInfo? = null

    override fun init() {
        // Held weakly so the global Constant does not keep a destroyed activity in memory.
        Constant.mainActivity = WeakReference(this)
        navigationAdapter = NavigationHelper.initBottom(this@MainActivity)
        val userJson = SharedPreferencesUtils.sharedPreferences.getString("userInfo", "")
        Constant.user = if (userJson != null) {
            // A stored value that fails to parse is caught and treated as no user, so startup
            // continues logged out rather than crashing.
            try {
                Gson().fromJson<UserInfo>(userJson, MainActivityInitInlinedGetClosure().type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        // The bean only gets code 200 and data when a stored user exists; otherwise the observer
        // below takes its logged-out branch.
        val bean = Bean<UserInfo>()
        if (Constant.user != null) {
            bean.code = 200
            bean.data = Constant.user
            Constant.userId = Constant.user?.id.toString()
            Constant.token = Constant.user?.access_token.toString()
        }

        Constant.userInfo.set(bean)
        // Runs for the initial value and every later update. Valid users are saved back to
        // preferences so the next launch restores them above, and ShanYanUtil.getPhoneInfo() is
        // called when there is no user or the user has no mobile number.
        Constant.userInfo.observe(this) {
            this@MainActivity.userInfo = it.data
            if (it.code == 200 && it.data != null) {
                SharedPreferencesUtils.put("userInfo", it.data);
                if (it.data?.mobile.isNullOrEmpty()) ShanYanUtil.getPhoneInfo()
            } else {
                ShanYanUtil.getPhoneInfo()
            }
        }
        toursModel = ViewModelProvider(this)[UserToursLoginViewModelImpl::class.java].apply { build(this@MainActivity) }
        // List order fixes the navigation positions (0 home, 1 shelf, 2 VIP, 3 my) that
        // switchFragment and switchMain rely on; homeFragment is kept separately because listeners
        // and the coupon float call into it.
        fragments = ArrayList()
        homeFragment = HomeFragment()
        fragments.add(homeFragment)
        fragments.add(ShelfFragment())
        fragments.add(VipFragment())
        fragments.add(MyFragment())
        fragmentUtil = FragmentUtils(
            supportFragmentManager, fragments, R.id.fl
        )
        fragmentUtil.switchFragment(0)
        initTours()
        popModelImpl.popSwitch()
        advertisementViewModel.getAD("9")
        showTeenagerDialog()
    }

    /**
     * Polls AppLog every 200 ms until an ssid is available, then performs the tour login once. The
     * loop lives in lifecycleScope, so it stops when the activity is destroyed; if no ssid ever
     * arrives, no tour login is sent.
     */
    private fun initTours() {
        Constant.ssid = AppLog.getSsid()
        lifecycleScope.launch {
            while (Constant.ssid.isNullOrEmpty()) {
                Constant.ssid = AppLog.getSsid()
                delay(200)
            }
            toursModel.toursLogin(Constant.ssid.toString())
        }
    }

    override fun setListeners() {

        // Posted so the sizes are read after layout; reading them directly in setListeners could
        // return 0.
        binding.rl.post {
            Constant.screenWidth = binding.rl.width
            Constant.screenHeight = binding.rl.height
        }

        // Besides switching the fragment, the click posts event code 100 with the position;
        // onEvent routes that to switchMain, which handles the status bar and per-tab actions.
        navigationAdapter?.setOnItemClick { _, viewHolder ->
            navigationAdapter?.p = viewHolder.position
            fragmentUtil.switchFragment(viewHolder.position)
            EventUtils.post(BaseEvent<Any>(100, viewHolder.position))
        }

        // alpha = min(1, scroll / height). For example, height 400 with scroll 300 gives 0.75,
        // which turns on the light status bar, while scroll 600 is capped at 1. The isDark checks
        // limit calls to when the flag sits on the other side of 0.5. With height 0 the division
        // gives Infinity or NaN; NaN fails both comparisons, so nothing changes.
        homeFragment.onScrollChangeListener = { height, scroll ->
            val alphaValue = min(1f,scroll * 1.0f / height)
            if (!BaseConstants.isDark && alphaValue > 0.5) {
                StatusBarUtils.setStatusBarLight(this@MainActivity, true)
            } else if (BaseConstants.isDark && alphaValue <= 0.5) {
                StatusBarUtils.setStatusBarLight(this@MainActivity, false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Event code 133 is broadcast on every resume; the open-book view is closed so it is not
        // left open when the user returns.
        EventUtils.post(BaseEvent<Any>(133, null))
        if (binding.obv.isOpen) {
            binding.obv.close()
        }
    }

    override fun onBackPressed() {
        // Back press does not call super here; it only requests ad slot "18", whose result getAD
        // shows as a dialog.
        advertisementViewModel.getAD("18")
    }

    private fun showTeenagerDialog() {
        // Shown only while teenager mode is off and the dialog has not yet been shown; isShowed is
        // set during binding, so later calls in the same process skip it.
        if (!TeenagerUtil.teenagerStatus && !TeenagerUtil.isShowed) {
            val fragment = dialog(MainActivityShowTeenagerDialogDialogClosure)
            fragment.onBinding {
                it.tv.text = "为呵护未成年人健康成长，" + getString(R.string.app_name) + "特别推出青少年模式，模式该部分功能将无法正常使用。请监护人主动选择，并设置监护密码。"
                it.tvOpenTeenager.setOnClickListener {
                    // Starts TeenagerActivity from whichever activity ActivityUtils reports as
                    // current, then dismisses the dialog.
                    ActivityUtils.getCurrentActivity()?.let { activity ->
                        activity.startActivity(
                            Intent(
                                activity,
                                TeenagerActivity::class.java
                            )
                        )
                    }
                    fragment.dismiss()

                }
                it.tvKnow.setOnClickListener {
                    fragment.dismiss()
                }
                TeenagerUtil.isShowed = true
            }.show(supportFragmentManager)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: OpenBookEvent) {
        // The open listener is attached before open() so it is in place once the view starts
        // opening from the event's bitmap and coordinates.
        binding.obv.setOnOpenListener(MainActivityOnEventClosure(bean))
        binding.obv.open(bean.bitmap, bean.mX, bean.mY)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: BaseEvent<Any>) {
        // Codes that are not listed are ignored. Codes 100 and 101 expect an Int in data; codes
        // 103–105 expect a String.
        when (bean.code) {
            110 -> {
                showDefaultToast(getString(R.string.pay_success))
                viewModel.refreshUser()
            }

            111, 114, 132 -> viewModel.refreshUser()

            122 -> taskViewModel.getTaskList()

            // The token is refreshed only when a user is stored, using that user's refresh_token.
            401 -> {
                val user = Constant.user
                if (user != null)  viewModel.refreshToken(user.refresh_token.toString())
            }

            402 -> UserUtils.logout()
            99 -> showDefaultToast(getString(R.string.net_error))
            100 -> switchMain(bean.data as Int)
            101 -> switchHome(bean.data as Int)
            // After any login this reloads the task list and coupon 1. Data other than "TOURS"
            // also calls DFUtil.login and shows the success toast. Finally, when a user exists and
            // data is non-null, the sign-in is reported with data as the first argument.
            103 -> {
                ShanYanUtil.finishAuthActivity()
                taskViewModel.getTaskList()
                couponViewMode.getCoupon(1)
                if (bean.data as String != "TOURS") {
                    val user = Constant.user
                    if (user != null)  DFUtil.login(user.idnumber.toString())
                    showDefaultToast(getString(R.string.login_success))
                }
                val user = Constant.user ?: return
                val data = bean.data as String?
                if (data != null)  MobclickAgent.onProfileSignIn(data, user.idnumber.toString())
            }
            104 -> thirdPartyLoginViewModel.loginShanYan(bean.data as String)

            105 -> thirdPartyLoginViewModel.loginByThirdParty(bean.data as String)

        }
    }
    /**
     * Maps a navigation position to side effects. Position 0 defers to switchHome with the home
     * fragment's own position so the tint follows its header alpha; 1 may show the shelf
     * interstitial; 2 reports the VIP page view and clears the light bar; 3 sets the light bar.
     */
    private fun switchMain(it: Int) {
        when (it) {
            0 -> {
                switchHome(homeFragment.position)
            }

            1 -> {
                if (!BaseConstants.isDark) StatusBarUtils.setStatusBarLight(this@MainActivity, true)
                showInterstitial()
            }

            2 -> {
                DFUtil.pageShow("VIPShow")
                if (BaseConstants.isDark)  StatusBarUtils.setStatusBarLight(this@MainActivity, false)
            }

            3 -> {
                if (!BaseConstants.isDark) StatusBarUtils.setStatusBarLight(this@MainActivity, true)
            }
        }
    }

    private fun switchHome(it: Int?) {
        // Null and positions outside 0..2 leave the status bar untouched.
        if (it !in 0..2) return
        // A fully opaque home header (alpha 1) uses the light status bar; any lower alpha uses the
        // non-light one. Each change is skipped when isDark already matches.
        if (homeFragment.alpha == 1f) {
            if (!BaseConstants.isDark) StatusBarUtils.setStatusBarLight(this@MainActivity, true)
        } else {
            if (BaseConstants.isDark) StatusBarUtils.setStatusBarLight(this@MainActivity, false)
        }
    }

    /**
     * For each incomplete task with id "6" to "9", waits 15 × 60 × 1000 = 900000 ms (15 minutes)
     * on IO, then runs the completion closure on the main thread. Each task-list response starts
     * fresh timers, which end only when lifecycleScope is cancelled.
     */
    private fun initOnlineTask(tasks: List<Task.Item>?) {

        tasks?.forEach {
            if (it.complete_status==0) {
                when (it.id) {
                    "6", "7", "8", "9" -> {
                        lifecycleScope.launch(Dispatchers.IO) {
                            delay(15 * 60 * 1000)
                            withContext(Dispatchers.Main, MainActivityInitOnlineTaskClosure1x1x1(this@MainActivity, it))
                        }
                    }

                    else -> {}
                }

            }
        }
    }



    override fun getAD(bean: Bean<List<AD>>) {
        if (bean.code == 200) {
            bean.data?.let {
                // Only the first ad's adId chooses the dialog. Id 18 (back press) shows a normal
                // dialog, id 9 (requested in init) shows one that neither outside touches nor back
                // can cancel, and other ids show nothing.
                when (it[0].adId) {
                    18 -> {
                        val fragment = dialog(MainActivityGetADDialogClosure1x2)
                        fragment.onBinding(MainActivityGetADClosure1x2(it, fragment))
                            .show(supportFragmentManager)
                    }

                    9 -> {
                        val fragment = dialog(MainActivityGetADDialogClosure1x1)
                        fragment.setCanceledOnTouchOutside_2(false)
                            .setDialogCancelable_2(false).onBinding(MainActivityGetADClosure1x1(it, fragment))
                            .show(supportFragmentManager)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun popSwitch(bean: Bean<PopSwitchBean>) {}
    override fun popContent(bean: Bean<PopContentBean>) {}
    /**
     * A dialog appears only for status 1, with couponType 0 or 1 choosing the layout. Whenever the
     * response code is 200, coupon detail 2 is requested, and its result drives the floating
     * coupon through couponDetail.
     */
    override fun getCoupon(bean: Bean<CouponInfo>) {
        if (bean.code == 200) {
            bean.data?.let {
                if (it.status == 1) {
                    when(it.couponType) {
                        0 -> {
                            val fragment = dialog(MainActivityGetCouponDialogClosure1x1)
                            fragment.onBinding(MainActivityGetCouponClosure1x1(it, this, fragment))
                                .show(supportFragmentManager)
                        }
                        1 -> {
                            val fragment = dialog(MainActivityGetCouponDialogClosure1x2)
                            fragment.onBinding(MainActivityGetCouponClosure1x2(it, this, fragment))
                                .show(supportFragmentManager)
                        }
                    }
                }
            }
            couponViewMode.couponDetail(2)
        }
    }

    override fun couponDetail(bean: Bean<CouponInfo>) {
        if (bean.code == 200) {
            bean.data?.let {
                couponFloat(it.coupon)
            }
        }
    }

    override fun loginByThirdParty(bean: Bean<UserInfo>) {
        // Failure messages are toasted; a successful login shows nothing here.
        if (bean.code != 200 || bean.data == null) showDefaultToast(bean.message)
    }
    override fun loginShanYan(bean: Bean<UserInfo>) {
        if (bean.code != 200 || bean.data == null) showDefaultToast(bean.message)
    }
    private fun showInterstitial() {
        // Shown at most once per process for the shelf key. The map entry is set to true before
        // loading, so later visits to the shelf tab do not request another interstitial.
        if (UserUtils.isHasAd()) {
            val showInterstitial =
                AdConstant.interstitialShownMap[AdConstant.shelfAd]
            if (showInterstitial == null || !showInterstitial) {
                AdConstant.interstitialShownMap[AdConstant.shelfAd] = true
                AdLoadUtils.interstitialFullAd(
                    activity, MainActivityShowInterstitialClosure()
                )
            }
        }
    }
    private fun couponFloat(coupon: CouponInfo.Coupon?) {
        // VIP users get the float hidden, the home drag view switched to mode 1 and the float's
        // timer stopped. For others the float is shown only when a coupon exists, although the
        // close handler is attached either way and performs the same hide steps.
        if (UserUtils.isVip()) {
            binding.floatCoupon.visibility = View.GONE
            homeFragment.changeDragView(1)
            binding.floatCoupon.cancelTime()
        } else {
            coupon?.let {
                binding.floatCoupon.visibility = View.VISIBLE
                homeFragment.changeDragView(0)
                binding.floatCoupon.setCoupon(this, it)
            }
            binding.floatCoupon.clickClose = {
                binding.floatCoupon.visibility = View.GONE
                homeFragment.changeDragView(1)
                binding.floatCoupon.cancelTime()
            }
            binding.floatCoupon.clickIcon = MainActivityCouponFloatClosure3
        }

    }

    /**
     * A finished task triggers reloads of both the task list and the user, since either may have
     * changed.
     */
    override fun finishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            taskViewModel.getTaskList()
            viewModel.refreshUser()
        }
    }

    override fun getTaskList(bean: Bean<Task>) {
        if (bean.code == 200) {
            // Timers for the normal tasks start before the list is stored in Constant.taskList.
            bean.data?.let {
                initOnlineTask(it.normal)
                Constant.taskList = it
            }
        }
    }
    override fun toursLogin(bean: Bean<UserInfo>) {}
    override fun onClick(view: View) {}
    override fun refreshToken(bean: Bean<String>) {}
    override fun refreshUser(bean: Bean<UserInfo>) {}
    override fun onFail(e: Throwable) {}

    //任务入口
    internal val taskViewModel: MyContract.MyTaskViewModel by lazy {
        // Created lazily on first use from onEvent or the task callbacks; being internal lets
        // other code in the same module reach it.
        ViewModelProvider(this)[MyTaskViewModelImpl::class.java].apply { build(this@MainActivity) }
    }

}
