/*
 * Collapses and expands a header view (id cl_header) above a ViewPager2 by translating it during
 * vertical touch scrolls, and keeps the pager's top pinned to the header's bottom edge.
 * layoutDependsOn caches the header, and onLayoutChild gives the pager a fixed height.
 * onDependentViewChanged then moves the pager and fades the inner header. onNestedPreScroll moves
 * the header between 0 and -(height - reservedHeight), and onStopNestedScroll snaps it to an edge
 * with the shared animator, using the velocity stored by onNestedPreFling. scrollListener receives
 * each new header translation, whether from dragging or from animation.
 */
package com.valnobex.comic.mvvm.view.widget.behavior

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ScrollingView
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.ViewUtils
import com.valnobex.comic.R
import java.lang.ref.WeakReference
import kotlin.math.abs

class ScrollBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<ViewPager2>(context, attrs) {

    /**
     * Set by layoutDependsOn; until then every header operation returns early without effect.
     */
    var dependentView: WeakReference<View>? = null
    var scrollListener: ((Float) -> Unit)? = null
    private var velocityY = 0f
    /**
     * Height of the header that stays visible when fully collapsed; init adds the status bar
     * height when a context is given.
     */
    var reservedHeight = SizeUtils.getPx(46f)
    /**
     * One animator serves both edge snapping and expansion(); a new touch gesture cancels it.
     */
    private val scrollAnimator = ValueAnimator()

    private fun dependentViewOrNull() = dependentView?.get()

    init {
        if (context != null) {
            reservedHeight = SizeUtils.getPx(46f) + ViewUtils.getStatusBarHeight(context)
        }
        scrollAnimator.interpolator = DecelerateInterpolator()
        // Animated values go through the same path as dragging, so scrollListener also sees snap
        // and expand moves.
        scrollAnimator.addUpdateListener {
            val translateY = it.animatedValue as Float
            dependentViewOrNull()?.translationY = translateY
            scrollListener?.invoke(translateY)
        }
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ViewPager2,
        dependency: View,
    ): Boolean {
        // Returning true makes onDependentViewChanged run whenever this header moves.
        return if (dependency.id == R.id.cl_header) {
            // 获取附近 View 引用
            dependentView = WeakReference(dependency)
            true
        } else {
            false
        }
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: ViewPager2, layoutDirection: Int): Boolean {
        val lp = child.layoutParams as CoordinatorLayout.LayoutParams
        // 设置 ViewPager2 高度
        return if (lp.height == -1) {
            val height = (parent.height - reservedHeight).toInt()
            child.layout(0, 0, parent.width, height)
            lp.height = height
            child.layoutParams = lp

            true
        } else {
            super.onLayoutChild(parent, child, layoutDirection)
        }
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ViewPager2,
        dependency: View,
    ): Boolean {
        // Alpha goes from 1 at translation 0 to 0 when fully collapsed; with height 600 and
        // reservedHeight 200, translation -200 gives 1 - 200/400 = 0.5.
        val alpha = 1 - abs(dependency.translationY / (dependency.height - reservedHeight))
        // ViewPager2 随 AppBar 移动
        child.translationY = dependency.height + dependency.translationY
        // The inner header moves down by half the upward offset, a parallax against the container.
        dependency.findViewById<View>(R.id.header).translationY = -dependency.translationY / 2
        dependency.findViewById<View>(R.id.header).alpha = alpha

        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int,
    ): Boolean {
        // Clearing velocity here keeps a fling from an earlier gesture from steering the next
        // release.
        if (type == ViewCompat.TYPE_TOUCH) {
            scrollAnimator.cancel()
            velocityY = 0f
        }
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int,
    ) {
        // Only pages 0 to 2 have a known scroll view; other pages leave the header unmoved.
        val scrollTarget = when (child.currentItem) {
            0 -> child.rootView.findViewById<View>(R.id.sv0)
            1 -> child.rootView.findViewById<View>(R.id.sv1)
            2 -> child.rootView.findViewById<View>(R.id.sv2)
            else -> null
        }
        if (scrollTarget is ScrollingView && type == ViewCompat.TYPE_TOUCH) {
            if (dy > 0) {
                val dependentView = dependentViewOrNull() ?: return
                // 向上滚动
                val minHeaderTranslate = -(dependentView.height - reservedHeight)
                if (dependentView.translationY > minHeaderTranslate) {
                    // The value is clamped to the collapsed limit. Example: limit -400,
                    // translation -350, dy 80 gives -430, clamped to -400. All of dy is consumed
                    // even when clamped, so the inner list does not scroll this step.
                    val translateY = (dependentView.translationY - dy).takeIf { it >= minHeaderTranslate } ?: minHeaderTranslate
                    dependentView.translationY = translateY
                    scrollListener?.invoke(translateY)
                    consumed[1] = dy
                }

            } else if (dy < 0 && !scrollTarget.canScrollVertically(-1)) {
                // 向下滚动
                val dependentView = dependentViewOrNull() ?: return
                // The header only expands once the inner list cannot scroll up any further, so the
                // list returns to its top first.
                if (dependentView.translationY < 0) {
                    // Clamped at 0. Example: -30 with dy -50 gives 20, so the result is 0.
                    val translateY = (dependentView.translationY - dy).takeIf { it <= 0 } ?: 0f
                    dependentView.translationY = translateY
                    scrollListener?.invoke(translateY)
                    consumed[1] = dy
                }
            }
        }
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        target: View,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // Returns true while the header is not fully collapsed, so the fling is consumed and the
        // inner list does not fling.
        this.velocityY = velocityY
        return dependentViewOrNull()?.let {
            val minHeaderTranslate = it.height - reservedHeight
            abs(it.translationY) < minHeaderTranslate
        } ?: false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: ViewPager2,
        target: View,
        type: Int,
    ) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type)
        if (type == ViewCompat.TYPE_TOUCH) {
            // 当松开手指时根据 Header 当前位置判断执行展开或折叠动画
            val dependentView = dependentViewOrNull() ?: return
            val minHeaderTranslate = dependentView.height - reservedHeight
            // Nothing animates when the header is already fully expanded or fully collapsed.
            if (dependentView.translationY < 0 && dependentView.translationY > -minHeaderTranslate) {
                // 0~-minHeaderTranslate
                if (this.velocityY < -5000) {
                     expansion()
                } else if (this.velocityY > 5000) {
                    scrollAnimator.setFloatValues(dependentView.translationY, -minHeaderTranslate)
                    scrollAnimator.start()
                } else {
                    if (abs(dependentView.translationY) < minHeaderTranslate / 2) {
                        scrollAnimator.setFloatValues(dependentView.translationY, 0f)
                    } else {
                        scrollAnimator.setFloatValues(dependentView.translationY, -minHeaderTranslate)
                    }
                    scrollAnimator.start()
                }
            }
        }
    }

    /**
     * Animates the header back to 0 from wherever it is, and returns null when there is no header.
     */
    fun expansion() = dependentViewOrNull()?.let { dependentView ->
        scrollAnimator.setFloatValues(dependentView.translationY, 0f)
        scrollAnimator.start()
    }
}
