/*
 * Page transforms for a banner pager. Each function takes a page and its offset from the centred
 * page, where 0 is centred and each unit is one page, and sets translation, depth, alpha or scale
 * on that page. The functions share no state. Each one writes every property it uses in every
 * branch, so a page that leaves a range is put back into place.
 */
package com.melvitix.tools.widget.banner

import android.view.View
import com.melvitix.tools.utils.SizeUtils

object BannerTransformer {

    fun transformCard0(page: View, position: Float) {
        // Pages to the right are pulled back over the centre page, leaving a step of getPx(10) per
        // page, so they stack as cards. At 0.5 alpha is 0.75; at 1.5 it is 0.25, and the page
        // drops to depth -2.
        if (position > 0) {
            page.translationX = (-page.width + SizeUtils.getPx(10f)) * position
            page.translationY = SizeUtils.getPx(10f) * position
            if (position <= 1) {
                page.translationZ = -1f
                page.alpha = 0.5f * (1 - position) + 0.5f
            } else {
                page.translationZ = -2f
                page.alpha = 0.5f * (1 - (position - 1))
            }
        } else {
            page.translationX = 0f
            page.translationY = 0f
            page.translationZ = 0f
            page.alpha = 1f
        }
    }

    fun transformerCard1(page: View, position: Float) {
        if (position > 1 && position <= 2) {
            page.translationX = (-page.width + SizeUtils.getPx(90f)) * position - 1
            page.translationY = 0f
            page.translationZ = -2f
            page.scaleX = 0.8f * (2 - position)
            page.scaleY = 0.8f * (2 - position)
        } else if (position > 0 && position <= 1) {
            page.translationX = (-page.width + SizeUtils.getPx(90f)) * position
            page.translationY = 0f
            // Over the nearer half of the move the incoming page stays above the outgoing one. At
            // 0.25 the scale is 0.2 × 0.75 + 0.8 = 0.95.
            if (position > 0.5) page.translationZ = 0f else page.translationZ = 1f
            page.scaleX = (1f).times(1 - position).times(0.2f).plus(0.8f)
            page.scaleY = (1f).times(1 - position).times(0.2f).plus(0.8f)
        } else if (position >= -1 && position < 0) {
            page.translationX = (-page.width + SizeUtils.getPx(90f)) * position
            page.translationY = 0f
            page.translationZ = 1f
            page.scaleX = (1f).times(1 + position).times(0.2f).plus(0.8f)
            page.scaleY = (1f).times(1 + position).times(0.2f).plus(0.8f)
        } else if (position >= -2 && position < -1) {
            page.translationX = (-page.width + SizeUtils.getPx(90f)) * position - 1
            page.translationY = 0f
            page.translationZ = -2f
            page.scaleX = 0.8f * (2 + position)
            page.scaleY = 0.8f * (2 + position)
        } else {
            page.translationX = 0f
            page.translationY = 0f
            page.translationZ = 1f
            page.scaleX = 1f
            page.scaleY = 1f
        }
    }

    fun transformerCard2(page: View, position: Float) {
        // Clamping keeps the scale between 0.8 and 1. An offset of -0.5 gives 0.8 + 0.2 × 0.5 =
        // 0.9, and any offset past ±1 gives 0.8.
        val pos = if (position < -1) -1f else if (position > 1) 1f else position
        val scaleFactor = 0.8f
        val scaleValue = scaleFactor + (1 - scaleFactor) * (if (pos < 0) 1 + pos else 1 - pos)
        page.scaleX = scaleValue
        page.scaleY = scaleValue
    }
}
