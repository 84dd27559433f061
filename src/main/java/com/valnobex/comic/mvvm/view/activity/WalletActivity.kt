/*
 * Runs the wallet screen, which lists top-up items and takes a chosen item through to payment.
 * Tapping an item gates on login and tourist status, then asks the view model for a cashier list.
 * The list is decoded into CheckoutCounter entries and shown in PayDialog, whose channel choice
 * starts the payment. The pay response is handed to PayUtils according to the saved payType.
 * Because payment leaves the app, onRestart uses the shared isNeedVerifyPay flag to ask for the
 * order result, and a paid order refreshes the user and shows a success dialog.
 */
package com.valnobex.comic.mvvm.view.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.toast
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivityWalletBinding
import com.valnobex.comic.databinding.DialogGoldSuccessBinding
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.contract.UserContract
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.adapter.WalletAdapter
import com.valnobex.comic.mvvm.view.utils.APKUtil
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog
import com.valnobex.comic.mvvm.view.utils.PayUtils
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.utils.showDefaultToast
import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog
import com.valnobex.comic.mvvm.viewmodel.PayViewModelImpl
import com.valnobex.comic.mvvm.viewmodel.UserRefreshViewModelImpl

class WalletActivity : BaseActivity<ActivityWalletBinding>(),
    PayContract.PayView, UserContract.UserRefreshView {

    override val binding: ActivityWalletBinding by inflate(ActivityWalletBinding::inflate)
    private val adapter by lazy { WalletAdapter(activity) }
    /**
     * build(this) makes this activity the view, so the getPayList, cashierDesk, pay and payResult
     * callbacks below are called on it.
     */
    internal val viewModel: PayContract.PayViewModel by lazy {
        ViewModelProvider(this).get(PayViewModelImpl::class.java).apply { build(this@WalletActivity) }
    }
    /**
     * The refreshUser callback here is empty, so the new balance reaches the screen only through
     * the Constant.userInfo observer in init.
     */
    private val userRefreshViewModel: UserContract.UserRefreshViewModel by lazy {
        ViewModelProvider(this).get(UserRefreshViewModelImpl::class.java).apply { build(this@WalletActivity) }
    }
    private var payDialog: PayDialog? = null
    private val paySuccessDialog: FastDialogFragment<DialogGoldSuccessBinding> by lazy(WalletActivityPaySuccessDialogClosure2)
    private val payResultDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy { MultiplexDialog.payResultDialog() }
    private val toursDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding> by lazy { MultiplexDialog.toursDialog(activity) }
    private val payUtil by lazy { PayUtils(activity) }
    /**
     * Holds the last tapped item, which cashierDesk reads for the dialog title and payResult reads
     * for DFUtil.
     */
    private var payItem: PayItem? = null
    /**
     * Becomes true once a channel is picked and is cleared only by a payResult with code 200.
     * While it is true, every onRestart shows the result dialog again.
     */
    private var isNeedVerifyPay = false
    private var userInfo: UserInfo? = null
    private var comicId: String = ""
    private var form: String = ""
    /**
     * Holds the channel code from PayDialog, which pay() later reads to choose the PayUtils
     * method.
     */
    private var payType: Int = 0

    override fun init() {
        // The label is updated only when UserUtils reports a change. If data is null, Kotlin
        // string templates render the label as "null ".
        Constant.userInfo.observe(this) {
            if (UserUtils.userInfoIsChange(userInfo, it.data)) {
                userInfo = it.data
                binding.tvBalance.text = "${it.data?.score} "
            }
        }

        binding.rv.layoutManager = LinearLayoutManager(activity)
        binding.rv.adapter = adapter

        // When an extra is missing, comicId and form stay empty strings and are still passed to
        // pay and DFUtil.
        intent.extras?.let {
            comicId = it.getString("comicId") ?: ""
            form = it.getString("form") ?: ""
        }

        viewModel.getPayList(1)
    }

    override fun setListeners() {
        binding.ivIncludeTitleBack.setOnClickListener(this)
        binding.ivTip.setOnClickListener(this)
        // Pull-to-refresh repeats the same request that init makes.
        binding.sl.setRefreshEnabled(true).setOnRefresh { viewModel.getPayList(1) }
        // payItem is stored before the checks so that a later cashierDesk callback can use it. The
        // handler for the tourist dialog is set on MultiplexDialog's shared field just before the
        // dialog is shown.
        adapter.setOnItemClick { _, _, item, _ ->
            payItem = item
            if (userInfo == null) {
                ShanYanUtil.openLoginAuth(activity)
            } else if (userInfo?.isTourist == 1) {
                MultiplexDialog.toursDialogClick = WalletActivitySetListenersClosure2x1(this@WalletActivity)
                toursDialog.show(supportFragmentManager)
            } else {
                viewModel.cashierDesk()
            }
        }
        // The dialog is created once, and cashierDesk fills it with channels each time it is
        // shown.
        payDialog = PayDialog(activity)
        // For example, publishType 12 with WeChat installed calls viewModel.pay, and 11 opens the
        // mini program through payUtil with no server call. Any other code is checked against
        // Alipay instead. The dialog is dismissed in every case.
        payDialog?.setOnClickListener { publishType, isVip, ghId, path ->
            payType = publishType
            isNeedVerifyPay = true
            when (publishType) {
                2, 7, 9, 12, 15 ->
                    if (APKUtil.isWeChatInstalled(activity)) viewModel.pay(comicId, payType, isVip) else toast(getString(R.string.wechat_uninstall))

                11 ->
                    if (APKUtil.isWeChatInstalled(activity)) payUtil.openLittleApp(isVip, payType.toString(), ghId, path) else toast(getString(R.string.wechat_uninstall))

                else ->
                    if (APKUtil.isAlipayInstalled(activity)) viewModel.pay(comicId, payType, isVip) else toast(getString(R.string.alpay_uninstall))
            }
            payDialog?.dismiss()
        }
    }

    /**
     * Returning from an external payment app lands here, and the dialog's click asks the view
     * model for the order status.
     */
    override fun onRestart() {
        super.onRestart()
        if (isNeedVerifyPay) {
            MultiplexDialog.payResultDialogClick = { viewModel.payResult() }
            payResultDialog.show(supportFragmentManager)
        }
        // An event with code 111 is posted on every restart, whether or not a payment is pending.
        EventUtils.post(BaseEvent<Any?>(111, null))
    }



    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_include_title_back -> finish()
            // This starts from ActivityUtils.currentActivity rather than this, so nothing happens
            // when it is null.
            R.id.iv_tip -> ActivityUtils.currentActivity?.let { it.startActivity(Intent(it, ServiceChatActivity::class.java)) }
        }
    }

    /**
     * A non-200 code or an empty list leaves the adapter unchanged and shows no message.
     */
    override fun getPayList(bean: Bean<List<PayItem>>) {
        if (bean.code == 200 && !bean.data.isNullOrEmpty()) {
            bean.data?.let { adapter.set(it) }
        }
    }
    override fun cashierDesk(bean: Bean<String>) {
        if (bean.code == 200) {
            val data = bean.data
            if (!data.isNullOrEmpty()) {
                // The decoded text must parse as a JSON array. If parsing fails, thisCounter is
                // null and no dialog appears.
                val decoded = Base64Util.decodeSaltToString(data)
                val thisCounter: JsonArray? = decoded?.let {
                    try {
                        Gson().fromJson<JsonArray>(it, object : TypeToken<JsonArray>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                val result = ArrayList<CheckoutCounter>()
                // Each element is parsed on its own, so a bad entry is dropped while the others
                // are kept. For example, three entries with one failing give a dialog with two
                // channels.
                thisCounter?.forEach { i ->
                    val counter: CheckoutCounter? = try {
                        Gson().fromJson<CheckoutCounter>(i.toString(), object : TypeToken<CheckoutCounter>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    counter?.let { result.add(it) }
                }
                if (!result.isNullOrEmpty()) {
                    // The copy keeps the title change from altering the item held by the adapter.
                    val item: PayItem? = payItem?.copy()
                    // For a first purchase with non-empty center_info "20", the title becomes the
                    // item title, then R.string.gold, then "+20".
                    val builder = StringBuilder("${item?.title}${getString(R.string.gold)}")
                    if (item?.is_first == 1) {
                        item.center_info?.let {
                            if(it.isNotEmpty()) {
                                builder.append("+")
                                builder.append(payItem?.center_info)
                            }
                        }
                    }
                    item?.title = builder.toString()
                    payDialog?.setDataList(result)?.setPayItem(item)?.show(supportFragmentManager)
                }
            }
        } else { toast(bean.message) }
    }
    /**
     * Code 2 goes to payByWx and 5 or 7 go to payQMFWx. Every other code, including 9, 12, 15 and
     * the Alipay path, goes to H5Pay. A null data field does nothing.
     */
    override fun pay(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.let { data ->
                when(payType){
                    2 -> payUtil.payByWx(data)
                    5, 7 -> payUtil.payQMFWx(data)
                    else -> payUtil.H5Pay(data)
                }
            }
        } else {
            showDefaultToast(bean.message)
        }
    }

    /**
     * An orderStatus other than 1 still clears the flag, but no dialog is shown. A non-200 code
     * leaves the flag set, so the next restart asks again.
     */
    override fun payResult(bean: Bean<PayResult>) {
        if (bean.code == 200) {
            isNeedVerifyPay = false
            if (bean.data?.orderStatus == 1) {
                userRefreshViewModel.refreshUser()
                DFUtil.paySuccess(payItem, form,comicId,payType.toString())
                paySuccessDialog.show((supportFragmentManager))
            }
        }
    }

    /**
     * Failures reported by either view model are ignored here.
     */
    override fun onFail(e: Throwable) {
    }

    override fun refreshToken(bean: Bean<String>) {
    }

    override fun refreshUser(bean: Bean<UserInfo>) {
    }
}
