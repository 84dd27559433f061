/*
 * Runs the VIP purchase screen and drives its purchase flow through three view models, whose
 * results come back as the callback methods on this activity. On init it reads comicId and form
 * from the extras, asks for coupon details, plays an entrance animation, and fills a list with
 * fixed reviewer comments and a tip whose contact parts are coloured. A purchase goes from
 * getPayList to the commodity dialog, then to login, the tourist dialog or cashierDesk, then to
 * PayDialog, pay and an outside payment through PayUtils. On return, onRestart offers a check that
 * leads to payResult. The fields payType, payItem and isNeedVerifyPay carry state between these
 * steps.
 */
package com.valnobex.comic.mvvm.view.activity

import android.animation.Animator
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.listener.AnimatorListener
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityVipBinding
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.databinding.DialogVipSuccessBinding
import com.valnobex.comic.mvvm.contract.MyContract
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.model.bean.VipComment
import com.valnobex.comic.mvvm.view.adapter.VipCommentAdapter
import com.valnobex.comic.mvvm.view.utils.APKUtil
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog
import com.valnobex.comic.mvvm.view.utils.PayUtils
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog
import com.valnobex.comic.mvvm.view.widget.dialog.VipCommodityDialog
import com.valnobex.comic.mvvm.viewmodel.MyCouponViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.PayViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl
import kotlinx.coroutines.launch

/**
 * vip开通界面
 */
class VipActivity : BaseActivity<ActivityVipBinding>(), PayContract.PayView, UserContract.UserRefreshView, MyContract.MyCouponView {


    /**
     * The binding getter reads this Lazy, so its value is built on first access and the same
     * instance is returned afterwards.
     */
    private val bindingLazy = inflate(VipActivityBindingClosure2)//获取binding

    override val binding: ActivityVipBinding get() = bindingLazy.value

    /**
     * Set only by the Constant.userInfo observer in init, when UserUtils reports a change; while
     * it is null, the open handler in getPayList sends the user to login instead of paying.
     */
    private var userInfo: UserInfo? = null


    /**
     * Pairs the names with the comments by index, so both lists must stay the same length. The
     * avatar for entry i is the mipmap icon_vip_avatar_(i+1), so index 0 looks up
     * icon_vip_avatar_1, and getIdentifier returns 0 when no such resource exists.
     */
    private fun initData(): MutableList<VipComment> {
        val personal = mutableListOf<String>()
        personal.add("提尔皮茨酱")
        personal.add("你认识的隔壁老王")
        personal.add("追更的小橘子")
        personal.add("杰森思达快")
        val comment = mutableListOf<String>()
        comment.add("yyds强烈推荐，漫画更新及时，找了很久的漫画在这里看到了~")
        comment.add("老司机表示很棒，是我们lsp的最爱没错了~")
        comment.add("太妙了。这是什么神仙APP，我磕了！")
        comment.add("口水流了一地了，真的很到位啊，哈哈！")
        val result = mutableListOf<VipComment>()
        for (i in personal.indices) {
            val avatar =
                activity.resources.getIdentifier("icon_vip_avatar_${i + 1}", "mipmap", activity.packageName)
            result.add(VipComment(personal[i], comment[i], avatar))
        }
        return result
    }

