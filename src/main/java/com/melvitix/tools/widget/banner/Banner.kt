/*
 * Wraps a ViewPager2 in a ConstraintLayout to show a looping, auto-advancing banner of view
 * holders. set pads the list with two copies at each end and binds it to the inner adapter. After
 * a post it registers the page callback and moves to the first real page. The callback maps padded
 * adapter positions back to real indices for the listeners and indicator children, and jumps
 * without animation from edge copies to the matching real pages. start and schedule drive a Timer
 * whose ticks hop onto the activity's lifecycleScope to slide one page forward with a fake drag,
 * while touch handling pauses the timer on press, resumes it on release, and decides whether the
 * parent may intercept.
 */
package com.melvitix.tools.widget.banner

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.base.BaseMultipleViewHolder
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class Banner : ConstraintLayout {

    private val mViewPager2 = ViewPager2(context)
    internal val mAdapter = object : BaseMultipleRecyclerViewAdapter(context) {}

    /**
     * Last real index passed to onPageSelected; starting at -1 lets the first selection, including
     * index 0, through.
     */
    private var selectedPosition = -1
    /**
     * Adapter position from the latest onPageSelected, read when scrolling settles to decide on an
     * edge jump.
     */
    private var currentPosition = 0
    /**
     * Maps each holder's hashCode string to its index in the list given to set; padded copies are
     * the same instances, so a click on a copy reports its real index. Holders with equal hash
     * codes share one entry, the later index winning, and the map's size serves as the real item
     * count in touch handling.
     */
    private val realPositions = hashMapOf<String, Int>()
    private var mDownX: Float = 0f
    private var mDownY: Float = 0f
    /**
     * Gesture direction for the current touch: 0 undecided, -1 vertical, 1 horizontal; reset on
     * each press.
     */
    private var mOrientation: Int = 0
    private var mDisallowIntercept: Boolean = true

    /**
     * duration is the length of an autoplay slide animation in ms; delay is the autoplay period,
     * and the first slide starts delay minus duration after scheduling.
     */
    var duration: Long = 1_000L
    var delay: Long = 4_000L

    private var activity: FragmentActivity? = null
    private var isStarted: Boolean = false
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null
    private var mAnimator: ValueAnimator? = null

    private val indicatorViews = arrayListOf<BannerIndicatorView>()

    var onPageScrolled: ((Int, Int, Float) -> Unit)? = null
    var onPageSelected: ((Int) -> Unit)? = null
    var onItemClicked: ((View, BaseMultipleViewHolder<*, *>, Int) -> Unit)? = null
    var onPageTransformer: ((View, Float) -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        isFocusable = true
        isFocusableInTouchMode = true
        addView(mViewPager2)
        // ConstraintLayout treats 0 as the parent id in constraints and as match-constraint for
        // size, so the pager fills the banner.
        val layoutParams = mViewPager2.layoutParams as LayoutParams
        layoutParams.startToStart = 0
        layoutParams.topToTop = 0
        layoutParams.endToEnd = 0
        layoutParams.bottomToBottom = 0
        layoutParams.width = 0
        layoutParams.height = 0
        mViewPager2.offscreenPageLimit = 2
        // The lambda reads onPageTransformer on each call, so a transformer assigned later still
        // takes effect.
        mViewPager2.setPageTransformer { page, position ->
            onPageTransformer?.invoke(page, position)
        }
        mAdapter.setOnItemClick { view, vh ->
            realPositions[vh.hashCode().toString()]?.let {
                onItemClicked?.invoke(view, vh, it)
            }
        }
    }

    /**
     * Adapter position of the last settled page, used to tell whether a running scroll moves
     * backward or forward.
     */
    private var mCurrentItem: Int = 0
    private val callback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            if (mAdapter.itemCount > 1) {
                var start = position
                var end = position
                var offset = positionOffset
                // A zero offset means the pager rests on a page, so it is recorded and nothing is
                // reported, since start equals end.
                if (offset == 0f && positionOffsetPixels == 0) {
                    start = 0
                    end = 0
                    offset = 0f
                    mCurrentItem = position
                } else {
                    // Backward scroll: position is the page being entered, so position - 1 is the
                    // real index being left and position - 2 the target, with adapter position 1
                    // wrapping to the last real index. With 3 items (7 slots), moving from slot 2
                    // to slot 1 reports start 0, end 2.
                    if (mCurrentItem > position) {
                        start = position - 1
                        end = position - 2
                        if (position == 1) {
                            end = mAdapter.itemCount - 5
                        }
                    } else {
                        // Forward scroll: position is the page being left, giving start position -
                        // 2 and end position - 1, with the last real slot wrapping to 0. Inverting
                        // the offset makes the third value fall from 1 toward 0 as the move
                        // completes, as it does when scrolling backward.
                        start = position - 2
                        end = position - 1
                        if (position == mAdapter.itemCount - 3) {
                            end = 0
                        }
                        offset = 1f - offset
                    }
                }
                if (start != end) {
                    indicatorViews.forEach {
                        it.onScrolled(start, end, offset)
                    }
                    onPageScrolled?.invoke(start, end, offset)
                }
                if (mAdapter.itemCount > 1) {
                    // These jumps call the one-argument setCurrentItem, which Kotlin picks over
                    // the overload that needs a default duration, so they are instant.
                    when (position) {
                        0 -> {
                            //滚动到头部占位项，跳转到末尾真实项
                            setCurrentItem(mAdapter.itemCount - 3)
                        }
                        mAdapter.itemCount - 2 -> {
                            //滚动到尾部占位项，跳转到第一个真实项
                            setCurrentItem(2)
                        }
                    }
                }
            }
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Selections with a single item, or on adapter position 0, are not reported.
            if (mAdapter.itemCount > 1) {
                currentPosition = position
                if (position != 0) {
                    // Adapter position minus 2 gives the real index, and position 1 and the first
                    // trailing copy wrap; with 3 items, position 1 gives 2 and position 5 gives 0.
                    var last = position - 2
                    when (last) {
                        -1 -> {
                            //头部占位项对应最后一个真实项
                            last = mAdapter.itemCount - 5
                        }
                        mAdapter.itemCount - 4 -> {
                            last = 0
                        }
                    }
                    val listener = onPageSelected
                    // Selecting the same real index again is not reported a second time.
                    if (listener != null && selectedPosition != last) {
                        listener.invoke(last)
                        selectedPosition = last
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (mAdapter.itemCount > 1) {
                // Slot 1 and slot itemCount - 2 show the same holders as slots itemCount - 3 and
                // 2, so the swap is not visible once scrolling settles.
                when (currentPosition) {
                    1 -> {
                        //停在头部占位项，跳转到末尾真实项
                        setCurrentItem(mAdapter.itemCount - 3)
                    }
                    mAdapter.itemCount - 2 -> {
                        //停在尾部占位项，跳转到第一个真实项
                        setCurrentItem(2)
                    }
                }
            }
        }
    }

    /**
     * These setters only store the callback or value and return this, so calls can be chained.
     */
    fun onPageScrolled(func: (position: Int, positionRound: Int, positionOffset: Float) -> Unit): Banner {
        onPageScrolled = func
        return this
    }

    fun onPageSelected(func: (position: Int) -> Unit): Banner {
        onPageSelected = func
        return this
    }


    fun onItemClicked(func: (view: View, vh: BaseMultipleViewHolder<*, *>, position: Int) -> Unit): Banner {
        onItemClicked = func
        return this
    }


    fun onPageTransformer(func: (view: View, position: Float) -> Unit): Banner {
        this.onPageTransformer = func
        return this
    }

    fun duration(duration: Long): Banner {
        this.duration = duration
        return this
    }

    fun delay(delay: Long): Banner {
        this.delay = delay
        return this
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Rebuilt on every layout from direct children only, so indicators added or removed later
        // are picked up at the next layout.
        indicatorViews.clear()
        repeat(childCount) {
            val child = getChildAt(it)
            if (child is BannerIndicatorView) {
                indicatorViews += child
            }
        }
    }

    //多于一项时首尾各补两项，用于循环滚动
    private fun dataHandling(vhs: List<BaseMultipleViewHolder<*, *>>): MutableList<BaseMultipleViewHolder<*, *>> {
        realPositions.clear()
        repeat(vhs.size) {
            realPositions[vhs[it].hashCode().toString()] = it
        }
        val result = mutableListOf<BaseMultipleViewHolder<*, *>>()
        result.addAll(vhs)
        // With n items the result has n + 4 entries, ordered n-2, n-1, 0 to n-1, 0, 1, so real
        // item i sits at adapter slot i + 2; one item or none stays unpadded.
        if (vhs.size > 1) {
            result.add(0, vhs[vhs.size - 1])
            result.add(0, vhs[vhs.size - 2])
            result.add(vhs[0])
            result.add(vhs[1])
        }
        return result
    }

    internal fun setCurrentItem(item: Int, duration: Long = this.duration) {
        // Animates the pixel distance to the target, (item - currentItem) times the pager width;
        // one page ahead on a 1080 px pager animates 0 to 1080.
        mAnimator = ValueAnimator.ofFloat(0f, item.minus(mViewPager2.currentItem).times(mViewPager2.width).toFloat())
        var previousValue = 0.0f
        mAnimator?.addUpdateListener {
            val currentValue = it.animatedValue as Float
            val currentPxToDrag = currentValue - previousValue
            // Each frame drags by the negative of the new delta, so the summed drag covers the
            // whole distance and a positive distance moves toward higher positions.
            mViewPager2.fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        mAnimator?.addListener(object : ViewPagerAnimatorListener(mViewPager2) {})
        mAnimator?.interpolator = DecelerateInterpolator()
        mAnimator?.duration = duration
        mAnimator?.start()
    }

    /**
     * Jumps without animation, first ending any fake drag still running from the animated
     * overload.
     */
    internal fun setCurrentItem(item: Int) {
        if (mViewPager2.isFakeDragging) {
            mViewPager2.endFakeDrag()
        }
        mViewPager2.setCurrentItem(item, false)
    }

    private fun schedule() {
        // Does nothing before start has run, or with one item or none.
        if (isStarted && mAdapter.itemCount > 1) {
            mTimerTask = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the Timer's background thread; launching on lifecycleScope
                    // moves the page change to the main thread, and nothing runs if no activity
                    // was given.
                    activity?.lifecycleScope?.launch {
                        setCurrentItem(mViewPager2.currentItem + 1, duration)
                    }
                }
            }
            mTimer = Timer()
            // With the defaults the first slide starts after 3000 ms, then one every 4000 ms;
            // Timer.schedule throws IllegalArgumentException if delay is less than duration, since
            // the initial delay would be negative.
            mTimer!!.schedule(mTimerTask, delay - duration, delay)
        }
    }

    private fun cancel() {
        // With one item or none nothing was scheduled, so nothing is torn down.
        if (mAdapter.itemCount > 1) {
            mTimerTask?.cancel()
            mTimerTask = null

            mTimer?.cancel()
            mTimer = null

            mAnimator?.cancel()
            mAnimator = null

            if (mViewPager2.isFakeDragging) {
                mViewPager2.endFakeDrag()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // A press stops autoplay and starts a new gesture that blocks parent interception
            // until the direction is known.
            MotionEvent.ACTION_DOWN -> {
                cancel()
                mDownX = ev.x
                mDownY = ev.y
                mOrientation = 0
                mDisallowIntercept = true
            }
            MotionEvent.ACTION_MOVE -> {
                // The first move with unequal displacement fixes the direction, and equal
                // displacement leaves it for the next move; the intercept flag changes only on
                // moves after that.
                if (mOrientation == 0) {
                    val scaledX = Math.abs(ev.x - mDownX)
                    val scaledY = Math.abs(ev.y - mDownY)
                    mOrientation = if (scaledX < scaledY) {
                        //上下滑动
                        -1
                    } else if (scaledX > scaledY) {
                        //左右滑动
                        1
                    } else 0
                } else {
                    //左右滑动且实际数据集大于1时，不允许父容器拦截事件
                    mDisallowIntercept = when (mOrientation) {
                        1 -> realPositions.size > 1
                        else -> false
                    }
                }
            }
            // Autoplay resumes on release or cancel, but only if start has run.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                schedule()
            }
        }
        // Sent on every event, including actions not handled above.
        parent.requestDisallowInterceptTouchEvent(mDisallowIntercept)
        return super.dispatchTouchEvent(ev)
    }

    fun set(vhs: List<BaseMultipleViewHolder<*, *>>): Banner {
        // Detached while the adapter changes, so the rebinding fires no edge jumps or listener
        // calls.
        mViewPager2.unregisterOnPageChangeCallback(callback)
        mAdapter.set(dataHandling(vhs))
        mViewPager2.adapter = mAdapter
        // Indicators are collected in onLayout, so their setup, the callback registration and the
        // first move to real slot 2 are deferred with post.
        post {
            indicatorViews.forEach { it.onPrepared(vhs.size) }
            mViewPager2.registerOnPageChangeCallback(callback)
            setCurrentItem(2)
        }
        return this
    }

    fun set(vhs: List<BaseMultipleViewHolder<*, *>>, position: Int): Banner {
        // An out-of-range position falls back to 0; with 3 items, position 5 starts at real index
        // 0, adapter slot 2.
        val startIndex = if (position in 0 until vhs.size) position else 0
        mViewPager2.unregisterOnPageChangeCallback(callback)
        mAdapter.set(dataHandling(vhs))
        mViewPager2.adapter = mAdapter
        post {
            indicatorViews.forEach {
                it.onPrepared(vhs.size)
                // A weight of 1 on startIndex places the indicator fully on the start page.
                it.onScrolled(startIndex, startIndex + 1, 1f)
            }
            mViewPager2.registerOnPageChangeCallback(callback)
            setCurrentItem(startIndex + 2)
        }
        return this
    }

    fun start(activity: FragmentActivity) {
        // Repeated calls while running are ignored, keeping the first activity.
        if (!isStarted) {
            this.activity = activity
            isStarted = true
            schedule()
        }
    }

    fun stop() {
        // Clearing the flag keeps a later touch release from rescheduling autoplay.
        isStarted = false
        cancel()
    }

}
