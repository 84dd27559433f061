/*
 * Shows a coupon's amount and counts its remaining seconds down once per second as hh:mm:ss,
 * calling timeOverListener at zero. The running countdown Job is kept in the time view's tag so a
 * later bind can cancel it.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.content.Context
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.melvitix.tools.base.BaseMultipleViewHolder
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ItemCouponBinding
import com.valnobex.comic.mvvm.model.bean.CouponInfo

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 阅读优惠券
 */
class ReadCouponViewHolder(
    coupon: CouponInfo.Coupon
) : BaseMultipleViewHolder<ItemCouponBinding, CouponInfo.Coupon>(coupon) {
    // 时间到了
    var timeOverListener: (() -> Unit)? = null

    // 布局
    override var layout = R.layout.item_coupon

    override fun setViewBinding(view: View): ItemCouponBinding {
        return ItemCouponBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: ItemCouponBinding,
        data: CouponInfo.Coupon?,
        position: Int
    ) {
        binding.price.text = data?.amount.toString()
        // A local copy ticks down, so each bind restarts from the coupon's own remainTime after
        // cancelling the Job stored earlier.
        var remainTime = data?.remainTime
        (binding.tvTime.tag as? Job)?.cancel()
        if (context is FragmentActivity && remainTime != null) {
            // Tied to the activity's lifecycleScope; without an activity or a remainTime no
            // countdown runs.
            binding.tvTime.tag = context.lifecycleScope.launch {
                while (remainTime!! > 0) {
                    // 剩余秒数拆分为时、分、秒
                    val time = remainTime!!
                    // E.g. 3725 seconds gives 01:02:05; hours above 99 keep every digit.
                    val hour = time / 3600
                    val minute = time % 3600 / 60
                    val second = time % 60
                    val hourStr = if (hour > 9) "$hour" else "0$hour"
                    val minuteStr = if (minute > 9) "$minute" else "0$minute"
                    val secondStr = if (second > 9) "$second" else "0$second"
                    binding.tvTime.text = "$hourStr:$minuteStr:$secondStr"
                    remainTime = remainTime!! - 1
                    delay(1000)
                }
                // The last text shown is 00:00:01; one second later the loop ends and the listener
                // fires. A remainTime of 0 fires it at once.
                if (remainTime!! <= 0) {
                    timeOverListener?.invoke()
                }
            }
        }
    }
}
