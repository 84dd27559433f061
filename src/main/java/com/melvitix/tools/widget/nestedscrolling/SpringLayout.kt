/*
 * Hosts one content view (a scrolling view, or a layout holding one) and lets it be pulled past
 * its ends with a damped, springy drag. Pulled down at the top, the content uncovers the refresh
 * header (built by SpringConst's factory); released beyond the header's height with refresh
 * enabled, onRefresh runs and the header stays shown for a moment before springing back. Pulled
 * up at the bottom and released, or scrolled to the bottom, onLoadMore runs when load-more is
 * enabled, at most once per touch gesture. onOutOfBounds gets every change of the pull offset
 * (positive down, negative up). The *_2 setters are the same setters under the other names that
 * callers use.
 */
package com.melvitix.tools.widget.nestedscrolling

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.view.ScrollingView
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.listener.AnimatorListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class SpringLayout : FrameLayout {

    private var refreshEnabled = false
    private var loadMoreEnabled = false
    private var onRefresh: (() -> Unit)? = null
    private var onLoadMore: (() -> Unit)? = null
    private var onOutOfBounds: ((Float) -> Unit)? = null

    private var refreshView: SpringRefreshView? = null
    /**
     * Set once a listener is attached to the scroll target, so later layout passes do not add
     * another.
     */
    private var scrollHooked = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val density = resources.displayMetrics.density
    private var downX = 0f
    private var downY = 0f
    private var lastY = 0f
    /**
     * dragging marks a pull already started in this gesture; pullDown fixes its direction until
     * the next gesture.
     */
    private var dragging = false
    private var pullDown = false
    // 偏移量：下拉为正，上拉为负
    private var offset = 0f
    private var refreshing = false
    /**
     * Cleared when onLoadMore fires and reset on every ACTION_DOWN, so load-more runs at most once
     * per gesture.
     */
    private var loadMoreArmed = true
    private var animator: ValueAnimator? = null
    /**
     * Runs REFRESH_HOLD ms after the header settles at full height; onDetachedFromWindow removes
     * it.
     */
    private val endRefresh = Runnable { springBack() }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setRefreshEnabled(enabled: Boolean): SpringLayout {
        refreshEnabled = enabled
        // Built once, on the first enable, and added as child 0 with its own layout height, so
        // content() skips it and the content draws over it; a null from the factory means refresh
        // runs with no header.
        if (enabled && refreshView == null) {
            refreshView = SpringConst.createRefreshView(context)?.also {
                val header = it.view
                val height = header.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
                addView(header, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP))
            }
        }
        // Disabling only hides the header; it stays a child for a later enable.
        refreshView?.view?.visibility = if (enabled) View.VISIBLE else View.GONE
        return this
    }

    fun setRefreshEnabled_2(enabled: Boolean): SpringLayout = setRefreshEnabled(enabled)

    fun setLoadMoreEnabled(enabled: Boolean): SpringLayout {
        loadMoreEnabled = enabled
        return this
    }

    fun setLoadMoreEnabled_2(enabled: Boolean): SpringLayout = setLoadMoreEnabled(enabled)

    fun setOnRefresh(onRefresh: () -> Unit): SpringLayout {
        this.onRefresh = onRefresh
        return this
    }

    fun setOnRefresh_2(onRefresh: () -> Unit): SpringLayout = setOnRefresh(onRefresh)

    fun setOnLoadMore(onLoadMore: () -> Unit): SpringLayout {
        this.onLoadMore = onLoadMore
        return this
    }

    fun setOnLoadMore_2(onLoadMore: () -> Unit): SpringLayout = setOnLoadMore(onLoadMore)

    fun setOnOutOfBounds(onOutOfBounds: (Float) -> Unit): SpringLayout {
        this.onOutOfBounds = onOutOfBounds
        return this
    }

    fun setOnOutOfBounds_2(onOutOfBounds: (Float) -> Unit): SpringLayout = setOnOutOfBounds(onOutOfBounds)

    // 内容视图：除刷新头外的第一个子视图
    private fun content(): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== refreshView?.view) return child
        }
        return null
    }

    // 滚动目标：内容视图中第一个可滚动视图（广度优先），没有则为内容视图本身
    private fun scrollTarget(): View? {
        // Breadth-first, so the shallowest ScrollingView wins; without one, the content view
        // itself decides the ends through canScrollVertically.
        val content = content() ?: return null
        val queue = ArrayDeque<View>()
        queue.add(content)
        while (queue.isNotEmpty()) {
            val view = queue.removeFirst()
            if (view is ScrollingView) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) queue.add(view.getChildAt(i))
        }
        return content
    }

    private fun headerHeight(): Float {
        val height = refreshView?.view?.height ?: 0
        return if (height > 0) height.toFloat() else 64 * density
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Hooked at layout, once the content's children exist; reapplying offset without notifying
        // keeps the translations after a relayout.
        hookScroll()
        moveTo(offset, false)
    }

    // 滚动到底部时触发加载更多
    private fun hookScroll() {
        if (scrollHooked) return
        // Only RecyclerView and SpringScrollView get a listener; any other non-null target is
        // marked hooked and relies on pull-up load-more, while null leaves it unhooked so the next
        // layout retries.
        when (val target = scrollTarget()) {
            is RecyclerView -> target.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0) checkLoadMore(recyclerView)
                }
            })
            is SpringScrollView -> target.addOnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                if (scrollY > oldScrollY) checkLoadMore(v)
            }
            null -> return
        }
        scrollHooked = true
    }

    private fun checkLoadMore(target: View) {
        if (loadMoreEnabled && loadMoreArmed && !target.canScrollVertically(1)) {
            loadMoreArmed = false
            onLoadMore?.invoke()
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) loadMoreArmed = true
        return super.dispatchTouchEvent(ev)
    }

    /**
     * While refreshing or animating, touches are neither intercepted nor handled, so they go to
     * the children.
     */
    private fun busy() = refreshing || animator?.isRunning == true

    // 在目标到达顶部/底部且竖直拖动超过阈值时开始拖拽
    private fun startDrag(ev: MotionEvent): Boolean {
        val dx = ev.x - downX
        val dy = ev.y - downY
        // Needs vertical movement past slop and steeper than horizontal. Example: slop 24, dx 5,
        // dy 30 pulls down only if the target can't scroll further up; dy -30 needs the target at
        // its bottom.
        if (abs(dy) <= touchSlop || abs(dy) <= abs(dx)) return false
        val target = scrollTarget() ?: return false
        if (dy > 0 && !target.canScrollVertically(-1) || dy < 0 && !target.canScrollVertically(1)) {
            dragging = true
            pullDown = dy > 0
            // lastY starts where slop was crossed, so the slop distance adds no offset.
            lastY = ev.y
        }
        return dragging
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (busy()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            // Returning true once startDrag succeeds takes the rest of the gesture from the child.
            MotionEvent.ACTION_MOVE -> if (!dragging) startDrag(ev)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (busy()) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                // When no child handled ACTION_DOWN, moves arrive here directly, so the drag
                // starts here; returning true keeps the events coming.
                if (!dragging && !startDrag(ev)) return true
                // 阻尼：手指移动距离的一半，最多拉出自身高度的一半
                var next = offset + (ev.y - lastY) / 2
                lastY = ev.y
                // Clamped to the gesture's direction: pulling down and then back up stops at 0
                // instead of becoming an upward pull.
                next = if (pullDown) max(0f, next) else min(0f, next)
                val limit = height / 2f
                // Example: height 1200 px, offset 590, finger moves 40 px down: next is 610,
                // capped to 600. Before layout, a height of 0 skips the cap.
                if (limit > 0) next = next.coerceIn(-limit, limit)
                moveTo(next)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragging) release()
                dragging = false
            }
        }
        return true
    }

    private fun release() {
        val threshold = headerHeight()
        // A downward pull of at least the header height refreshes: the header animates to exactly
        // that height, stays for REFRESH_HOLD ms, then springs back, with touches blocked by busy
        // throughout.
        if (offset > 0 && refreshEnabled && offset >= threshold) {
            refreshing = true
            refreshView?.onStart()
            onRefresh?.invoke()
            animateTo(threshold) { postDelayed(endRefresh, REFRESH_HOLD) }
        } else {
            // Pull-up load-more needs at least 48 dp and shares loadMoreArmed with the scroll
            // trigger, so one gesture cannot fire it twice.
            if (offset < 0 && -offset >= LOAD_MORE_PULL * density && loadMoreEnabled && loadMoreArmed) {
                loadMoreArmed = false
                onLoadMore?.invoke()
            }
            springBack()
        }
    }

    private fun springBack() {
        animateTo(0f) {
            // onEnd follows only a refresh, after the header is fully back.
            if (refreshing) {
                refreshing = false
                refreshView?.onEnd()
            }
        }
    }

    private fun animateTo(value: Float, onEnd: () -> Unit) {
        // Cancelling a started animator also delivers its onAnimationEnd, so a replaced
        // animation's onEnd still runs.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(offset, value).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener { moveTo(it.animatedValue as Float) }
            addListener(object : AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd()
                }
            })
            start()
        }
    }

    private fun moveTo(value: Float, notify: Boolean = true) {
        val changed = value != offset
        offset = value
        // Only translation changes; layout positions and the content's own scroll position stay as
        // they are.
        content()?.translationY = value
        refreshView?.let {
            val header = it.view
            // At offset 0 the header sits just above the top and follows the content down; upward
            // pulls leave it hidden. Example: header 180, offset 90 gives translationY -90, half
            // showing.
            header.translationY = max(value, 0f) - header.height
            // onProcess gets the pull over the threshold, capped at 1, for downward pulls outside
            // a refresh: 90 over a 180 px header gives 0.5.
            if (notify && changed && value > 0 && !refreshing) it.onProcess(min(1f, value / headerHeight()))
        }
        if (notify && changed) onOutOfBounds?.invoke(value)
    }

    override fun onDetachedFromWindow() {
        // 离开窗口时直接复位
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        removeCallbacks(endRefresh)
        if (refreshing) {
            refreshing = false
            refreshView?.onEnd()
        }
        if (offset != 0f) moveTo(0f)
        super.onDetachedFromWindow()
    }

    private companion object {
        // 刷新头停留时长（ms）
        const val REFRESH_HOLD = 1_000L
        // 触发加载更多的上拉距离（dp）
        const val LOAD_MORE_PULL = 48
    }
}
