/*
 * Reacts to each ScrollBehavior offset for ComicDetailActivity by switching ViewPager2 swiping on
 * or off and fading the fl container as the header scrolls.
 */
package com.valnobex.comic.mvvm.view.activity

import android.view.View
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.mvvm.view.widget.behavior.ScrollBehavior
import kotlin.math.abs

internal class ComicDetailActivitySetListenersClosure1x1(
    private val behavior: ScrollBehavior,
    private val activity: ComicDetailActivity
) : (Float) -> Unit {
    // Fades the header out as the content scrolls up; paging is enabled only near the top
    override fun invoke(offset: Float) {
        // Nothing changes when no dependent view is available.
        val view = behavior.dependentView?.get() ?: return
        val scrollHeight = view.height - behavior.reservedHeight
        activity.binding.vp2.isUserInputEnabled = offset <= -scrollHeight + SizeUtils.getPx(46f)
        // Example: height 800 and reservedHeight 200 give scrollHeight 600; offset -150 yields
        // alpha 0.5, and -300 yields 0, which hides fl.
        val alpha = 1 - 2 * abs(offset / scrollHeight)
        activity.binding.fl.alpha = alpha
        activity.binding.fl.visibility = if (alpha > 0) View.VISIBLE else View.GONE
    }
}
