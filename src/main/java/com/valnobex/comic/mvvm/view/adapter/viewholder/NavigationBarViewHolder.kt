/*
 * Draws one bottom navigation tab and animates it between a selected and an unselected look. On
 * each bind it compares its own position with the adapter's current position p. An ordinary tab
 * slides in its select icon, background and label when it is current, and fades them out
 * otherwise. The center tab keeps its select icon in the normal slot and only pulses when current.
 * Every animation runs for 200 ms and starts from whatever state the views are already in.
 */
package com.valnobex.comic.mvvm.view.adapter.viewholder

import android.animation.Animator
import android.content.Context
import android.view.View
import com.melvitix.tools.base.BaseMultipleViewHolder
import com.melvitix.tools.listener.AnimatorListener
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.R
import com.valnobex.comic.databinding.NavigationHolderBinding
import com.valnobex.comic.mvvm.model.bean.local.NavigationBean
import com.valnobex.comic.mvvm.view.adapter.NavigationAdapter

class NavigationBarViewHolder(navigationBean: NavigationBean) :
    BaseMultipleViewHolder<NavigationHolderBinding, NavigationBean>(navigationBean) {

    override var layout: Int = R.layout.navigation_holder

    override fun setViewBinding(view: View): NavigationHolderBinding {
        return NavigationHolderBinding.bind(view)
    }

    override fun show(
        context: Context,
        binding: NavigationHolderBinding,
        data: NavigationBean?,
        position: Int,
    ) {
        data?.let {
            binding.tv.text = it.title
            // The adapter must be a NavigationAdapter; a null p counts as no tab being selected.
            val curPosition = (adapter as NavigationAdapter).p
            if (it.isCenter) {
                // The center tab always takes the unselected layout, so its label and select
                // overlay stay hidden and only ivNormal shows, holding the select icon.
                unSelect()
                it.selectIcon?.apply {
                    binding.ivNormal.setImageResource(this)
                }
                // Example: with p = 2 and this center tab at position 2, the icon shrinks to half
                // size over 200 ms, then the end listener grows it back to full size over another
                // 200 ms.
                if (curPosition != null && curPosition == position) {
                    binding.ivNormal.animate()
                        .scaleX(0.5f)
                        .scaleY(0.5f)
                        .setListener(object: AnimatorListener {
                            override fun onAnimationEnd(animation: Animator) {
                                binding.ivNormal.animate()
                                    .setListener(null)
                                    .scaleY(1f)
                                    .scaleX(1f)
                                    .setDuration(200)
                                    .start()
                            }
                        })
                        .setDuration(200)
                        .start()
                }
            } else {
                // Both icons are set on every bind, so a recycled view shows this tab's images
                // whichever state follows.
                it.icon?.apply {
                    binding.ivNormal.setImageResource(this)
                }
                it.selectIcon?.apply {
                    binding.ivSelect.setImageResource(this)
                }

                if (curPosition == null || curPosition != position) {
                    unSelect()
                } else {
                    select()
                }
            }
        }

        onClick(binding.root)
    }

    /**
     * Selected look: the select icon moves right by SizeUtils.getPx(10f) and fades in, the normal
     * icon fades out, and the background fades in. The label fades in while moving the same
     * distance left.
     */
    private fun select() {
        binding.ivSelect.animate()
            .translationX(SizeUtils.getPx(10f))
            .alpha(1f)
            .setDuration(200)
            .start()
        binding.ivNormal.animate()
            .alpha(0f)
            .setDuration(200)
            .start()
        binding.vBg.animate()
            .alpha(1f)
            .setDuration(200)
            .start()
        binding.tv.animate()
            .translationX(-SizeUtils.getPx(10f))
            .alpha(1f)
            .setDuration(200)
            .start()
    }

    /**
     * Resets every translation to zero and leaves only the normal icon visible, with the
     * background and label hidden, so titles appear on the selected tab only.
     */
    private fun unSelect() {
        binding.ivSelect.animate()
            .translationX(0f)
            .alpha(0f)
            .setDuration(200)
            .start()
        binding.ivNormal.animate()
            .translationX(0f)
            .alpha(1f)
            .setDuration(200)
            .start()
        binding.vBg.animate()
            .alpha(0f)
            .setDuration(200)
            .start()
        binding.tv.animate()
            .translationX(0f)
            .alpha(0f)
            .setDuration(200)
            .start()
    }
}