    /**
     * Each view model comes from this activity's ViewModelProvider and receives the activity
     * through build; the activity implements the three view interfaces whose callbacks follow.
     * Being lazy, none is created until first used.
     */
    internal val payViewModel: PayContract.PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModelImpl::class.java).apply { build(this@VipActivity) }
    }
    private val userViewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this).get(UserRefreshViewModelImpl::class.java).apply { build(this@VipActivity) }
    }

    private val couponViewMode: MyContract.MyCouponViewModel by lazy {
        ViewModelProvider(this).get(MyCouponViewModelImpl::class.java).apply { build(this@VipActivity) }
    }

    /**
     * A single instance serves the whole screen: setListeners stores its item clicks into payItem,
     * getPayList fills and shows it, and the coupon click set in getCoupon passes it the coupon.
     */
    private val vipCommodityDialog = VipCommodityDialog()

    /**
     * isNeedVerifyPay is set when a payment type is picked in PayDialog, so coming back after an
     * outside payment shows the result dialog once; its click calls payResult, and clearing the
     * flag keeps later restarts from showing it again.
     */
    override fun onRestart() {
        super.onRestart()
        if (isNeedVerifyPay) {
            MultiplexDialog.payResultDialogClick = { payViewModel.payResult() }
            payResultDialog.show(supportFragmentManager)
            isNeedVerifyPay = false
        }
    }

    /**
     * Back does not close the screen directly: the answer arrives in getCoupon, which finishes the
     * activity unless the data has status 1, in which case it shows a coupon dialog instead.
     */
    override fun onBackPressed() {
        couponViewMode.getCoupon(0)//获取优惠券数据调用失败结束页面

    }

    /**
     * Both dialogs are built by closures handed to lazy, so they are created on their first show:
     * paySuccessDialog from payResult, and payResultDialog from onRestart.
     */
    private val paySuccessDialog: FastDialogFragment<DialogVipSuccessBinding> by lazy(VipActivityPaySuccessDialogClosure2)
    private val payResultDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy(VipActivityPayResultDialogClosure2)

    /**
     * Shown from the open handler in getPayList when userInfo has isTourist == 1; its click action
     * is assigned to MultiplexDialog.toursDialogClick just before each show.
     */
    private val toursDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy {
        MultiplexDialog.toursDialog(activity)
    }

    private var isNeedVerifyPay = false//是否需要查询支付结果

    private val payUtil: PayUtils by lazy { PayUtils(activity) }
    /**
     * The observer is registered first so that userInfo can be filled before the open button is
     * used; missing extras leave comicId and form as empty strings.
     */
    override fun init() {
        StatusBarUtils.setStatusBarLight(this, false)
        // 观察用户信息
        Constant.userInfo.observe(this) {
            if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                userInfo = it.data
            }
        }
        intent.extras?.let {
            comicId = it.getString("comicId") ?: ""
            form = it.getString("form") ?: ""
        }
        DFUtil.pageShow("vipPayShow")//数据统计
        // The answer arrives in couponDetail, which only checks the code.
        couponViewMode.couponDetail(2)
        // initStart must run before startAnimate: it moves the views to their start offsets and
        // alpha 0, and the animations bring them back from there.
        initStart()
        startAnimate()
        binding.rv.layoutManager = LinearLayoutManager(activity)
        val adapter = VipCommentAdapter(activity)
        binding.rv.adapter = adapter
        binding.rv.isNestedScrollingEnabled = false
        adapter.set(initData())
        // 设置提示文案
        val tip = "1 . 十六周岁以下的未成年人在本平台进行的任何活动，应事先获得家长或其法定监护人的同意；\n" +
                "2 . 购买服务成功后，平台即时收取费用，虚拟产品不提供退费服务，敬请谅解。\n" +
                "如有疑问请联系客服QQ：${Constant.config.serviceQQ} 微信：${Constant.config.serviceWechat} \n" +
                "在线时间：工作日早9:30-晚18:30 非工作时间可提交意见反馈，会在第二天进行加急处理。"

        // tip1 and tip2 are built from the same values as tip, so they match its text; the two
        // BaseExtension calls apply the FF755C colour for them, and the result becomes the tip
        // text.
        val tip1 = "客服QQ：${Constant.config.serviceQQ} 微信：${Constant.config.serviceWechat}"
        val tip1Span = with(BaseExtension) {
            tip.toSpannableString(tip1, color = ContextCompat.getColor(activity, R.color.FF755C))
        }
        val tip2 = "工作日早9:30-晚18:30"
        val tip2Span = with(BaseExtension) {
            tip1Span.append(tip2, color = ContextCompat.getColor(activity, R.color.FF755C))
        }
        binding.tvTip.text = tip2Span
    }

    /**
     * 初始化动画
     */
    private fun initStart() {
        // Every offset goes through SizeUtils.getPx; the badges start 24 lower and are shifted
        // sideways by 30, 30, 36 and -37 respectively.
        binding.run {
            ivBgTitle0.alpha = 0f//背景底片隐藏
            ivBgTitle1.alpha = 0f//竖图隐藏
            ivBgTitle1.rotation = -40f//竖图角度旋转
            iconVipTag00.translationY = SizeUtils.getPx(24f)
            iconVipTag00.alpha = 0f
            iconVipTag0.translationY = SizeUtils.getPx(24f)
            iconVipTag0.alpha = 0f
            iconVipTag0.translationX = SizeUtils.getPx(30f)
            iconVipTag1.translationY = SizeUtils.getPx(24f)
            iconVipTag1.alpha = 0f
            iconVipTag1.translationX = SizeUtils.getPx(30f)
            iconVipTag2.translationY = SizeUtils.getPx(24f)
            iconVipTag2.alpha = 0f
            iconVipTag2.translationX = SizeUtils.getPx(36f)
            iconVipTag3.translationY = SizeUtils.getPx(24f)
            iconVipTag3.alpha = 0f
            iconVipTag3.translationX = SizeUtils.getPx(-37f)
            vBg.translationX = SizeUtils.getPx(96f)
            vBg.alpha = 0f
            tvOpen.translationY = SizeUtils.getPx(96f)
            tvOpen.alpha = 0f
            userTag.alpha = 0f
            userTag.translationY = SizeUtils.getPx(24f)
        }
    }

    /**
     * right is 40% of the first value from getAccurateScreenDpi, so 1080 gives 432. Over 500 ms
     * the upright image slides left by that amount and down by 49, rotates from -40 to 0 and fades
     * in, while the background fades in alongside it.
     */
    private fun startAnimate() {
        //竖图回位
        val right =
            ViewUtils.getAccurateScreenDpi(activity)[0] * 0.4f
        binding.ivBgTitle0.animate().alpha(1f)
            .setDuration(500).start()
        binding.ivBgTitle1.animate().alpha(1f)
            .translationX(-right)
            .translationY(SizeUtils.getPx(49f))
            .rotation(0f).setDuration(500).setListener(object : AnimatorListener {
                // The next stage runs in a coroutine in lifecycleScope, so it is cancelled if the
                // activity is destroyed before it finishes.
                override fun onAnimationEnd(animation: Animator) {
                    lifecycleScope.launch(block = VipActivityStartAnimateOnAnimationEndClosure1x1(this@VipActivity))
                }
            }).start()

    }


    override fun setListeners() {
        // Created here, so the ?. calls in getPayList and cashierDesk reach it once setListeners
        // has run.
        payDialog = PayDialog(activity)
        //item条目点击设置对应金额和折扣等信息
        vipCommodityDialog.setAdapterClickListener { this.payItem = it }
        //立即开通会员
        binding.tvOpen.setOnClickListener {
            Tracker.onClick(it)
            // Starts a purchase; the list comes back through getPayList.
            payViewModel.getPayList(2)
        }
        //当用户点击立即支付按钮时.选择支付类型做出相应的支付方式
        payDialog?.setOnClickListener { payType, data, miniAppId, miniAppPath ->
            isNeedVerifyPay = true
            // Kept so that pay can choose the PayUtils method and payResult can report it to
            // DFUtil.
            this.payType = payType
            val pfWxArr = arrayListOf(2, 7, 9, 15)
            // Value 11 opens the mini program if isWeChatInstalled passes. Any other value outside
            // the list except 12 goes through payViewModel.pay, gated by isAlipayInstalled. Listed
            // values and 12 go through pay, gated by isWeChatInstalled. For example, 9 takes the
            // third branch and 3 takes the second.
            if (!pfWxArr.contains(payType) && payType == 11) {//微信小程序支付
                if (APKUtil.isWeChatInstalled(activity)) {
                    payUtil.openLittleApp(data, this.payType.toString(), miniAppId, miniAppPath)
                } else {
                    toast(getString(R.string.wechat_uninstall))
                }
            } else if (!pfWxArr.contains(payType) && payType != 12) {
                if (APKUtil.isAlipayInstalled(activity))
                    payViewModel.pay(comicId, payType, data)
                else
                    toast(getString(R.string.alpay_uninstall))
            } else {
                if (APKUtil.isWeChatInstalled(activity))
                    payViewModel.pay(comicId, payType, data)
                else
                    toast(getString(R.string.wechat_uninstall))
            }
            // The dialog is dismissed after every branch, including the ones that only show a
            // toast.
            payDialog?.dismiss()
        }
    }

    /**
     * The item last picked in vipCommodityDialog, and null until one is picked. cashierDesk gives
     * a copy of it to PayDialog, and payResult passes it to DFUtil.paySuccess.
     */
    var payItem: PayItem? = null
    private var payDialog: PayDialog? = null
    override fun onClick(v: View) {
    }

    //设置选掉商品接口成功逻辑，根据接口数据设置对应的金额额度
    override fun getPayList(bean: Bean<List<PayItem>>) {
        // Answers other than 200 are ignored. In the open handler, a non-null couponPrice goes to
        // PayDialog first. Then a missing userInfo leads to login, a tourist gets the tours
        // dialog, and any other user goes to cashierDesk.
        if (bean.code == 200) {
            vipCommodityDialog.setData(bean.data)
                .setOpenClickListener { couponPrice ->
                    if (couponPrice != null) {
                        payDialog?.setCouponPrice(couponPrice)
                    }
                    if (userInfo == null) {
                        ShanYanUtil.openLoginAuth(activity)
                    } else {
                        if (null != userInfo && userInfo!!.isTourist == 1) {
                            MultiplexDialog.toursDialogClick = VipActivityGetPayListClosure1x2(this)
                            toursDialog.show(supportFragmentManager)
                        } else {
                            payViewModel.cashierDesk()
                        }
                    }
                }.show(supportFragmentManager)
        }
    }


    private var payType = 0//判断是那种类型判断进入那个接口
    /**
     * Chooses the method by the payType saved when pay was clicked: 2 uses payByWx, 5 or 7 uses
     * payQMFWx, and any other value uses H5Pay. A 200 answer with null data does nothing, and any
     * other code shows the message.
     */
    override fun pay(bean: Bean<String>) {
        if (bean.code == 200) {
            val result = bean.data
            if (result != null) {
                when (payType) {
                    2 -> {
                        payUtil.payByWx(result)
                    }
                    5, 7 -> {
                        payUtil.payQMFWx(result)
                    }
                    else -> {
                        payUtil.H5Pay(result)
                    }
                }
            }
        } else {
            showDefaultToast(bean.message)
        }
    }

    override fun onFail(e: Throwable) {

    }

    /**
     * The data is decoded by Base64Util.decodeSaltToString and parsed as a JSON array. Each
     * element is then parsed on its own, so a bad element is skipped and the rest are kept: three
     * elements with one unreadable give two options. A failed decode or array parse leaves the
     * list empty, and PayDialog is not shown.
     */
    override fun cashierDesk(bean: Bean<String>) {
        if (bean.code == 200) {
            val data = bean.data
            if (!data.isNullOrEmpty()) {
                val decoded = Base64Util.decodeSaltToString(data)
                val json: JsonArray? = if (decoded != null) {
                    try {
                        Gson().fromJson<JsonArray>(decoded, VipActivityCashierDeskInlinedAsEntityClosure().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                val result = mutableListOf<CheckoutCounter>()
                json?.forEach { element ->
                    val checkoutCounter: CheckoutCounter? =
                        try {
                            Gson().fromJson<CheckoutCounter>(element.toString(), VipActivityClosure().type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    if (null != checkoutCounter) {
                        result.add(checkoutCounter)
                    }
                }
                if (result.isNotEmpty()) {
                    // payItem?.copy() gives the dialog its own object rather than the field's
                    // instance, which later clicks in the commodity dialog replace.
                    val saveData = payItem?.copy()
                    payDialog?.setDataList(result)?.setPayItem(saveData)?.show(supportFragmentManager)
                }
            }
        } else
            toast(bean.message)
    }


    /**
     * Only orderStatus 1 counts as success; any other status or code leaves the screen as it is.
     * On success, user and coupon data are requested again, the purchase is logged and the success
     * dialog is shown.
     */
    override fun payResult(bean: Bean<PayResult>) {
        if (bean.code == 200) {
            if (bean.data?.orderStatus == 1) {
                userViewModel.refreshUser()//再次刷新用户数据
                couponViewMode.couponDetail(2)//再次刷新优惠券数据
                DFUtil.paySuccess(payItem, form, comicId, payType.toString())
                paySuccessDialog.show(supportFragmentManager)
            }
        }
    }


    /**
     * code is true only for a 200 answer whose data has status 1. Then a coupon dialog is shown,
     * and event 136 is posted with the coupon. Clicking a coupon requests its details, passes it
     * to vipCommodityDialog and reloads the pay list. Otherwise, null data included, the activity
     * finishes.
     */
    override fun getCoupon(bean: Bean<CouponInfo>) {
        var code = false
        if (bean.code == 200) {
            bean.data?.run {
                code = status == 1
            }
        }
        if (code) {
            bean.data?.let {
                MultiplexDialog.couponClick = { couponId ->
                    couponViewMode.couponDetail(couponId)
                    vipCommodityDialog.setCoupon(bean.data)
                    payViewModel.getPayList(2)
                }
                MultiplexDialog.couponDialog(it, activity)
                EventUtils.post(BaseEvent(136, it.coupon))
            }
        } else {
            finish()

        }
    }

    override fun couponDetail(bean: Bean<CouponInfo>) {
        if (bean.code == 200) {

        }
    }

    override fun refreshUser(bean: Bean<UserInfo>) {

    }

    override fun refreshToken(bean: Bean<String>) {
    }

    /**
     * comicId and form are filled from the intent extras in init; comicId is sent with
     * payViewModel.pay, and both go to DFUtil.paySuccess.
     */
    private var comicId = ""//动漫id
    private var form = ""//从哪里跳转过来的用于数据统计
}
