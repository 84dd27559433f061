/*
 * Shows a rewards screen with a seven-column weekly sign-in grid and a task list, and lets the
 * user claim coins at the base rate or, after a rewarded video, at a doubled rate. Four lazily
 * built view models handle sign-in, tasks, award claiming and user refresh, and report back
 * through the contract methods below, which fill the adapters and fire follow-up requests. Sign-in
 * and claim taps open dialogs whose confirm button calls showVideoAd; the ad's close callback
 * passes a type code of 0, 1 or 2 to rewardVerify, which picks the request. The rewardVerify flag
 * is shared: it is set during the ad, read when the ad closes, then reset.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.api.reward.RewardItem
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.cancelOnceAnimation
import com.melvitix.tools.base.BaseExtension.toSpannableString
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.base.dialog
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.TimeUtils
import com.melvitix.tools.utils.ViewUtils.delay
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogDoubleBinding
import com.valnobex.comic.databinding.FragmentWelfareCenterBinding
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.AdObject
import com.valnobex.comic.mvvm.model.bean.FinishTaskBean
import com.valnobex.comic.mvvm.model.bean.SignIn
import com.valnobex.comic.mvvm.model.bean.Task
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.adapter.SignInAdapter
import com.valnobex.comic.mvvm.view.adapter.TaskAdapter
import com.valnobex.comic.mvvm.view.listener.AdCallBackByAdMobile
import com.valnobex.comic.mvvm.view.utils.AdLoadUtils
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.viewmodel.MyReceiveAwardViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MySignInViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.MyTaskViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelfareActivity : BaseActivity<FragmentWelfareCenterBinding>(), MyContract.MySignInView, MyContract.MyTaskView,
    UserContract.UserRefreshView, MyContract.MyReceiveAwardView {

    override val binding: FragmentWelfareCenterBinding by inflate(FragmentWelfareCenterBinding::inflate)

    /**
     * Each view model comes from a ViewModelProvider scoped to this activity and is handed this
     * activity through build on first access, which happens in setListeners or in a later
     * callback.
     */
    private val signInViewModel: MyContract.MySignInViewModel by lazy {
        ViewModelProvider(this).get(MySignInViewModelImpl::class.java).apply { build(this@WelfareActivity) }
    }
    private val taskViewModel: MyContract.MyTaskViewModel by lazy {
        ViewModelProvider(this).get(MyTaskViewModelImpl::class.java).apply { build(this@WelfareActivity) }
    }
    private val receiveAwardViewModel: MyContract.MyReceiveAwardViewModel by lazy {
        ViewModelProvider(this).get(MyReceiveAwardViewModelImpl::class.java).apply { build(this@WelfareActivity) }
    }
    private val userViewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this).get(UserRefreshViewModelImpl::class.java).apply { build(this@WelfareActivity) }
    }

    /**
     * Filled from each successful sign-in response; internal, so other code in the module can read
     * it.
     */
    internal var signList: List<SignIn.SignItem>? = null

    /**
     * Consecutive sign-in count from getSignInfo; it stays 0 until that response arrives, so
     * initView may first show 0 and is run again once the data lands.
     */
    internal var days = 0
    private var userInfo: UserInfo? = null
    /**
     * Set by onRewardVerify while a video plays, read and then reset to false in rewardVerify().
     */
    private var rewardVerify = false
    private var signPosition = 0 // 签到点击的position

    private val adapter by lazy { TaskAdapter(getActivity()) }
    private val signAdapter by lazy { SignInAdapter(getActivity()) }

    /**
     * The screen only redraws when UserUtils reports that the observed user differs from the
     * cached one, so repeated emissions of the same user are ignored.
     */
    override fun init() {
        Constant.userInfo.observe(this) {
            if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                userInfo = it.data
                initView()
            }
        }
        binding.ivIncludeTitleBack.setOnClickListener {
            finish()
        }
        showInterstitial()
    }

    /**
     * Both requests start before the adapters are attached; their results come back through
     * getTaskList and getSignInfo, which push the data into the adapters.
     */
    override fun setListeners() {
        taskViewModel.getTaskList()
        signInViewModel.getSignInfo()
        // Seven columns, one cell per day of the week.
        binding.rvSign.layoutManager = GridLayoutManager(getActivity(), 7)
        // 签到
        binding.rvSign.adapter = signAdapter
        // With no item animator, replacing the sign-in list shows no change animation.
        binding.rvSign.itemAnimator = null

        // 任务列表
        binding.rvTask.layoutManager = LinearLayoutManager(getActivity())
        binding.rvTask.adapter = adapter
        binding.rvTask.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // The header image grows with overscroll: for example, an overscroll of 100 on a view 1000
        // high gives 1 + 0.1 * 4 = 1.4 on both axes. Non-positive values leave the scale
        // unchanged.
        binding.sl.setOnOutOfBounds {
            if (it > 0) {
                val ratio = 1 + it / binding.sl.height * 4
                binding.ivBgTitle.scaleX = ratio
                binding.ivBgTitle.scaleY = ratio
            }
        }.setRefreshEnabled(true).setOnRefresh {
            taskViewModel.getTaskList()
            signInViewModel.getSignInfo()
            userViewModel.refreshUser()
        }

        // A dialog opens only for an unsigned cell whose adapter position equals
        // TimeUtils.getWeek(). If getWeek returns 3, only the cell at position 3 reacts, so the
        // grid order must match getWeek's indexing.
        signAdapter.setOnItemClick { v, binding, data, position ->
            val week = TimeUtils.getWeek()
            if (data.status == 0 && week == position) {
                signPosition = position
                // Confirm plays a video of type 2, which ends in signIn("1") if verified or
                // signIn("0") if not. Cancel signs in at once with "0".
                val signDialog = dialog(DialogDoubleBinding::inflate)
                signDialog.onBinding { view ->
                    with(signDialog) {
                        view.tvSubTitle.text = "今日已签到\n完成 15 分钟今日必看任务及观\n看广告可获得双倍金币"
                        dialogSure(view, true) {
                            DFUtil.signIn()
                            DFUtil.clickAddCoin()
                            showVideoAd(2)
                        }
                        dialogCancel(view) {
                            signInViewModel.signIn("0")
                        }
                    }
                }.setOnTouchOutside {
                    val confirmDialog = dialog(DialogDoubleBinding::inflate)
                    confirmDialog.onBinding { view ->
                        with(confirmDialog) {
                            view.tvSubTitle.text = "看15s广告可获得双倍金币，确定放弃吗？"
                            dialogSure(view, true) {
                                DFUtil.signIn()
                                DFUtil.clickAddCoin()
                                showVideoAd(2)
                            }
                            dialogCancel(view) {
                                signInViewModel.signIn("0")
                            }
                        }
                    }.show(supportFragmentManager)
                }.show(supportFragmentManager)
            }
            // Runs on every tap, whether or not a dialog opened.
            v?.delay(1000L)
        }

        // Task taps need a logged-in user; otherwise the login flow at the else branch runs.
        adapter.setOnItemClick { v, binding, data, position ->
            if (userInfo != null) {
                // Status 0 logs the tap and navigates, status 1 opens a claim dialog, and status 2
                // does nothing.
                when (data.complete_status) {
                    0 -> {
                        // The first when only logs taps. Ids 7, 8, 9 and 10 are not logged, and id
                        // 5 also starts a type 0 video.
                        data.id?.run {
                            when (data.id) {
                                "1" -> DFUtil.taskListClick("readComic")
                                "2" -> DFUtil.taskListClick("collectComic")
                                "3" -> DFUtil.taskListClick("comment")
                                "5" -> {
                                    v?.delay(3000L)
                                    DFUtil.taskListClick("videoAd")
                                    // Type 0 finishes the task only if the ad verifies the reward;
                                    // there is no base-rate path for it.
                                    showVideoAd(0, data.id!!)
                                }
                                "6" -> DFUtil.taskListClick("online15min")
                                "11" -> DFUtil.taskListClick("finishAll")
                            }
                            // The second when picks a target screen. Id 5 was handled above and
                            // stays on this screen, and unknown ids do nothing.
                            when (data.id!!) {
                                "5" -> {}

                                "1", "2", "3", "6", "7", "8", "9", "11" -> {
                                    // Starts from whatever ActivityUtils reports as current; if it
                                    // returns null, nothing is launched.
                                    ActivityUtils.getCurrentActivity()?.let {
                                        it.startActivity(Intent(it, CategoryActivity::class.java))
                                    }
                                }

                                "10" -> {
                                    ActivityUtils.getCurrentActivity()?.let {
                                        it.startActivity(Intent(it, WalletActivity::class.java))
                                    }
                                }

                                else -> {}
                            }
                        }
                    }

                    // Claiming follows the sign-in pattern: confirm plays a type 1 video that ends
                    // in receiveAward(id, "1" or "0"), and cancel claims at once with "0".
                    1 -> {
                        data.id?.let { id ->
                            val awardDialog = dialog(DialogDoubleBinding::inflate)
                            awardDialog.onBinding { view ->
                                with(awardDialog) {
                                    view.tvSubTitle.text = "看15s广告可获得双倍金币，确定放弃吗？"
                                    dialogSure(view, true) {
                                        DFUtil.clickAddCoin()
                                        showVideoAd(1, id)
                                    }
                                    dialogCancel(view) {
                                        receiveAwardViewModel.receiveAward(id, "0")
                                    }
                                }
                            }.setOnTouchOutside {
                                val confirmDialog = dialog(DialogDoubleBinding::inflate)
                                confirmDialog.onBinding { view ->
                                    with(confirmDialog) {
                                        view.tvSubTitle.text = "看15s广告可获得双倍金币，确定放弃吗？"
                                        dialogSure(view, true) {
                                            DFUtil.clickAddCoin()
                                            showVideoAd(1, id)
                                        }
                                        dialogCancel(view) {
                                            receiveAwardViewModel.receiveAward(id, "0")
                                        }
                                    }
                                }.show(supportFragmentManager)
                            }.show(supportFragmentManager)
                        }
                    }

                    2 -> {}
                }
            } else {
                // Reached whenever userInfo is null, including before the first user emission.
                ShanYanUtil.openLoginAuth(getActivity())
            }
        }
    }

    /**
     * Delivered on the main thread; only code 122 is acted on, by reloading the task list, and
     * other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any>) {
        when (event.code) {
            122 -> {
                taskViewModel.getTaskList()
            }
        }
    }

    /**
     * The day count inside the sign-in title is coloured through toSpannableString.
     */
    private fun initView() {
        if (userInfo == null) {
            binding.tvGoldNum.text = "请登录后查看"
            binding.tvSignTitle.text = "请登录后查看"
        } else {
            userInfo?.let {
                binding.tvGoldNum.text = "${it.score}"
                val str = "已连续签到 $days 天"
                binding.tvSignTitle.text =
                    str.toSpannableString("$days", color = ContextCompat.getColor(getActivity(), R.color.FC624E))
            }
        }
    }

    override fun getSignInfo(bean: Bean<SignIn>) {
        if (bean.code == 200 && bean.data != null) {
            days = bean.data!!.days
            signList = bean.data!!.list
            // A null list still clears signList but leaves the adapter's old items in place.
            bean.data!!.list?.let { signAdapter.set(it) }
            initView()
        }
    }

    /**
     * On success, the user refresh updates the coin total and reloading sign-in info redraws the
     * grid with today marked. On failure, the server message is shown.
     */
    override fun signIn(bean: Bean<SignIn>) {
        if (bean.code == 200) {
            showDefaultToast(getString(R.string.gold_is_arrived))
            userViewModel.refreshUser()
            signInViewModel.getSignInfo()
        } else {
            showDefaultToast(bean.message)
        }
    }

    override fun getTaskList(bean: Bean<Task>) {
        if (bean.code == 200 && bean.data != null) {
            // A null or empty normal list returns early, so the adapter keeps its previous tasks.
            if (bean.data!!.normal.isNullOrEmpty()) return
            binding.rvTask.cancelOnceAnimation()
            adapter.set(bean.data!!.normal!!)
        }
    }

    /**
     * Reached after a verified type 0 video; it reloads tasks and the user so the new status and
     * coin total appear.
     */
    override fun finishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            taskViewModel.getTaskList()
            userViewModel.refreshUser()
        }
    }

    override fun refreshUser(bean: Bean<UserInfo>) {}

    override fun refreshToken(bean: Bean<String>) {}

    /**
     * bean.data is shown as the coin amount in the toast.
     */
    override fun receiveAward(bean: Bean<Int>) {
        if (bean.code == 200) {
            taskViewModel.getTaskList()
            userViewModel.refreshUser()
            showDefaultToast("${bean.data}金币已到账")
        }
    }

    override fun onFail(e: Throwable) {
    }

    override fun onClick(v: View) {
    }

    private fun showInterstitial() {
        AdLoadUtils.interstitialFullAd(getActivity(), object : AdCallBackByAdMobile<GMInterstitialFullAd> {})
    }

    /**
     * 播放激励视频，关闭后按广告类型发放奖励
     */
    internal fun showVideoAd(videoAdType: Int, taskId: String = "") {
        // Sets the flag on AdLoadUtils before every video load made here.
        AdLoadUtils.isTaskAd = true
        AdLoadUtils.videoAd(getActivity(), object : AdCallBackByAdMobile<GMRewardAd> {
            override fun onRewardVerify(rewardItem: RewardItem) {
                rewardVerify = rewardItem.rewardVerify()
            }

            // The flag is read when the ad closes, so a reward verification must arrive before the
            // close. If none arrives, rewardVerify stays false and types 1 and 2 fall back to the
            // base "0" request.
            override fun onAdClose(ad: AdObject<GMRewardAd>?) {
                super.onAdClose(ad)
                ad?.destroyAd()
                rewardVerify(videoAdType, taskId)
            }
        })
    }

    /**
     * Type 0 sends a request only when verified; types 1 and 2 always send one, with "1" for a
     * verified ad and "0" otherwise. Unknown types send nothing.
     */
    private fun rewardVerify(videoAdType: Int, taskId: String = "") {
        when (videoAdType) {
            0 -> {
                if (rewardVerify) taskViewModel.finishTask(taskId)
            }

            1 -> {
                receiveAwardViewModel.receiveAward(taskId, if (rewardVerify) "1" else "0")
            }

            2 -> {
                signInViewModel.signIn(if (rewardVerify) "1" else "0")
            }
        }
        // Resetting here means the next ad starts unverified even if this one was verified.
        rewardVerify = false
    }
}

/**
 * 金币翻倍（看广告）按钮
 */
private fun FastDialogFragment<DialogDoubleBinding>.dialogSure(
    view: DialogDoubleBinding, isDismiss: Boolean, onSure: () -> Unit
) {
    // tvLeft acts as the doubling button; the callback runs before the optional dismiss.
    view.tvLeft.setOnClickListener {
        onSure()
        if (isDismiss) dismiss()
    }
}

/**
 * 放弃（关闭）按钮
 */
private fun FastDialogFragment<DialogDoubleBinding>.dialogCancel(view: DialogDoubleBinding, onCancel: () -> Unit) {
    // vBg acts as the give-up button, and it always dismisses after running the callback.
    view.vBg.setOnClickListener {
        onCancel()
        dismiss()
    }
}
