package com.valnobex.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.Observer

import com.alipay.sdk.app.PayResultActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.google.gson.JsonArray
import com.melvitix.tools.bean.Bean
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ActivitySpecialEventBinding
import com.valnobex.comic.manager.UserManager
import com.valnobex.comic.mvvm.contract.BaseViewModel
import com.valnobex.comic.mvvm.contract.CheckoutListener
import com.valnobex.comic.mvvm.contract.PayView
import com.valnobex.comic.mvvm.contract.SpecialEventViewModel
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.H5Pay
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.model.bean.PayResult
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.dialog.PayDialog
import com.valnobex.comic.mvvm.view.dialog.Subscribe
import com.valnobex.comic.mvvm.view.listener.PayCallback
import com.valnobex.comic.mvvm.view.util.PayUtil
import com.valnobex.comic.mvvm.view.util.StringHelper
import com.valnobex.comic.mvvm.view.util.ToastHelper
import com.valnobex.comic.mvvm.viewmodel.CheckoutViewModel
import com.valnobex.comic.mvvm.viewmodel.SpecialEventViewModelImpl
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ut.device.UTDevice

import org.json.JSONObject

import com.common.tools.base.BaseActivity
import com.common.tools.base.ViewModelHelper
import com.common.tools.utils.ActivityNavigator
import com.common.tools.utils.JsonUtils
import com.common.tools.utils.ToastManager
import com.common.tools.utils.restore
import com.tracking.tools.click.ClickAspect

