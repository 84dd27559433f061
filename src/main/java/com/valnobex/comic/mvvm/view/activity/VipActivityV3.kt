/*
 * Drives a membership purchase screen that shows the user's profile and membership status, lists
 * purchasable items with the VIP_365 item in its own card, and leads from item choice through
 * payment channel to order and result. VipViewModel loads user info, items, channels, orders and
 * pay results, and answers through the VipView and UserView methods here. selectedPayItem is the
 * state shared by the card click, the list row click, refreshPriceView and the channel dialog.
 * Setting waitingForPay on a channel click makes each later onResume query the pay result until a
 * 200 result arrives. initListeners uses the adapter and dialog that initView creates, and with
 * either still null the ?. calls attach nothing.
 */
package com.valnobex.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.alipay.sdk.app.PayResultActivity
import com.base.core.ui.BaseActivity
import com.base.core.ui.BaseBindingAdapter
import com.base.core.ui.ViewModelUtil
import com.base.core.util.ActivityLauncher
import com.base.core.util.GsonUtil
import com.base.core.util.ToastHolder
import com.comic.app.config.AppConfig
import com.comic.app.databinding.ActivityVipV3Binding
import com.comic.app.databinding.ItemPayBinding
import com.comic.app.mvvm.contract.UserRefreshViewModel
import com.comic.app.mvvm.contract.UserView
import com.comic.app.mvvm.contract.VipView
import com.comic.app.mvvm.contract.VipViewModel
import com.comic.app.mvvm.view.adapter.CommentAdapter
import com.comic.app.mvvm.view.adapter.PayItemAdapter
import com.comic.app.mvvm.view.helper.LoginHelper
import com.comic.app.mvvm.view.helper.PayHelper
import com.comic.app.mvvm.view.helper.StringHelper
import com.comic.app.mvvm.view.listener.PaySuccessCallback
import com.comic.app.mvvm.view.widget.PayChannelDialog
import com.comic.app.mvvm.view.widget.PaySuccessDialog
import com.comic.app.mvvm.view.widget.SwitchTextTask
import com.comic.app.mvvm.viewmodel.UserRefreshViewModelImpl
import com.comic.app.mvvm.viewmodel.VipViewModelImpl
import com.google.gson.JsonArray
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.valnobex.comic.app.App
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.H5Pay
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.widget.DragFloatActionView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.Tencent
import com.ut.device.UTDevice

import java.util.Timer

import org.json.JSONObject

import u1ef0.u1f8d.u1ef0.u1d2c

/**
 * 新版会员中心界面
 */
