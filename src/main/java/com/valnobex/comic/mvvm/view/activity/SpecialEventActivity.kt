/*
 * Runs a single-offer payment page that loads the first pay item of list 3 and the cashier-desk
 * payment methods through a PayContract view model, which reports back through the PayView
 * callbacks below. Tapping the pulsing pay button sends a logged-out user to the ShanYanUtil login
 * flow and otherwise opens PayDialog. The dialog's choice checks that the needed payment app is
 * installed, then requests an order, and pay() hands the returned string to the matching PayUtils
 * method. payPending links the two halves: it is set on each choice, and onResume polls payResult
 * while it stays set, until a 200 result clears it.
 */
package com.valnobex.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.bytedance.applog.tracker.Tracker
import com.google.gson.JsonArray
import com.melvitix.tools.base.BaseActivity
import com.melvitix.tools.base.BaseExtension.asEntity
import com.melvitix.tools.base.FastDialogFragment
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.R
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.databinding.ActivitySpecialEventBinding
import com.valnobex.comic.databinding.DialogVipSuccessBinding
import com.valnobex.comic.mvvm.contract.PayContract
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.utils.DFUtil
import com.valnobex.comic.mvvm.view.utils.MultiplexDialog
import com.valnobex.comic.mvvm.view.utils.NotificationToast
import com.valnobex.comic.mvvm.view.utils.PayUtils
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog
import com.valnobex.comic.mvvm.viewmodel.PayViewModelImpl
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ut.device.UTDevice

/**
 * Implements PayView so the view model's results arrive in payResult, pay, getPayList, onFail and
 * cashierDesk.
 */
