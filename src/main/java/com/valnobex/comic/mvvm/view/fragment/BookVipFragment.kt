/*
 * Shows a membership page where the user buys a VIP plan and, as a joint member, gets a redeem
 * code to copy, plus a download of a companion app. In init, the page observes Constant.userInfo,
 * masks the code and, for joint members, asks BookVipViewModel for the real code, which
 * getBookVipCode unlocks. Purchase runs cashierDesk, then PayDialog channel choice, then pay, then
 * event 133, then payResult. isNeedVerifyPay stays true between choosing a channel and the first
 * result check. The three view models are lazy and call back into this fragment through the
 * overridden contract methods.
 */
package com.valnobex.comic.mvvm.view.fragment

import android.os.Environment
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.melvitix.tools.base.BaseExtension.asEntity
import com.melvitix.tools.base.BaseFragment
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.DownloadUtils
import com.melvitix.tools.utils.FileUtils
import com.melvitix.tools.utils.StatusBarUtils
import com.melvitix.tools.utils.ViewUtils
import com.melvitix.tools.utils.toast
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.databinding.DialogVipSuccessBinding
import com.valnobex.comic.databinding.FragmentBookVipBinding
import com.valnobex.comic.mvvm.contract.BookVipContract
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.BookVipBean
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.APKUtil
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog
import com.valnobex.comic.mvvm.view.utils.PayUtils
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.utils.copyToClipboard
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog
import com.valnobex.comic.mvvm.viewmodel.BookVipViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.PayViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：书城-会员
 */