class VipActivityV3 : BaseActivity(),
    VipView,
    UserView {

    /**
     * Created on the first confirmed payment and reused for every later one.
     */
    var payDialog: PaySuccessDialog? = null
    /**
     * Item read by the pay button, the price view and the result report; set from the VIP_365
     * card, from a list row, or by a fresh item load.
     */
    var selectedPayItem: PayItem? = null
    /**
     * The item whose id is VIP_365, kept out of the list so the card click can select it again.
     */
    var selectedVipItem: PayItem? = null
    lateinit var userRefreshViewModel: UserRefreshViewModel
    /**
     * Pulse on the pay button: built in initView, started in onResume, paused in onPause and
     * cancelled in onDestroy.
     */
    var animatorSet: AnimatorSet? = null
    /**
     * Set on every channel click and cleared only by a 200 answer in onPayResult, so each return
     * to the screen in between triggers a pay result query.
     */
    var waitingForPay: Boolean = false
    /**
     * Channel code from the dialog; 2, 5 and 7 take the WeChat order path, 6 the Alipay path and
     * 11 the mini program.
     */
    var payType = 0
    /**
     * Both a flag and a saved value: null means the status bar has not been switched, otherwise it
     * holds the statusBarDark value from before the switch.
     */
    private var statusBarDarkBeforeTop: Boolean? = null

    lateinit var viewModel: VipViewModel

    /**
     * Its channels come from onCheckoutCounterResult and its clicks reach the listener set in
     * initListeners.
     */
    var payPresenter: PayChannelDialog? = null
    /**
     * Takes the order string from onOrderResult and hands it to the WeChat or Alipay pay call.
     */
    var orderPresenter: PayHelper? = null

    /**
     * Last loaded item list, including the VIP_365 item.
     */
    var payItems: MutableList<PayItem>? = null
    var payItemAdapter: PayItemAdapter? = null

    var comicId = ""
    var form = ""
    /**
     * Null means logged out, which sends pay and login clicks to LoginHelper.showLogin.
     */
    var userInfo: UserInfo? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ login and share results go back to the Tencent SDK
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            // Only these three request codes are forwarded with App.qqUiListener; every result,
            // forwarded or not, still reaches the base class below.
            Tencent.onActivityResultData(requestCode, resultCode, data, App.qqUiListener)
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun getBinding(v: VipActivityV3): ActivityVipV3Binding {
        // The cast holds because inflateBinding returns this screen's binding type.
        return v.binding as ActivityVipV3Binding
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityVipV3Binding.inflate(layoutInflater)
    }

    /**
     * Redraws the header and the tips line from userInfo. isvip values of 1 or less and 9 hide the
     * nameplate, 5 and 7 choose one nameplate image, and any other value shows the other. Example:
     * isvip 2 with a vipetime shows the nameplate and the expiry, while isvip 9 hides both.
     */
    fun updateUserInfoView() {
        userInfo?.also {
            // A request is built from the thumb through u1d2c, ᵪ is set to the same resource id
            // the logged-out branch puts on ivAvatar, and ᩇ receives ivAvatar.
            val request = u1d2c.ᾍ(this).`₷`(it.thumb)
            request.ᵪ = 2131493049
            request.ᩇ(getBinding(this).ivAvatar)

            getBinding(this).tvNickName.text = it.username
            getBinding(this).tvUid.also { tv ->
                tv.text = "ID:${it.idnumber}"
                tv.visibility = View.VISIBLE
            }

            if (it.isvip <= 1 || it.isvip == 9) {
                getBinding(this).ivNameplateVip.visibility = View.GONE
                getBinding(this).tvPay.text =
                    getString(2131689654)?.let { s -> StringHelper.convert(s, "") } ?: ""
            } else {
                if (it.isvip == 5 || it.isvip == 7) {
                    getBinding(this).ivNameplateVip.setImageResource(2131493021)
                } else {
                    getBinding(this).ivNameplateVip.setImageResource(2131493022)
                }
                getBinding(this).ivNameplateVip.visibility = View.VISIBLE
                getBinding(this).tvPay.text =
                    getString(2131689805)?.let { s -> StringHelper.convert(s, "") } ?: ""
            }

            if (it.isvip == 9 || it.vipetime == "") {
                // INVISIBLE rather than GONE, so the row keeps its space in the layout.
                getBinding(this).tvTime.visibility = View.INVISIBLE
            } else {
                getBinding(this).tvTime.also { tv ->
                    tv.text =
                        "${getString(2131690159)?.let { s -> StringHelper.convert(s, "") } ?: ""}${it.vipetime}"
                    tv.visibility = View.VISIBLE
                }
            }
        }

        // Resets every header view the branch above may have filled, because the live data
        // observer can set userInfo back to null while the screen is open.
        if (userInfo == null) {
            getBinding(this).ivAvatar.setImageResource(2131493049)
            getBinding(this).tvNickName.text =
                getString(2131689799)?.let { s -> StringHelper.convert(s, "") } ?: ""
            getBinding(this).tvUid.also { tv ->
                tv.text = ""
                tv.visibility = View.GONE
            }
            getBinding(this).ivNameplateVip.visibility = View.GONE
            getBinding(this).tvPay.text =
                getString(2131689654)?.let { s -> StringHelper.convert(s, "") } ?: ""
            getBinding(this).tvTime.visibility = View.INVISIBLE
        }

        // The tips text joins three strings around the QQ and WeChat contacts, and each colored
        // span is placed by searching that text for serviceText and wxSearchText. Example: a text
        // of "Call QQ 123 or WeChat abc now" with serviceText "QQ 123 or WeChat abc" gives a span
        // from 5 to 5 + 20 = 25.
        val serviceQQ = AppConfig.config.serviceQQ
        val serviceWechat = AppConfig.config.serviceWechat
        val text =
            "${
                getString(2131690190)?.let { s -> StringHelper.convert(s, "") } ?: ""
            }$serviceQQ${
                getString(2131690194)?.let { s -> StringHelper.convert(s, "") } ?: ""
            }$serviceWechat${
                getString(2131690191)?.let { s -> StringHelper.convert(s, "") } ?: ""
            }"
        val serviceText =
            "${
                getString(2131690114)?.let { s -> StringHelper.convert(s, "") } ?: ""
            }$serviceQQ${
                getString(2131690194)?.let { s -> StringHelper.convert(s, "") } ?: ""
            }$serviceWechat"
        val wxSearchText = getString(2131690196)?.let { s -> StringHelper.convert(s, "") } ?: ""
        val serviceStartIndex = text.indexOf(serviceText)
        val wxSearchStartIndex = text.indexOf(wxSearchText)

        val spannableString = SpannableString(text)
        // setSpan needs each search to have found a match, since indexOf returns -1 when the text
        // is absent.
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, 2131034151)),
            serviceStartIndex,
            serviceText.length + serviceStartIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, 2131034151)),
            wxSearchStartIndex,
            wxSearchText.length + wxSearchStartIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        getBinding(this).tvTips.text = spannableString
    }

    override fun onClick(v: View) {
        // Ids are matched as raw numbers: the first two close the screen, the next four open
        // ServiceChatActivity, and the rest are the card, the pay button and the login check.
        when (v.id) {
            2131231023, 2131231024 -> finish()
            2131231052, 2131231083, 2131231881, 2131231914 -> {
                ActivityLauncher.start(ServiceChatActivity::class.java)
            }
            2131231766 -> {
                // Returns the selection to the VIP_365 card; before any item load this sets
                // selectedPayItem to null.
                selectedPayItem = selectedVipItem
                // Clear the selection in the list of other items
                payItemAdapter?.also { adapter ->
                    adapter.selectedIndex = -1
                    adapter.checkedStates.clear()
                    adapter.dataList?.forEach { _ ->
                        adapter.checkedStates.add(false)
                    }
                    adapter.notifyDataSetChanged()
                }
                refreshPriceView(true)
            }
            2131231898 -> {
                if (userInfo == null) {
                    LoginHelper.showLogin(this)
                } else {
                    // Fills the dialog with the current item's title, price and id and shows it;
                    // with no item selected all three are null.
                    payPresenter?.also {
                        it.setItemTitle(selectedPayItem?.title)
                        it.setItemPrice(selectedPayItem?.price)
                        it.itemId = selectedPayItem?.id
                        it.popup.show()
                    }
                }
            }
            2131231962 -> {
                // For a logged-in user this click does nothing.
                if (userInfo == null) {
                    LoginHelper.showLogin(this)
                }
            }
        }
    }

    /**
     * Order matters here: userInfo is seeded from AppConfig before observing, and viewModel is
     * assigned right after observe() because the observer calls viewModel.loadUserInfo.
     */
    override fun initView() {
        // Both top bars are padded by the status bar height so their content sits below it.
        getBinding(this).fl.setPadding(0, statusBarPadding(), 0, 0)
        getBinding(this).flTopBlack.setPadding(0, statusBarPadding(), 0, 0)
        userRefreshViewModel = ViewModelUtil.create(this, UserRefreshViewModelImpl::class.java)

        intent.extras?.also {
            // getString can return null, and toString then stores the text "null" rather than an
            // empty string.
            comicId = it.getString("comicId").toString()
            form = it.getString("form").toString()
        }

        userInfo = AppConfig.userInfo
        AppConfig.userInfoLiveData.observe(this, Observer { data ->
            val info: UserInfo? = data.data as UserInfo?
            info?.also {
                if (!it.equals(userInfo)) {
                    viewModel.loadUserInfo(System.currentTimeMillis().toString())
                }
            }
            userInfo = info
            updateUserInfoView()
        })

        viewModel = ViewModelUtil.create(this, VipViewModelImpl::class.java)
        viewModel.also {
            it.loadUserInfo(System.currentTimeMillis().toString())
            // Argument 2 is the same value the pull-to-refresh passes.
            it.loadPayItems(2)
        }

        payPresenter = PayChannelDialog(this)

        orderPresenter = PayHelper(this)

        getBinding(this).tvPay.also { tv ->
            animatorSet = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(
                        tv,
                        "scaleX",
                        1f,
                        0.8f,
                        1f
                    ).setDuration(4000).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.INFINITE
                    },
                    ObjectAnimator.ofFloat(
                        tv,
                        "scaleY",
                        1f,
                        0.8f,
                        1f
                    ).setDuration(4000).apply {
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.INFINITE
                    }
                )
            }
        }

        payItemAdapter = PayItemAdapter(this)
        getBinding(this).rv.adapter = payItemAdapter
        val manager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        manager.ᢷ(0)
        getBinding(this).rv.layoutManager = manager

        // Both lists sit inside the scroll view, so their own nested scrolling is off and the
        // outer view scrolls.
        getBinding(this).rv.isNestedScrollingEnabled = false
        getBinding(this).userRv.isNestedScrollingEnabled = false

        // Fixed notice lines for the rotating notice view, which the timer set up in onResume
        // advances.
        val olList = ArrayList<String>()
        olList.add("用户189****8472开通了永久会员")
        olList.add("用户157****6958开通了永久会员")
        olList.add("用户189****9963开通了年度会员")
        olList.add("用户166****0459开通了月度会员")
        olList.add("用户187****8653开通了永久会员")
        olList.add("用户186****7759开通了永久会员")
        olList.add("用户188****0476开通了月度会员")
        olList.add("用户186****0059开通了永久会员")
        olList.add("用户157****3362开通了月度会员")
        olList.add("用户175****8933开通了年度会员")
        getBinding(this).tsvNotice.setData(olList)

        val tagGoodsAdapter = CommentAdapter(this)
        getBinding(this).userRv.adapter = tagGoodsAdapter
        getBinding(this).userRv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Five empty cover strings, matching the five nicknames and five comments set below;
        // notifyDataSetChanged redraws once all three are set.
        val coverList = ArrayList<String>()
        for (i in 0..4) {
            coverList.add("")
        }
        tagGoodsAdapter.setData(coverList)

        tagGoodsAdapter.nicknames = ArrayList<String>().apply {
            add("追漫小熊")
            add("星星漫游者")
            add("晚风读者")
            add("橘子汽水")
            add("阿猫2048")
        }

        tagGoodsAdapter.comments = ArrayList<String>().apply {
            add("yyds强烈推荐，漫画更新及时，找了很久的漫画在这里看到了~")
            add("绝了，这漫画APP牛，我！！！爱！！！了！！！")
            add("老司机表示很棒，是我们lsp的最爱没错了~")
            add("太妙了。这是什么神仙APP，我磕了！")
            add("口水流了一地了，真的很到位啊，哈哈！")
        }

        tagGoodsAdapter.notifyDataSetChanged()
    }

    override fun initListeners() {
        // Refresh stays off while listeners are attached and is enabled again after them.
        getBinding(this).sl.setRefreshEnabled(false)

        getBinding(this).tvPay.setOnClickListener(this)
        getBinding(this).svipItem.setOnClickListener(this)
        getBinding(this).ivBack.setOnClickListener(this)
        getBinding(this).ivClose.setOnClickListener(this)
        getBinding(this).ivService.setOnClickListener(this)
        getBinding(this).ivServiceTop.setOnClickListener(this)
        getBinding(this).tvService.setOnClickListener(this)
        getBinding(this).tvContact.setOnClickListener(this)
        getBinding(this).vLogin.setOnClickListener(this)

        // post runs the image change and playback from the view's message queue rather than
        // immediately.
        getBinding(this).floatView.post {
            getBinding(this).floatView.setImageResource(2131492944)
            getBinding(this).floatView.playAnimation()
        }
        getBinding(this).floatView.setOnClickListener(object :
            DragFloatActionView.OnFloatClickListener {
            override fun onClick() {
                // Opens WebViewActivity on AppConfig.floatPageUrl with base set to the text
                // "true".
                val bundle = Bundle()
                bundle.putString(
                    "title",
                    this@VipActivityV3.getString(2131690183)?.let { s -> StringHelper.convert(s, "") } ?: ""
                )
                bundle.putString("url", AppConfig.floatPageUrl)
                bundle.putString("base", "true")
                ActivityLauncher.startWithBundle(WebViewActivity::class.java, bundle)
            }

            override fun onMove() {
            }
        })

        getBinding(this).sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            override fun onOutOfBounds(offsetY: Float) {
                // Overscroll enlarges ivTop in proportion to the pull. Example: sl 1000 px tall
                // and an offset of 100 give 100 / 1000 * 2 + 1 = 1.2 on both axes; offsets of zero
                // or less leave the scale as it was.
                if (offsetY > 0) {
                    val scale = offsetY / getBinding(this@VipActivityV3).sl.height * 2 + 1
                    getBinding(this@VipActivityV3).ivTop.also {
                        it.scaleX = scale
                    }
                    getBinding(this@VipActivityV3).ivTop.also {
                        it.scaleY = scale
                    }
                }
            }
        })

        getBinding(this).scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Crossfades the two top bars as content scrolls toward bgUserContent. Example:
                // bgUserContent.top 600 and a 60 px status bar make scrollY 270 give 270 / 540 =
                // 0.5 on each bar, and 540 or more clamps to 1.
                var alpha: Float =
                    scrollY * 1f / (getBinding(this@VipActivityV3).bgUserContent.top - statusBarPadding())
                if (alpha > 1f) {
                    alpha = 1f
                }
                getBinding(this@VipActivityV3).flTopBlack.alpha = alpha
                getBinding(this@VipActivityV3).fl.alpha = 1f - alpha
                // On reaching full opacity this calls changeStatusBar once with the opposite of
                // the statusBarDark value, and restores that value when the alpha drops below 1.
                if (alpha == 1f) {
                    if (statusBarDarkBeforeTop == null) {
                        val before = this@VipActivityV3.statusBarDark
                        statusBarDarkBeforeTop = before
                        changeStatusBar(!before)
                    }
                } else {
                    statusBarDarkBeforeTop?.also { before ->
                        statusBarDarkBeforeTop = null
                        changeStatusBar(before)
                    }
                }
            }
        })

        payItemAdapter?.onItemClickListener = object : BaseBindingAdapter.OnItemClickListener<ItemPayBinding, PayItem> {
            override fun onItemClick(
                view: View?,
                binding: ItemPayBinding,
                data: PayItem,
                position: Int
            ) {
                (getBinding(this@VipActivityV3).rv.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Moves the check from the old row to the tapped one and redraws just those two
                // rows, with change animations turned off first. Tapping the already selected row
                // changes no states but still selects its item.
                payItemAdapter?.also { adapter ->
                    if (position < adapter.itemCount) {
                        val oldIndex = adapter.selectedIndex
                        if (position != oldIndex) {
                            if (oldIndex >= 0) {
                                adapter.checkedStates[oldIndex] = false
                                adapter.notifyItemChanged(adapter.selectedIndex)
                            }
                            adapter.checkedStates[position] = true
                            adapter.notifyItemChanged(position)
                            adapter.selectedIndex = position
                        }
                    }
                }
                selectedPayItem = data
                // false styles the VIP_365 card as not chosen, since a list item is now selected.
                refreshPriceView(false)
            }
        }

        getBinding(this).sl.setRefreshEnabled(true)
        getBinding(this).sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            // Reloads user info and items with argument 2 and refreshes userRefreshViewModel; load
            // more does nothing.
            override fun onRefresh() {
                viewModel.loadUserInfo(System.currentTimeMillis().toString())
                viewModel.loadPayItems(2)
                userRefreshViewModel.refresh()
            }

            override fun onLoadMore() {
            }
        })

        payPresenter?.onChannelClickListener = object : PayChannelDialog.OnChannelClickListener {
            override fun onChannelClick(payType: Int, id: String) {
                // payType and waitingForPay are set for every channel, including the branches that
                // only show a toast and the empty else.
                this@VipActivityV3.payType = payType
                waitingForPay = true
                when (payType) {
                    // Opens a WeChat mini program whose path carries the item id, the user's
                    // access token, the device utdid and pay_type 11; no order is created here, so
                    // onOrderResult is not involved.
                    11 -> {
                        val api: IWXAPI = WXAPIFactory.createWXAPI(this@VipActivityV3, AppConfig.wxAppId)
                        val req = WXLaunchMiniProgram.Req()
                        val utdid = UTDevice.getUtdid(this@VipActivityV3)
                        req.userName = "YOUR_MINI_PROGRAM_ID"
                        req.path = "pages/pay/index?id=${id}&token=${userInfo?.access_token.toString()}&pay_type=11&deviceId=${utdid}&os=Android"
                        req.miniprogramType = 0
                        api.sendReq(req)
                    }
                    6 -> {
                        // Creates an Alipay order only when some activity handles the alipays
                        // scheme; otherwise shows the string if it has text.
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("alipays://platformapi/startApp")
                        ).resolveActivity(packageManager)?.apply {
                            viewModel.createAliPayOrder(this@VipActivityV3.payType, id, comicId)
                        } ?: kotlin.run {
                            (getString(2131689510)?.let { s -> StringHelper.convert(s, "") } ?: "").apply {
                                if (this != "") {
                                    showToastIn(this@VipActivityV3, this)
                                }
                            }
                        }
                    }
                    2,
                    5,
                    7 -> {
                        // Creates an order only when a package named com.tencent.mm is installed;
                        // payType goes in as both first and third argument, and the order returns
                        // through onOrderResult.
                        val installedPackages: List<PackageInfo> =
                            this@VipActivityV3.packageManager.getInstalledPackages(0)
                        installedPackages.map { packageInfo ->
                            packageInfo.packageName
                        }.any { s ->
                            s == "com.tencent.mm"
                        }.apply {
                            if (this) {
                                viewModel.createOrder(this@VipActivityV3.payType, comicId, this@VipActivityV3.payType, id)
                            } else {
                                (getString(2131690195)?.let { s -> StringHelper.convert(s, "") } ?: "").apply {
                                    if (this != "") {
                                        showToastIn(this@VipActivityV3, this)
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
                // The dialog closes after every channel, whichever branch ran.
                payPresenter?.dismiss()
            }
        }
    }


    /**
     * true styles the VIP_365 card as chosen and false as not, then shows the current item's price
     * and saving. Example: price 68 and originalPrice 198.5 give 130.5, shown as 130 after the
     * prefix string.
     */
    fun refreshPriceView(selected: Boolean) {
        if (selected) {
            getBinding(this).svipItem.setBackgroundResource(2131165340)
            getBinding(this).svipItemSubtitle.setBackgroundResource(2131165316)
        } else {
            getBinding(this).svipItem.setBackgroundResource(2131165303)
            getBinding(this).svipItemSubtitle.setBackgroundResource(2131165305)
        }

        selectedPayItem?.also {
            getBinding(this).money.text = it.price
            val price = it.price!!.toDouble()
            val originPrice = it.originalPrice!!.toDouble()
            getBinding(this).tvDiscount.text =
                "${
                    getString(2131689579)?.let { s -> StringHelper.convert(s, "") } ?: ""
                }${(originPrice - price).toInt()}"
        }
    }

    override fun onPause() {
        super.onPause()

        // Stops the rotation and stores its current index in pausedIndex before pausing the pulse.
        val textSwitch = getBinding(this).tsvNotice
        textSwitch.stop()
        // Remember where the notice rotation stopped
        textSwitch.pausedIndex = textSwitch.currentIndex()

        animatorSet?.also {
            it.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        if (waitingForPay) {
            // Repeats on every resume until onPayResult clears the flag.
            viewModel.queryPayResult()
        }

        val textSwitch = getBinding(this).tsvNotice
        // Reuses or creates the timer and task, then runs the task at once and every 5000 ms.
        // java.util.Timer rejects a task that is already scheduled and a timer that was cancelled,
        // so this relies on stop() leaving both usable.
        if (textSwitch.timer == null) {
            textSwitch.timer = Timer()
        }
        if (textSwitch.switchTask == null) {
            textSwitch.switchTask = SwitchTextTask(textSwitch)
        }
        textSwitch.timer!!.schedule(textSwitch.switchTask, 0L, 5000L)

        animatorSet?.also {
            it.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding(this).tsvNotice.stop()
        animatorSet?.also {
            it.cancel()
        }
    }

    private fun statusBarPadding(): Int {
        // Reads the platform status_bar_height dimension by name and returns -1 when that id is
        // not found.
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else -1
    }

    override fun onPayResult(data: Bean<PayResult>) {
        // Only code 200 clears waitingForPay; any other code leaves it set so the next resume asks
        // again.
        if (data.code == 200) {
            waitingForPay = false
            val result = data.data
            // orderStatus 1 is reported through PayResultActivity.u1d3f.Ỵ with item, position,
            // comic and channel values, then the success dialog shows. Example: item type 1 puts
            // its title under pay_gold, any other type under pay_vip.
            if (result != null && result.orderStatus == 1) {
                val item = selectedPayItem
                PayResultActivity.u1d3f.Ỵ(
                    "pay", JSONObject(
                        mutableMapOf<String, Any?>().apply {
                            if (item != null) {
                                if (item.type == 1) {
                                    put("pay_gold", item.title)
                                } else {
                                    put("pay_vip", item.title)
                                }
                                put("pack_price", item.price)
                            }
                            put("pay_positon", form)
                            put("book_id", comicId)
                            put("pay_platform", payType.toString())
                        }
                    ),
                    0
                )

                // The dialog is created once and reused, and its listener is replaced by a new
                // PaySuccessCallback on each success.
                if (payDialog == null) {
                    payDialog = PaySuccessDialog(this, 0)
                }
                val dialog = payDialog!!
                dialog.listener = PaySuccessCallback(this)
                dialog.showDialog()
            }
        }
    }

    override fun onOrderResult(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.apply {
                // payType values other than 2, 5, 7 and 6 do nothing here.
                when (payType) {
                    2, 5, 7 -> orderPresenter?.payByWechat(this)
                    6 -> orderPresenter?.payByAlipay(this)
                }
            }
        }
    }

    override fun onNoticeResult(bean: Bean<String>) {

    }

    override fun onUserInfoResult(bean: Bean<UserInfo>) {
        // bean.data is not read; the header is redrawn from the userInfo field as it stands.
        if (bean.code == 200) {
            updateUserInfoView()
        }
    }

    override fun onPayItemsResult(bean: Bean<List<PayItem>>) {
        // Splits the items: the one with id VIP_365 fills the card and becomes both
        // selectedVipItem and selectedPayItem, and the rest go to the list. Example: items A,
        // VIP_365, B give the card VIP_365 and a two-row list of A and B.
        if (bean.code == 200) {
            payItems = bean.data?.toMutableList()

            val otherPayItems = arrayListOf<PayItem>()

            payItems?.apply {
                for (index in indices) {
                    val payItem = this[index]
                    if (payItem.id.equals("VIP_365")) {
                        selectedVipItem = payItem

                        getBinding(this@VipActivityV3).tvSvipSuggestions.text = payItem.center_info
                        getBinding(this@VipActivityV3).svipItemTitle.text = payItem.title
                        getBinding(this@VipActivityV3).tvPrice.text = payItem.price
                        getBinding(this@VipActivityV3).svipItemSubtitle.text = payItem.sub_title_c
                        // The original price is struck through over its whole length.
                        getBinding(this@VipActivityV3).originalPrice.text = SpannableString(payItem.sub_title_b).apply {
                            setSpan(
                                StrikethroughSpan(),
                                0,
                                this.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                        getBinding(this@VipActivityV3).tvPayContent.text = SpannableString(
                            getString(2131689789)?.let { s -> StringHelper.convert(s, "") } ?: ""
                        ).apply {
                            // The first ￥ in the string is colored, one character wide, so the
                            // string must contain one.
                            val start = indexOf("￥")
                            setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(this@VipActivityV3, 2131034151)),
                                start,
                                start + 1,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }

                        selectedPayItem = payItem
                    } else {
                        otherPayItems.add(payItem)
                    }
                }

                // Runs even when no VIP_365 item is present, showing whatever selectedPayItem
                // already held.
                refreshPriceView(true)

                payItemAdapter?.setData(otherPayItems)
            }
        }
    }

    override fun onCheckoutCounterResult(checkoutCounter: Bean<String>) {
        // Error toasts appear only for a logged-in user: a 200 with no data shows a fixed string,
        // and other codes show msg when it has text, or the same string when it does not.
        if (checkoutCounter.code == 200) {
            if (checkoutCounter.data != null) {
                val typeList = ArrayList<CheckoutCounter>()
                // The data is decoded with StringHelper.decode and parsed as a JSON array, each
                // element is mapped to CheckoutCounter, and elements for which fromJson gives null
                // are skipped. setChannels runs only when the array itself parses.
                GsonUtil.fromJson(StringHelper.decode(checkoutCounter.data!!), JsonArray::class.java)?.also {
                    for (item in it) {
                        GsonUtil.fromJson(item.toString(), CheckoutCounter::class.java)?.also { cashier ->
                            typeList.add(cashier)
                        }
                    }
                    payPresenter?.setChannels(typeList)
                }
            } else if (null != userInfo) {
                (getString(2131689792)?.let { s -> StringHelper.convert(s, "") } ?: "").apply {
                    if (this != "") {
                        showToast(this)
                    }
                }
            }
        } else if (null != userInfo) {
            if (checkoutCounter.msg != null && !checkoutCounter.msg.equals("")) {
                val msg = checkoutCounter.msg
                if (msg != null && msg != "") {
                    showToast(msg)
                }
            } else {
                (getString(2131689792)?.let { s -> StringHelper.convert(s, "") } ?: "").apply {
                    if (this != "") {
                        showToast(this)
                    }
                }
            }
        }
    }

    override fun onH5PayResult(bean: Bean<H5Pay>) {
        // A 200 with data opens the pay url in WebViewActivity, adding a Referer header map only
        // when referer has text.
        if (bean.code == 200 && bean.data != null) {
            bean.data?.also {
                val bundle = Bundle()
                bundle.putString(
                    "title",
                    getString(2131689849)?.let { s -> StringHelper.convert(s, "") } ?: ""
                )
                bundle.putString("url", it.payUrl)
                val referer = it.referer
                if (referer != null && referer != "") {
                    bundle.putSerializable("headers", hashMapOf("Referer" to referer))
                }
                ActivityLauncher.startWithBundle(WebViewActivity::class.java, bundle)
            }
        }
    }

    /**
     * waitingForPay is left unchanged on failure, so the next resume still queries the pay result.
     */
    override fun onFailure(e: Throwable) {

    }

    private fun showToast(tip: String) {
        showToastIn(this, tip)
    }

    /**
     * One toast kept in ToastHolder is made from the application context on first use; each call
     * resets its duration and text and shows it again.
     */
    private fun showToastIn(context: Context, tip: String) {
        if (ToastHolder.toast == null) {
            ToastHolder.toast = Toast.makeText(context.applicationContext, tip, Toast.LENGTH_SHORT)
        }
        ToastHolder.toast?.apply {
            duration = Toast.LENGTH_SHORT
            setText(tip)
            show()
        }
    }
}