class SpecialEventActivity :
    BaseActivity<ActivitySpecialEventBinding>(), PayContract.PayView {

    /**
     * Pay type last chosen in PayDialog; pay() reads it to pick the PayUtils method, so it must be
     * set before viewModel.pay is called, as setListeners does.
     */
    var payType: Int = 0
    var payDialog: PayDialog? = null
    var userInfo: UserInfo? = null
    var payItem: PayItem? = null
    var paySuccessDialog: FastDialogFragment<DialogVipSuccessBinding>? = null
    /**
     * True from a dialog choice until a payResult with code 200; while true, every onResume asks
     * the view model for the pay result again, for example on returning from the payment app.
     */
    var payPending: Boolean = false
    /**
     * Read from the "shortcut" extra; the value "2" makes Back open MainActivity instead of just
     * closing this page.
     */
    var shortcut: String = ""
    var animatorSet: AnimatorSet? = null
    lateinit var payUtil: PayUtils
    internal lateinit var viewModel: PayContract.PayViewModel

    override val binding: ActivitySpecialEventBinding by inflater(ActivitySpecialEventBinding::inflate)

    /**
     * Cancels the endless pulse so the animators do not keep running after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            // Only a first Back press with shortcut "2" is taken over; key repeats and every other
            // value fall through to the default handling.
            if (shortcut != "2") {
                return super.onKeyDown(keyCode, event)
            }
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume: the pulse is paused here and started again on resume, so it runs
        // only while the page is in the foreground.
        if (animatorSet != null) {
            animatorSet!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (payPending) {
            viewModel.payResult()
        }
        // This is the only place in this class where the set is started, so the pulse first begins
        // on the first resume after init builds it.
        if (animatorSet != null) {
            animatorSet!!.start()
        }
    }

    @SuppressLint("WrongConstant")
    override fun init() {
        DFUtil.pageShowV3("specialEventShow", "showSuccess")

        val intent = getIntent()
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra leaves shortcut as the empty string, which onKeyDown treats like any
            // value other than "2".
            shortcut = bundle.getString("shortcut") ?: ""
        }
        // Prefers the cached Constant.user and falls back to UserUtils; a null user means the pay
        // button starts login instead of opening the dialog.
        userInfo = Constant.user
        if (userInfo == null) {
            userInfo = UserUtils.getUserInfo()
        }
        // Reload when the logged-in user changes
        Constant.userInfo.observe(this, object : Observer<Any?> {

            override fun onChanged(result: Any?) {
                // The cast assumes every emitted value is a Bean; its data, possibly null, becomes
                // the new userInfo.
                val data = (result as Bean<*>).data as UserInfo?
                if (userInfo != null && userInfo != data) {
                    // Refetches only when a known user is replaced by a different value; a first
                    // login from null only stores the user.
                    viewModel.cashierDesk(System.currentTimeMillis().toString())
                }
                userInfo = data
            }

        })

        // build ties the view model to this activity as its PayView, which must happen before the
        // two requests below so their results reach the callbacks.
        viewModel = ViewModelProvider(this).get(PayViewModelImpl::class.java).apply { build(this@SpecialEventActivity) }
        // The result arrives in getPayList, which keeps only the first item.
        viewModel.getPayList(3)
        // The current time in milliseconds is passed as a string; the same call is repeated when
        // the user changes.
        viewModel.cashierDesk(System.currentTimeMillis().toString())
        Glide.with(this)
            .load(R.mipmap.special_pay_bg)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    if (resource != null) {
                        try {
                            binding.ivBg.setImageBitmap(resource)
                            // Scale the background to the screen width
                            val scale = (resources.displayMetrics.widthPixels.toFloat()/resource.width.toFloat())
                            // Example: on a 1080 pixel wide screen a 720 by 1600 bitmap gives
                            // scale 1.5 and a 1080 by 2400 view size.
                            val finalWidth = (resource.width * scale).toInt()
                            val finalHeight = (resource.height * scale).toInt()
                            val height = resource.height
                            val windowManager = this@SpecialEventActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display = windowManager.defaultDisplay
                            val realMetrics = DisplayMetrics()
                            display.getRealMetrics(realMetrics)
                            // The resize is applied only when the real screen height, system bars
                            // included, exceeds the bitmap's own height (1600 in that example);
                            // otherwise the view keeps its layout size. Any failure here is only
                            // logged.
                            if (realMetrics.heightPixels > height) {
                                val layoutParams = binding.ivBg.layoutParams
                                layoutParams.width = finalWidth
                                layoutParams.height = finalHeight
                                binding.ivBg.layoutParams = layoutParams
                            }
                        } catch (exception: Exception) {
                            exception.printStackTrace()
                        }
                    }
                }
            })

        payUtil = PayUtils(this)
        // Pulse the pay button
        val tvPay = binding.tvPay
        animatorSet = AnimatorSet()
        // Each axis goes from 1 to 1.2 and back to 1 over 4000 ms, so the button grows by a fifth
        // at mid-cycle; both axes play together and repeat without end.
        val animatorScaleX = ObjectAnimator.ofFloat(
            tvPay, "scaleX", 1f, 1.2f, 1f
        ).setDuration(4000)
        animatorScaleX.repeatCount = ObjectAnimator.INFINITE
        animatorScaleX.repeatMode = ObjectAnimator.INFINITE
        val animatorScaleY = ObjectAnimator.ofFloat(
            tvPay, "scaleY", 1f, 1.2f, 1f
        ).setDuration(4000)
        animatorScaleY.repeatCount = ObjectAnimator.INFINITE
        animatorScaleY.repeatMode = ObjectAnimator.INFINITE
        animatorSet?.playTogether(animatorScaleX, animatorScaleY)
        payDialog = PayDialog(this)
        binding.tvPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Tracker.onClick(v)
                // A null userInfo starts login; after login, the Constant.userInfo observer stores
                // the new user so the next tap opens the dialog.
                if (userInfo == null) {
                    ShanYanUtil.openLoginAuth(this@SpecialEventActivity)
                } else {
                    payDialog?.let {
                        // payItem may still be null if getPayList has not answered yet or returned
                        // no items.
                        it.setPayItem(payItem)
                        it.show(supportFragmentManager)
                    }
                }

            }
        })

    }

    override fun onClick(v: View) {
    }


    /**
     * Only code 200 clears payPending; any other code leaves it set, so the next onResume polls
     * again. Exceptions are swallowed.
     */
    override fun payResult(baseResult: Bean<PayResult>) {
        try {
            if (baseResult.code != 200) return
            payPending = false
            val payResult: PayResult? = baseResult.data
            // Only orderStatus 1 counts as paid; the success dialog is created once and reused on
            // later successes.
            if (payResult != null && payResult.orderStatus == 1) {
                DFUtil.paySuccess(payItem, "shortcut", "", payType.toString())
                if (paySuccessDialog == null) {
                    paySuccessDialog = MultiplexDialog.payVipSuccessDialog()
                }
                paySuccessDialog!!.show(supportFragmentManager)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Chooses the PayUtils call from payType: 2 goes to payByWx, 5 and 7 to payQMFWx, 6 to
     * payByAli, and every other type to H5Pay. Nothing happens unless code is 200 and data is
     * non-null.
     */
    override fun pay(baseResult: Bean<String>) {
        if (baseResult.code == 200 && baseResult.data != null) {
            if (payType != 2 && payType != 5) {
                if (payType == 6) {
                    payUtil.payByAli(baseResult.data)
                    return
                }
                if (payType != 7) {
                    payUtil.H5Pay(baseResult.data)
                    return
                }
            }
            if (payType == 2) payUtil.payByWx(baseResult.data) else payUtil.payQMFWx(baseResult.data)
        }

    }

    /**
     * A failed code or an empty list leaves any earlier payItem unchanged.
     */
    override fun getPayList(baseResult: Bean<List<PayItem>>) {
        if (baseResult.code == 200) {
            val data = baseResult.data
            if (!(data == null || data.isEmpty())) {
                payItem = data.get(0)
            }
        }
    }

    /**
     * Every failure shows the same generic error text, skipped only if that string resource is
     * empty.
     */
    override fun onFail(e: Throwable) {
        var message = getString(R.string.common_error)
        if (!(message == "")) {
            NotificationToast.show(this, message)
        }
    }

    /**
     * Fills PayDialog with the payment methods; errors are shown only to a logged-in user, so a
     * guest sees no toast.
     */
    override fun cashierDesk(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            if (checkoutCounter.data != null) {
                val data = checkoutCounter.data!!
                // The data is decoded with Base64Util.decodeSaltToString before being parsed as a
                // JSON array.
                val fromJson = Base64Util.decodeSaltToString(data).asEntity<JsonArray>()
                val arrayList = ArrayList<CheckoutCounter>()
                if (fromJson != null) {
                    val iterator = fromJson.iterator()
                    while (iterator.hasNext()) {
                        // Each element is written back to JSON text and parsed on its own;
                        // elements that parse to null are dropped, and a null array gives an empty
                        // list.
                        val counter = iterator.next().toString().asEntity<CheckoutCounter>()
                        if (counter != null) {
                            arrayList.add(counter)
                        }
                    }
                }
                payDialog?.setDataList(arrayList)
            } else if (userInfo != null) {
                var message = getString(R.string.common_error)
                if (!(message == "")) {
                    NotificationToast.show(this, message)
                }
            }
        } else if (userInfo != null) {
            // The server's message is shown when it is non-empty; otherwise the generic error
            // string is shown.
            if (checkoutCounter.message != null && !checkoutCounter.message.equals("")) {
                val message = checkoutCounter.message
                if (message != null && !(message == "")) {
                    NotificationToast.show(this, message)
                }
            } else {
                var message2 = getString(R.string.common_error)
                if (!(message2 == "")) {
                    NotificationToast.show(this, message2)
                }
            }
        }
    }

    /**
     * The listener is attached only if payDialog already exists when this runs, since it is
     * created in init.
     */
    override fun setListeners() {
        payDialog?.let {
            it.setOnClickListener { type, id, _, _ ->
                payType = type
                // Set for every choice, even when the payment app turns out to be missing, so
                // onResume will still poll the result.
                payPending = true
                var appInstalled = false
                // Branches by type: 2, 5 and 7 require the WeChat package, 6 requires an app that
                // handles the alipays scheme, 11 opens a WeChat mini program directly without an
                // order request, and any other type sends nothing.
                if (type != 2) {
                    if (type != 11) {
                        if (type == 5 || type == 7) {
                            // Scans the installed packages for com.tencent.mm; the same scan is
                            // repeated for type 2 below.
                            val packageInfos = packageManager.getInstalledPackages(0)
                            var index = 0
                            while (true) {
                                if (index >= packageInfos.size) {
                                    break
                                }
                                if (packageInfos[index].packageName == "com.tencent.mm") {
                                    appInstalled = true
                                    break
                                }
                                index++
                            }
                            if (appInstalled) {
                                viewModel.pay("", type, id)
                            } else {
                                var message = getString(R.string.wx_not_installed)
                                if (!(message == "")) {
                                    NotificationToast.show(this@SpecialEventActivity, message)
                                }
                            }
                        } else {
                            if (type == 6) {
                                val alipayIntent = Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse("alipays://platformapi/startApp")
                                )
                                // Installation is judged by whether any activity resolves the
                                // Alipay scheme URI.
                                if (alipayIntent.resolveActivity(packageManager) != null) {
                                    appInstalled = true
                                }
                                if (appInstalled) {
                                    viewModel.pay("", type, id)
                                } else {
                                    var message = getString(R.string.ali_not_installed)
                                    if (!(message == "")) {
                                        NotificationToast.show(this@SpecialEventActivity, message)
                                    }
                                }
                            }
                        }
                    } else {
                        val wxApi = WXAPIFactory.createWXAPI(
                            this@SpecialEventActivity,
                            Constant.wxAppID
                        )
                        val deviceId = UTDevice.getUtdid(this@SpecialEventActivity)
                        val req = WXLaunchMiniProgram.Req()
                        req.userName = "YOUR_MINI_PROGRAM_ID"
                        // The mini program receives the item id, the user's access token, pay_type
                        // 11, the UTDevice id and the OS in its path query.
                        req.path = "pages/pay/index?id=" + id + "&token=" + userInfo?.access_token +
                            "&pay_type=11&deviceId=" + deviceId + "&os=Android"
                        req.miniprogramType = 0
                        wxApi.sendReq(req)
                    }
                } else {
                    val packageInfos = packageManager.getInstalledPackages(0)
                    var index = 0
                    while (true) {
                        if (index >= packageInfos.size) {
                            break
                        }
                        if (packageInfos[index].packageName == "com.tencent.mm") {
                            appInstalled = true
                            break
                        }
                        index++
                    }
                    if (appInstalled) {
                        viewModel.pay("", type, id)
                    } else {
                        var message = getString(R.string.wx_not_installed)
                        if (!(message == "")) {
                            NotificationToast.show(this@SpecialEventActivity, message)
                        }
                    }
                }
                // The dialog closes after every choice, whether or not a request was sent.
                payDialog?.dismiss()
            }
        }
    }

}
