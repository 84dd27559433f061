/*
 * Shows a bottom-sheet list of VIP pay items with an optional coupon banner that counts down to
 * expiry. The caller configures it through chained setters before it is shown, because init reads
 * data and coupon only once. Tapping an item reports it through adapterClick and marks it checked.
 * The open button passes the coupon amount to openClick and closes the dialog. When the countdown
 * runs out, the coupon is hidden and cleared and countdownOver fires.
 */
package com.valnobex.comic.mvvm.view.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.BaseDialogFragment
import com.valnobex.comic.R
import com.valnobex.comic.databinding.DialogVipCommodityListBinding
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.model.bean.PayItem
import com.valnobex.comic.mvvm.view.adapter.VipCommodityAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VipCommodityDialog : BaseDialogFragment<DialogVipCommodityListBinding>() {

    override val inflate: (LayoutInflater) -> DialogVipCommodityListBinding =
        DialogVipCommodityListBinding::inflate

    private var data: List<PayItem>? = null
    private var openClick: ((Int?) -> Unit)? = null
    private var adapterClick: ((PayItem) -> Unit)? = null
    private var countdownOver: (() -> Unit)? = null
    private var coupon: CouponInfo? = null

    /**
     * Each setter returns this for chaining. Callbacks are read when they fire, but data and
     * coupon take effect only if they are set before init runs.
     */
    fun setData(data: List<PayItem>?): VipCommodityDialog {
        this.data = data
        return this
    }

    fun setCoupon(coupon: CouponInfo?): VipCommodityDialog {
        this.coupon = coupon
        return this
    }

    fun setOpenClickListener(openClick: ((Int?) -> Unit)?): VipCommodityDialog {
        this.openClick = openClick
        return this
    }

    fun setAdapterClickListener(adapterClick: ((PayItem) -> Unit)?): VipCommodityDialog {
        this.adapterClick = adapterClick
        return this
    }

    fun setTimeOverListener(listener: (() -> Unit)?): VipCommodityDialog {
        this.countdownOver = listener
        return this
    }

    /**
     * Lazy because the adapter needs the activity, which is only available once the dialog is
     * attached.
     */
    private val adapter by lazy { VipCommodityAdapter(requireActivity()) }

    /**
     * Seconds left on the coupon; countdown decrements it once a second.
     */
    private var baseTime = 0L
    override fun init() {
        setWindowAnimations(R.style.dialog_anim_bottom_up)
        setGravity(Gravity.BOTTOM)

        binding.groupCoupon.visibility = if (coupon == null) View.GONE else View.VISIBLE

        coupon?.apply {
            // Inside apply, "coupon" is CouponInfo's nested coupon
            binding.tvCouponName.text = "${coupon?.amount}元丨会员代金券"
            // A null remainTime gives 0, which makes countdown expire the coupon at once.
            baseTime = coupon?.remainTime ?: 0L
            countdown()
        }

        binding.rv.itemAnimator = null
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(activity)
        data?.let {
            adapter.set(it)
            // The first item is reported to the caller right away as the initial choice.
            adapterClick?.invoke(it[0])
        }

        binding.tvOpen.setOnClickListener {
            Tracker.onClick(it)
            // Reads the nested coupon's amount at click time, so it is null when there is no
            // coupon or after the countdown has cleared it.
            openClick?.invoke(coupon?.coupon?.amount)
            dismiss()
        }
        adapter.setOnItemClick { _, _, data, position ->
            adapterClick?.invoke(data)
            adapter.check(position)
        }
    }

    override fun setListeners() {
    }

    private fun countdown() {
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the loop is cancelled with the fragment;
            // it also stops early if the activity is finishing.
            while (baseTime > 0 && !requireActivity().isFinishing) {
                // For example, 3725 seconds gives h=1, m=125/60=2 and s=5, which displays as
                // "01:02:05"; hours above 99 are shown unpadded.
                val h = baseTime / 3600
                val m = (baseTime % 3600) / 60
                val s = baseTime % 60

                val hStr = if (h > 9) "$h" else "0${h}"
                val mStr = if (m > 9) "$m" else "0${m}"
                val sStr = if (s > 9) "$s" else "0${s}"

                binding.tvCouponTime.text = "$hStr:$mStr:$sStr"
                baseTime--
                delay(1000L)
            }
            // Expiry handling runs only when the time actually reached zero, not when the loop
            // stopped because the activity was finishing.
            if (baseTime <= 0) {
                binding.groupCoupon.visibility = View.GONE
                coupon = null
                countdownOver?.invoke()
            }
        }
    }

}
