/*
 * A recharge dialog that lists payment channels and shows the price of a recharge option minus a
 * coupon amount. The chained setters store the channel list, coupon and option, and init reads the
 * option and coupon once to fill the title and balance text. Tapping a channel moves the check
 * mark and records that channel. Tapping pay forwards the channel type, option id, mini-app id and
 * path to the registered callback.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseDialogFragment
import com.valnobex.comic.databinding.DialogPayBinding
import com.valnobex.comic.mvvm.model.bean.CheckoutCounter
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.view.adapter.CashierAdapter

/**
 * @desc 充值弹窗
 */
class PayDialog(context: Context) : BaseDialogFragment<DialogPayBinding>() {
    override val inflate: (LayoutInflater) -> DialogPayBinding = DialogPayBinding::inflate
    private var checkoutCounterList: MutableList<CheckoutCounter> = arrayListOf()
    private val adapter: CashierAdapter = CashierAdapter(context)
    private var payItem: PayItem? = null                                //充值选项
    private var checkoutCounter: CheckoutCounter? = null                //支付通道
    private var couponPrice: Int = 0                                    //优惠券金额

    /**
     * A null or empty list leaves the current channels untouched; otherwise it replaces them and
     * preselects the first channel.
     */
    fun setDataList(list: MutableList<CheckoutCounter>?): PayDialog {
        if (!list.isNullOrEmpty()) {
            checkoutCounterList.clear()
            checkoutCounterList = list
            adapter.set(list)
            adapter.notifyCheckPosition(0)
            checkoutCounter = checkoutCounterList[0]
        }
        return this
    }

    fun setCouponPrice(price: Int): PayDialog {
        couponPrice = price
        return this
    }

    fun setPayItem(data: PayItem?): PayDialog {
        payItem = data
        return this
    }

    override fun init() {
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        binding.rv.itemAnimator = null
        binding.tvSubTitle.text = payItem?.title
        payItem?.let {
            it.price?.let { price ->
                binding.tvBalance.text = if (price.contains(".")) {
                    (price.toDouble() - couponPrice).toString()
                } else {
                    (price.toInt() - couponPrice).toString()
                }
            }
        }
    }

    override fun setListeners() {
        adapter.setOnItemClick { _, _, data, position ->
            adapter.notifyCheckPosition(position)
            checkoutCounter = data
        }
        binding.tvPay.setOnClickListener {
            Tracker.onClick(it)
            // Nothing is sent unless an option id exists and a callback is set.
            if (payItem?.id != null && onClickListener != null) {
                // With no channel selected the type falls back to 0 and the strings to empty.
                onClickListener!!(checkoutCounter?.type?.toInt() ?: 0,
                    payItem?.id ?: "",
                    checkoutCounter?.conf?.miniAppId ?: "",
                    checkoutCounter?.conf?.path ?: "")
            }
        }
        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

    private var onClickListener: ((type: Int, id: String, miniAppId:String, path:String) -> Unit?)? = null
    fun setOnClickListener(l: ((type: Int, id: String, miniAppId: String, path: String) -> Unit?)?) { onClickListener = l }
}