class SpecialEventActivity :
    BaseActivity<ActivitySpecialEventBinding>(), PayView, CheckoutListener {

    var payType: Int = 0
    var subscribe: Subscribe? = null
    var counterViewModel: BaseViewModel? = null
    var userInfo: UserInfo? = null
    var payItem: PayItem? = null
    var toastHelper: PayDialog? = null
    var payPending: Boolean = false
    var shortcut: String = ""
    var animatorSet: AnimatorSet? = null
    lateinit var payUtil: PayUtil
    internal lateinit var viewModel: SpecialEventViewModel

    override fun onDestroy() {
        super.onDestroy()
        if (animatorSet != null) {
            animatorSet!!.cancel()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (shortcut != "2") {
                return super.onKeyDown(keyCode, event)
            }
            ActivityNavigator.open(MainActivity::class.java)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        if (animatorSet != null) {
            animatorSet!!.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (payPending) {
            viewModel.refreshPayState()
        }
        if (animatorSet != null) {
            animatorSet!!.start()
        }
    }

    override fun createBinding(): ActivitySpecialEventBinding {
        return ActivitySpecialEventBinding.inflate(layoutInflater)
    }

    @SuppressLint("WrongConstant")
    override fun initView() {
        val map = LinkedHashMap<String, Any?>()
        val listSize = 411206654
        when (listSize) {
            411206654 -> {
                map.put("specialEventShow", "showSuccess")
            }
        }
        val jsonObject = JSONObject(map as Map<*, *>?)
        JsonUtils.setPageData(jsonObject)
        PayResultActivity.u1d3f.Ỵ("PageShow", jsonObject, 0)

        val intent = getIntent()
        val bundle = intent.extras
        if (bundle != null) {
            shortcut = bundle.getString("shortcut") ?: ""
        }
        userInfo = UserManager.userInfo
        if (userInfo == null) {
            userInfo = restore(this, "userInfo", SpecialEventActivityClosure4())
        }
        // Reload when the logged-in user changes
        UserManager.userInfoData.observe(this, object : Observer<Any?> {

            override fun onChanged(result: Any?) {
                val data = (result as Bean<*>).data as UserInfo?
                val info = userInfo
                if (info != null && info != data) {
                    viewModel.load(System.currentTimeMillis().toString())
                }
                userInfo = data
            }

        })

        viewModel = ViewModelHelper.get(this, SpecialEventViewModelImpl::class.java)
        counterViewModel = ViewModelHelper.get(this, CheckoutViewModel::class.java)
        viewModel.setType(3)
        viewModel.load(System.currentTimeMillis().toString())
        Glide.with(this)
            .load(R.mipmap.special_pay_bg)
            .asBitmap()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                    val it = resource
                    if (it != null) {
                        try {
                            binding.ivBg.setImageBitmap(it)
                            // Scale the background to the screen width
                            val scale = (resources.displayMetrics.widthPixels.toFloat()/it.width.toFloat())
                            val finalWidth = (it.width * scale).toInt()
                            val finalHeight = (it.height * scale).toInt()
                            val height = it.height
                            val windowManager = this@SpecialEventActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val display = windowManager.defaultDisplay
                            val realMetrics = DisplayMetrics()
                            display.getRealMetrics(realMetrics)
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

        payUtil = PayUtil(this)
        // Pulse the pay button
        val tvPay = binding.tvPay
        animatorSet = AnimatorSet()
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
        subscribe = Subscribe(this)
        binding.tvPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickAspect.trackClick(v)
                if (userInfo == null) {
                    ToastHelper.showLoginPrompt(this@SpecialEventActivity)
                } else {
                    val u20b = subscribe
                    val payItem2 = payItem
                    if (u20b != null) {
                        u20b.setPrice(if(payItem2 != null) payItem2.price else null)
                        u20b.setTitle(if(payItem2 != null) payItem2.title else null)
                        u20b.productId = if(payItem2 != null) payItem2.id else null
                        u20b.payDialog.show()
                    }
                }

            }
        })

    }

    override fun onClick(v: View) {
    }


    override fun onPayResult(baseResult: Bean<PayResult>) {
        try {
            if (baseResult.code != 200) return
            payPending = false
            val payResult: PayResult? = baseResult.data
            if (payResult != null && payResult.orderStatus == 1) {
                val payItem2 = payItem
                val payType2 = payType.toString()
                val map = LinkedHashMap<String, Any?>()
                if (payItem2 != null) {
                    if (payItem2.type == 1) {
                        map.put("pay_gold", payItem2.title)
                    } else {
                        map.put("pay_vip", payItem2.title)
                    }
                    map.put("pack_price", payItem2.price)
                }
                map.put("pay_positon", "shortcut")
                map.put("book_id", "")
                map.put("pay_platform", payType2)
                PayResultActivity.u1d3f.Ỵ("pay", JSONObject(map as Map<*, *>?), 0)
                if (toastHelper == null) {
                    toastHelper = PayDialog(this, 0)
                }
                val u = toastHelper!!
                u.listener = PayCallback(this)
                u.show()
            }
        } catch (e: Exception) {
        }
    }

    override fun onUserInfo(p0: Bean<UserInfo>) {
    }

    override fun onPayInfo(baseResult: Bean<String>) {
        if (baseResult.code == 200 && baseResult.data != null) {
            val i = payType
            if (i != 2 && i != 5) {
                if (i == 6) {
                    payUtil.payAlipay(baseResult.data)
                    return
                }
                if (i != 7) {
                    return
                }
            }
            payUtil.payOther(baseResult.data)
        }

    }

    override fun onPayItems(baseResult: Bean<List<PayItem>>) {
        if (baseResult.code == 200) {
            val data = baseResult.data
            if (!(data == null || data.isEmpty())) {
                payItem = data.get(0)
            }
        }
    }

    override fun onStringInfo(baseResult: Bean<String>) {
    }

    override fun onError(e: Throwable) {
        var message = getString(R.string.common_error) as String?
        if (message != null) message = StringHelper.orDefault(message, "") else message = ""
        if (!(message == "")) {
            val toast = ToastManager.toast
            if (toast == null) {
                ToastManager.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
            }
            val toast2 = ToastManager.toast
            if (toast2 != null) {
                toast2.setDuration(Toast.LENGTH_SHORT)
            }
            val toast3 = ToastManager.toast
            if (toast3 != null) {
                toast3.setText(message as CharSequence?)
            }
            val toast4 = ToastManager.toast
            if (toast4 != null) {
                toast4.show()
            }
        }
    }

    override fun onCheckoutCounter(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            if (checkoutCounter.data != null) {
                val data = checkoutCounter.data!!
                val fromJson = JsonUtils.fromJson(
                    StringHelper.decode(data), JsonArray::class.java
                )
                val arrayList = ArrayList<CheckoutCounter>()
                if (fromJson != null) {
                    val iterator = fromJson.iterator()
                    while (iterator.hasNext()) {
                        val counter = JsonUtils.fromJson(
                            iterator.next().toString(), CheckoutCounter::class.java
                        )
                        if (counter != null) {
                            arrayList.add(counter)
                        }
                    }
                }
                val u20b = subscribe
                if (u20b != null) {
                    u20b.setCheckoutCounters(arrayList)
                }
            } else if (userInfo != null) {
                var message = getString(R.string.common_error) as String?
                if (message != null) message = StringHelper.orDefault(message, "") else message = ""
                if (!(message == "")) {
                    val toast = ToastManager.toast
                    if (toast == null) {
                        ToastManager.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    }
                    val toast2 = ToastManager.toast
                    if (toast2 != null) {
                        toast2.setDuration(Toast.LENGTH_SHORT)
                    }
                    val toast3 = ToastManager.toast
                    if (toast3 != null) {
                        toast3.setText(message as CharSequence?)
                    }
                    val toast4 = ToastManager.toast
                    if (toast4 != null) {
                        toast4.show()
                    }
                }
            }
        } else if (userInfo != null) {
            if (checkoutCounter.msg != null && !checkoutCounter.msg.equals("")) {
                val message = checkoutCounter.msg as String?
                if (message != null && !(message == "")) {
                    val toast = ToastManager.toast
                    if (toast == null) {
                        ToastManager.toast = Toast.makeText(this, message, Toast.LENGTH_SHORT)
                    }
                    val toast5 = ToastManager.toast
                    if (toast5 != null) {
                        toast5.setDuration(Toast.LENGTH_SHORT)
                    }
                    val toast6 = ToastManager.toast
                    if (toast6 != null) {
                        toast6.setText(message as CharSequence?)
                    }
                    val toast7 = ToastManager.toast
                    if (toast7 != null) {
                        toast7.show()
                    }
                }
            } else {
                var message2 = getString(R.string.common_error) as String?
                if (message2 != null) message2 = StringHelper.orDefault(message2, "") else message2 =
                    ""
                if (!(message2 == "")) {
                    val toast = ToastManager.toast
                    if (toast == null) {
                        ToastManager.toast = Toast.makeText(this, message2, Toast.LENGTH_SHORT)
                    }
                    val toast8 = ToastManager.toast
                    if (toast8 != null) {
                        toast8.setDuration(Toast.LENGTH_SHORT)
                    }
                    val toast9 = ToastManager.toast
                    if (toast9 != null) {
                        toast9.setText(message2 as CharSequence?)
                    }
                    val toast10 = ToastManager.toast
                    if (toast10 != null) {
                        toast10.show()
                    }
                }
            }
        }
    }

    override fun onH5Pay(h5Pay: Bean<H5Pay>) {
        if (h5Pay.code == 200 && h5Pay.data != null) {
            val bundle = Bundle()
            val title = getString(R.string.h5_pay_title) as String?
            bundle.putString("title", if (title != null) StringHelper.orDefault(title, "") else "")
            bundle.putString("url", h5Pay.data?.payUrl)
            val data1 = h5Pay.data
            // Only send a Referer header when one is provided
            if (data1?.referer != null && !data1.referer.equals("")) {
                val headers = HashMap<String, String>()
                headers.put("Referer", h5Pay.data?.referer!!)
                bundle.putSerializable("headers", headers)
            }
            ActivityNavigator.open(WebViewActivity::class.java, bundle)
        }
    }

    override fun initSubscribe() {
        val u20b = subscribe
        if (u20b != null) {
            u20b.callback = object : Subscribe.Callback {
                override fun onSelect(i: Int, id: String) {
                    payType = i
                    payPending = true
                    var hasWxIn = false
                    if (i != 2) {
                        if (i != 11) {
                            if (i == 5 || i == 7) {
                                val packageInfos = packageManager.getInstalledPackages(0)
                                var i2 = 0
                                while (true) {
                                    if (i2 >= packageInfos.size) {
                                        break
                                    }
                                    if (packageInfos[i2].packageName == "com.tencent.mm") {
                                        hasWxIn = true
                                        break
                                    }
                                    i2++
                                }
                                if (hasWxIn) {
                                    viewModel.payWithApp(i, "", i, id)
                                } else {
                                    var message = getString(R.string.wx_not_installed) as String?
                                    if (message != null) {
                                        message = StringHelper.orDefault(message, "")
                                    } else {
                                        message = ""
                                    }
                                    if (!(message == "")) {
                                        val toast = ToastManager.toast
                                        if (toast == null) {
                                            ToastManager.toast = Toast.makeText(
                                                this@SpecialEventActivity,
                                                message,
                                                Toast.LENGTH_SHORT
                                            )
                                        }
                                        val toast2 = ToastManager.toast
                                        if (toast2 != null) {
                                            toast2.setDuration(Toast.LENGTH_SHORT)
                                        }
                                        val toast3 = ToastManager.toast
                                        if (toast3 != null) {
                                            toast3.setText(message as CharSequence?)
                                        }
                                        val toast4 = ToastManager.toast
                                        if (toast4 != null) {
                                            toast4.show()
                                        }
                                    }
                                }
                            } else {
                                if (i == 6) {
                                    val u2 = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse("alipays://platformapi/startApp")
                                    )
                                    if (u2.resolveActivity(packageManager) != null) {
                                        hasWxIn = true
                                    }
                                    if (hasWxIn) {
                                        viewModel.pay(i, id, "")
                                    } else {
                                        var message2 = getString(R.string.ali_not_installed) as String?
                                        if (message2 != null) {
                                            message2 = StringHelper.orDefault(message2, "")
                                        } else {
                                            message2 = ""
                                        }
                                        if (!(message2 == "")) {
                                            val toast5 = ToastManager.toast
                                            if (toast5 == null) {
                                                val toast = Toast.makeText(
                                                    this@SpecialEventActivity,
                                                    message2,
                                                    Toast.LENGTH_SHORT
                                                )
                                                ToastManager.toast = toast
                                            }
                                            val toast2 = ToastManager.toast
                                            toast2?.setDuration(Toast.LENGTH_SHORT)

                                            val toast3 = ToastManager.toast
                                            toast3?.setText(message2)

                                            val toast4 = ToastManager.toast
                                            toast4?.show()
                                        }
                                    }
                                }
                            }
                        } else {
                            val message3 = WXAPIFactory.createWXAPI(
                                this@SpecialEventActivity,
                                UserManager.wxAppId
                            )
                            val deviceId = UTDevice.getUtdid(this@SpecialEventActivity)
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = "YOUR_MINI_PROGRAM_ID"
                            val info = userInfo
                            req.path = "pages/pay/index?id=" + id + "&token=" + info?.access_token +
                                "&pay_type=11&deviceId=" + deviceId + "&os=Android"
                            req.miniprogramType = 0
                            message3.sendReq(req)
                        }
                    } else {
                        val packageInfos = packageManager.getInstalledPackages(0)
                        var i2 = 0
                        while (true) {
                            if (i2 >= packageInfos.size) {
                                break
                            }
                            if (packageInfos[i2].packageName == "com.tencent.mm") {
                                hasWxIn = true
                                break
                            }
                            i2++
                        }
                        if (hasWxIn) {
                            viewModel.payWithApp(i, "", i, id)
                        } else {
                            var message4 = getString(R.string.wx_not_installed) as String?
                            if (message4 != null) {
                                message4 = StringHelper.orDefault(message4, "")
                            } else {
                                message4 = ""
                            }
                            if (!(message4 == "")) {
                                val toast6 = ToastManager.toast
                                if (toast6 == null) {
                                    val toast = Toast.makeText(
                                        this@SpecialEventActivity,
                                        message4,
                                        Toast.LENGTH_SHORT
                                    )
                                    ToastManager.toast = toast
                                }
                                val toast2 = ToastManager.toast
                                toast2?.setDuration(Toast.LENGTH_SHORT)

                                val toast3 = ToastManager.toast
                                toast3?.setText(message4)

                                val toast4 = ToastManager.toast
                                toast4?.show()
                            }
                        }
                    }
                    val u202 = subscribe
                    if (u202 != null) {
                        u202.reset()
                    }
                }
            }
        }
    }

}
