/*
 * Fills a two-button subtitle dialog binding with a guest-mode membership prompt and wires both
 * buttons. The left button opens login through ShanYanUtil. The right button forwards the clicked
 * view to MultiplexDialog.toursDialogClick. Each button reports to Tracker and then dismisses
 * toursDialog, so the caller must pass the dialog this closure configures.
 */
package com.valnobex.comic.mvvm.view.utils

import android.view.Gravity

import androidx.fragment.app.FragmentActivity

import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.base.FastDialogFragment
import com.valnobex.comic.databinding.DialogSubtitleTwoButtonBinding

internal class MultiplexDialogToursDialogClosure(
    private val activity: FragmentActivity,
    private val toursDialog: FastDialogFragment<DialogSubtitleTwoButtonBinding>
) : (DialogSubtitleTwoButtonBinding) -> Unit {
    override fun invoke(binding: DialogSubtitleTwoButtonBinding) {
        binding.apply {
            title.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            title.text = "您还没有登录哦~"
            tvSubTitle.text = "游客模式下购买的会员仅限当前的设备使用哦！建议您选择登录后开通会员~"
            tvLeft.text = "登录开通"
            tvRight.text = "直接开通"
            tvLeft.setOnClickListener {
                Tracker.onClick(it)
                ShanYanUtil.openLoginAuth(activity)
                toursDialog.dismiss()
            }
            tvRight.setOnClickListener {
                Tracker.onClick(it)
                // When toursDialogClick is null, the right button only tracks the click and
                // dismisses.
                MultiplexDialog.toursDialogClick?.invoke(it)
                toursDialog.dismiss()
            }
        }
    }
}
