/*
 * Suspend block that drives the VIP entry animation through the activity's binding. delay suspends
 * between the starts instead of blocking, and the ViewPropertyAnimator calls run on their own once
 * started.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.animation.DecelerateInterpolator
import com.melvitix.tools.utils.SizeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * VIP 入场动画：依次淡入各标签，最后平移标签到终点位置。
 */
internal class VipActivityStartAnimateOnAnimationEndClosure1x1(
    private val activity: VipActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val binding = activity.binding
        binding.iconVipTag00.animate().translationY(0f).alpha(1f).setDuration(500).start()
        delay(100)
        binding.iconVipTag0.animate().translationY(0f).alpha(1f).setDuration(500).start()
        delay(100)
        binding.iconVipTag1.animate().translationY(0f).alpha(1f).setDuration(500).start()
        delay(100)
        binding.iconVipTag2.animate().translationY(0f).alpha(1f).setDuration(500).start()
        delay(100)
        binding.iconVipTag3.animate().translationY(0f).alpha(1f).setDuration(500).start()
        delay(100)
        binding.userTag.animate().translationY(0f).alpha(1f).setDuration(500).start()
        delay(100)
        binding.vBg.animate().alpha(1f).translationY(0f).setDuration(300).start()
        binding.tvOpen.animate().alpha(1f).translationY(0f).setDuration(300).start()
        // Timing: tag00 starts at 0 ms, and tags 0–3 start at 100–400 ms. userTag starts at 500
        // ms, and vBg and tvOpen start at 600 ms. The X moves begin at 900 ms, once the 500 ms
        // Y/alpha animations of tags 0–3 have ended (the last at 900 ms). userTag is still running
        // until 1000 ms.
        delay(300)
        startTagAnimations()
    }

    /**
     * Only tags 0–3 move horizontally; iconVipTag00 and userTag keep their X translation.
     */
    private fun startTagAnimations() {
        val binding = activity.binding
        binding.iconVipTag0.animate().translationX(0f).setDuration(500)
            .setInterpolator(DecelerateInterpolator()).start()
        binding.iconVipTag1.animate().translationX(0f).setDuration(500)
            .setInterpolator(DecelerateInterpolator()).start()
        // Tags 2 and 3 stop at offsets passed through SizeUtils.getPx rather than at zero.
        binding.iconVipTag2.animate().translationX(SizeUtils.getPx(-6f)).setDuration(500)
            .setInterpolator(DecelerateInterpolator()).start()
        binding.iconVipTag3.animate().translationX(SizeUtils.getPx(-67f)).setDuration(500)
            .setInterpolator(DecelerateInterpolator()).start()
    }

}