class BookVipFragment(private val isInclude: Boolean = false) :
    BaseFragment<FragmentBookVipBinding>(), PayContract.PayView, BookVipContract.BookVipView,
    UserContract.UserRefreshView {

    override val binding: FragmentBookVipBinding by inflater(FragmentBookVipBinding::inflate)
    /**
     * Created on first use, so requireActivity is only read once the fragment is attached.
     */
    private val payUtil: PayUtils by lazy { PayUtils(requireActivity) }
    private val payDialog: PayDialog by lazy { PayDialog(requireActivity) }
    private val toursDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy {
        MultiplexDialog.toursDialog(
            requireActivity
        )
    }
    private val paySuccessDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy { BookVipFragmentPaySuccessDialogClosure2() }
    private val payResultDialog: FastDialogFragment<DialogVipSuccessBinding> by lazy { BookVipFragmentPayResultDialogClosure2() }
    private var userInfo: UserInfo? = null
    private var isDownload: Boolean = false
    private var isNeedVerifyPay: Boolean = false
    private var payItem: PayItem? = null
    private var payType: Int = 0
    /**
     * Used only when isInclude is true; it gets the bottom edge of bgCard and the current scrollY
     * so the host can fade its own title bar.
     */
    var onScrollChangeListener: ((Int, Int) -> Unit)? = null
    override fun init() {
        // Reacts only when UserUtils reports a changed user, so repeated identical emissions do
        // not re-request the code or reset the button.
        Constant.userInfo.observe(this) { bean ->
            if (UserUtils.userInfoIsChange(userInfo, bean.data)) {
                userInfo = bean.data
                // Resets to the masked, disabled state before any new code request, so a previous
                // user's code is never left copyable.
                initCode()
                binding.group.visibility =
                    if (userInfo?.jointMember == "1") View.GONE else View.VISIBLE
                // Only joint members (jointMember "1") fetch a code; for them group is hidden, and
                // for everyone else it stays visible and the code stays masked.
                userInfo?.let { info ->
                    if (info.jointMember == "1") {
                        viewModel.getBookVipCode(
                            info.idnumber.toString(),
                            info.mobile.toString()
                        )
                    }
                }
            }
        }
        // The result arrives in getPayList, which picks out the VIP_365 plan for the price area.
        payViewModel.getPayList(2)
        // When embedded, the fragment hides its own title bars and leaves scroll feedback to
        // onScrollChangeListener.
        binding.flWhite.visibility = if (isInclude) View.GONE else View.VISIBLE
        binding.flBlack.visibility = if (isInclude) View.GONE else View.VISIBLE
        binding.tvTip.text = "点击上方按钮下载趣话小说APP，进入\"我的-兑换VIP\"进行兑换"
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.ivIncludeTitleWhite.setOnClickListener(this)
        binding.tvDownloadApp.setOnClickListener(this)
        binding.tvCopyCode.setOnClickListener(this)
        binding.tvOpen.setOnClickListener(this)
        // Only positive overshoot enlarges the title background; scale is 1 plus four times the
        // overshoot measured against sl's height.
        binding.sl.setOnOutOfBounds_2 {
            if (it > 0) {
                val scale = 1f + it / binding.sl.height * 4f
                binding.ivBgTitle.scaleX = scale
                binding.ivBgTitle.scaleY = scale
            }
        }
        binding.ssv.addOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (isInclude) {
                onScrollChangeListener?.invoke(
                    binding.bgCard.top + binding.bgCard.height,
                    scrollY
                )
            } else {
                // Fades between the two title bars as content scrolls up to bgCard. Example:
                // bgCard.top 300, status bar 100, scrollY 100 gives real 0.5, so both bars are at
                // 0.5 alpha. At scrollY 300, real is 1.5, which is clamped to 1, so flBlack is
                // opaque and the status bar switches to light.
                val real = scrollY * 1f / (binding.bgCard.top - ViewUtils.getStatusBarHeight(requireContext))
                val alpha = if (real > 1) 1f else real
                binding.flBlack.alpha = alpha
                binding.flWhite.alpha = 1 - alpha
                StatusBarUtils.setStatusBarLight(requireActivity, alpha == 1f)
            }
        }
        payDialog.setOnClickListener { channelType, id, miniAppId, miniAppPath ->
            isNeedVerifyPay = true
            payType = channelType
            // Channels 2, 7, 9, 15 and 12 need the isWeChatInstalled check and go through
            // payViewModel.pay. Channel 11 opens a mini program directly. Any other channel needs
            // isAlipayInstalled. Every branch dismisses the dialog.
            when (payType) {
                2, 7, 9, 15 -> {
                    if (APKUtil.isWeChatInstalled(requireContext)) {
                        payViewModel.pay(comicId, payType, id)
                    } else {
                        toast(getString(com.valnobex.comic.R.string.wechat_uninstall))
                    }
                    payDialog.dismiss()
                }

                12 -> {
                    if (APKUtil.isWeChatInstalled(requireContext)) {
                        payViewModel.pay(comicId, payType, id)
                    } else {
                        toast(getString(com.valnobex.comic.R.string.wechat_uninstall))
                    }
                    payDialog.dismiss()
                }

                11 -> {
                    if (APKUtil.isWeChatInstalled(requireContext)) {
                        payUtil.openLittleApp(id, payType.toString(), miniAppId, miniAppPath)
                        payDialog.dismiss()
                    } else {
                        toast(getString(com.valnobex.comic.R.string.wechat_uninstall))
                        payDialog.dismiss()
                    }
                }

                else -> {
                    if (APKUtil.isAlipayInstalled(requireContext)) {
                        payViewModel.pay(comicId, payType, id)
                        payDialog.dismiss()
                    } else {
                        toast(getString(com.valnobex.comic.R.string.alpay_uninstall))
                        payDialog.dismiss()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both title back buttons close the whole hosting activity, not just this fragment.
            com.valnobex.comic.R.id.iv_include_title_back, com.valnobex.comic.R.id.iv_include_title_white -> {
                requireActivity.finish()
            }

            com.valnobex.comic.R.id.tv_open -> {
                DFUtil.vipUnionClick("vipUnionBook", "payNow")
                // Without a user, login is opened instead of the cashier. Tourists confirm through
                // toursDialog, whose click callback is set just before showing so that confirming
                // opens the cashier.
                if (userInfo == null) {
                    ShanYanUtil.openLoginAuth(activity)
                } else {
                    if (userInfo!!.isTourist == 1) {
                        MultiplexDialog.toursDialogClick = { payViewModel.cashierDesk() }
                        toursDialog.show(requireActivity.supportFragmentManager)
                    } else {
                        payViewModel.cashierDesk()
                    }
                }
            }

            com.valnobex.comic.R.id.tv_download_app -> {
                // isDownload blocks a second download until the first one succeeds or fails.
                if (!isDownload) downLoad() else showDefaultToast("下载中")
            }

            com.valnobex.comic.R.id.tv_copy_code -> {
                DFUtil.vipUnionClick("vipUnionBook", "copyCode")
                // Copies whatever tvCode shows. The button is only clickable after getBookVipCode
                // reports status 0.
                copyToClipboard(binding.tvCode.text.toString())
                showDefaultToast("兑换码已复制")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent<Any?>) {
        when (event.code) {
            //支付回调
            133 -> {
                // Handles only the first event 133 after a channel was chosen, then refreshes the
                // user and asks for the order state; later 133 events are ignored until the next
                // choice.
                if (isNeedVerifyPay) {
                    isNeedVerifyPay = false
                    userViewModel.refreshUser()
                    payViewModel.payResult()
                }
            }
        }
    }

    private fun downLoad() {
        val externalFilesDir =
            FileUtils.getExternalFilesDir(requireActivity, Environment.DIRECTORY_DOWNLOADS)
        val file = File(externalFilesDir, "/qhxs.apk")
        // isDownload is set on prepare and cleared on both success and failure, so the click guard
        // in onClick always reopens.
        DownloadUtils(
            requireContext,
            "https://at.umtrack.com/qGrWXn",
            "$externalFilesDir/qhxs.apk"
        )
            .setOnPrepare {
                isDownload = true
                showDefaultToast("开始下载")
            }
            .setOnSuccess {
                isDownload = false
                // Installs from whichever activity is current at completion and does nothing if
                // there is none.
                ActivityUtils.currentActivity?.let { APKUtil.install(it, file) }
            }
            .setOnFail { isDownload = false }
            .download()
    }

    /**
     * Masked code and a disabled, greyed copy button; only getBookVipCode re-enables it.
     */
    private fun initCode() {
        binding.tvCode.text = "***********"
        binding.tvCopyCode.text = "一键复制去兑换"
        binding.tvCopyCode.setBackgroundResource(com.valnobex.comic.R.drawable.list_1b1d24_stroke_e8e7e6_23)
        binding.tvCopyCode.setTextColor(
            ContextCompat.getColor(
                requireContext,
                com.valnobex.comic.R.color.B3B1B0
            )
        )
        binding.tvCopyCode.isClickable = false
        binding.tvCopyCode.isFocusable = false
    }

    private fun initPayView() {
        payItem?.let {
            // A null price prints as the text null, because toString is applied to the nullable
            // result.
            binding.tvPrice.text = it.price?.toInt().toString()
            val price = it.price?.toDouble()
            val originalPrice = it.originalPrice?.toDouble()
            // The saving appears only when both prices parse. Example: originalPrice 30.0 and
            // price 25.0 show 已优惠：5.0.
            if (originalPrice != null && price != null) {
                binding.favorable.text = "已优惠：" + (originalPrice - price)
            }
        }
    }

    /**
     * build(this) registers the fragment as the view, so responses come back through
     * getBookVipCode.
     */
    private val viewModel: BookVipContract.BookVipViewModel by lazy {
        ViewModelProvider(this).get(
            BookVipViewModelImpl::class.java
        ).apply { build(this@BookVipFragment) }
    }

    override fun getBookVipCode(it: Bean<BookVipBean>) {
        if (it.code == 200) {
            it.data?.let { data ->
                binding.tvCode.text = data.conversion_code
                // Status 0 makes the copy button active, and status 1 marks the code as redeemed.
                // Any other status shows the code but keeps the disabled look from initCode.
                when (data.status) {
                    0 -> {
                        binding.tvCopyCode.text = "一键复制去兑换"
                        binding.tvCopyCode.setBackgroundResource(com.valnobex.comic.R.drawable.shape_fda467_fff9f1_23)
                        binding.tvCopyCode.setTextColor(
                            ContextCompat.getColor(
                                requireContext,
                                com.valnobex.comic.R.color._684539
                            )
                        )
                        binding.tvCopyCode.isClickable = true
                        binding.tvCopyCode.isFocusable = true
                    }

                    1 -> {
                        binding.tvCopyCode.text = "已兑换"
                        binding.tvCopyCode.setBackgroundResource(com.valnobex.comic.R.drawable.list_1b1d24_stroke_e8e7e6_23)
                        binding.tvCopyCode.isClickable = false
                        binding.tvCopyCode.isFocusable = false
                    }
                }
            }
        }
    }

    private var comicId: String = ""
    private var form: String = ""
    private val payViewModel: PayContract.PayViewModel by lazy {
        ViewModelProvider(this)[PayViewModelImpl::class.java].apply {
            build(
                this@BookVipFragment
            )
        }
    }
    private val userViewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this)[UserRefreshViewModelImpl::class.java].apply {
            build(
                this@BookVipFragment
            )
        }
    }

    override fun getPayList(it: Bean<List<PayItem>>) {
        if (it.code == 200) {
            // Every item with id VIP_365 updates the price area, so if several match, the last one
            // wins.
            it.data?.forEach { item ->
                if (item.id == "VIP_365") {
                    payItem = item
                    initPayView()
                }
            }
        }
    }

    override fun pay(it: Bean<String>) {
        if (it.code == 200) {
            it.data?.let { url ->
                when (payType) {
                    2 -> payUtil.payByWx(url)
                    5, 7 -> payUtil.payQMFWx(url)
                    else -> payUtil.H5Pay(url)
                }
            }
        } else {
            showDefaultToast(it.message)
        }
    }

    override fun cashierDesk(it: Bean<String>) {
        if (it.code == 200) {
            // The payload is salted Base64 text holding a JSON array. Each element is
            // re-serialized and parsed on its own, and elements that fail to parse are skipped.
            if (!it.data.isNullOrEmpty()) {
                val json = Base64Util.decodeSaltToString(it.data)
                val jsonArray: JsonArray? =
                    json.asEntity<JsonArray>()
                val dataList: ArrayList<CheckoutCounter> = arrayListOf()
                jsonArray?.forEach { counterJson ->
                    counterJson.toString()
                        .asEntity<CheckoutCounter>()?.let { checkoutCounter ->
                            dataList.add(checkoutCounter)
                        }
                }
                // An empty or unparseable list shows nothing. The dialog gets a copy of payItem,
                // which is null if no VIP_365 plan was found.
                if (dataList.isNotEmpty()) {
                    val newPayItem = payItem?.copy()
                    payDialog.setDataList(dataList).setPayItem(newPayItem)
                        .show(requireActivity.supportFragmentManager)
                }
            }
        } else {
            toast(it.message)
        }
    }

    /**
     * A 200 reply clears the flag whatever the order state; only orderStatus 1 refreshes the user,
     * records the sale and shows the success dialog.
     */
    override fun payResult(it: Bean<PayResult>) {
        if (it.code == 200) {
            isNeedVerifyPay = false
            it.data?.let { payResult ->
                if (payResult.orderStatus == 1) {
                    userViewModel.refreshUser()
                    //支付成功
                    DFUtil.paySuccess(payItem, form, comicId, payType.toString())
                    payResultDialog.show(requireActivity.supportFragmentManager)
                }
            }
        }
    }

    /**
     * These callbacks are intentionally empty, so refreshed users, token results and failures
     * cause no change on this page.
     */
    override fun refreshUser(it: Bean<UserInfo>) {

    }

    override fun onFail(it: Throwable) {

    }

    override fun refreshToken(it: Bean<String>) {

    }
}
