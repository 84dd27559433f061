/*
 * A draggable floating coupon badge. Touches on its icon and close button go through onTouch,
 * which records the view's position and passes the event to a GestureDetector. The detector moves
 * the view while scrolling and routes single taps to clickIcon or clickClose, depending on which
 * child was touched. On release the badge animates to the nearer left or right edge and back
 * inside the vertical bounds, using the parent size captured in onMeasure. show and hide slide it
 * between a docked state and a dimmed, half-offscreen state, while setCoupon runs a per-second
 * countdown that cancelTime stops.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import coil.Coil
import coil.request.ImageRequest
import com.melvitix.tools.base.BaseActivity
import com.valnobex.comic.R
import com.valnobex.comic.databinding.ViewCouponFloatBinding
import com.valnobex.comic.mvvm.model.bean.CouponInfo
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.utils.DFUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CouponFloatView : FrameLayout, View.OnTouchListener {
    private lateinit var mBinding: ViewCouponFloatBinding
    private lateinit var gestureDetector: GestureDetector
    private var mContext: Context? = null
    private var view: View? = null

    //记录点
    private var dx = 0f
    /**
     * onTouch refreshes dx and dy to the current position on every event, and onScroll adds the
     * offset between the gesture's first and current event to them.
     */
    private var dy = 0f
    /**
     * Guards show and hide so each animates only when the state actually changes; starts true,
     * meaning docked and fully opaque.
     */
    private var isShow = true
    var clickIcon: (() -> Unit)? = null //点击
    var clickClose: (() -> Unit)? = null //点击关闭
    private var parentWidth = 0 //父容器宽度
    private var parentHeight = 0 //父容器高度
    /**
     * Holds the running countdown so setCoupon and cancelTime can cancel it before anything else
     * writes the labels.
     */
    private var scop: Job? = null
    /**
     * Remaining countdown seconds, lowered by one on each loop pass.
     */
    private var baseTime: Long = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    /**
     * 获取父布局宽高
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The cast requires this view to sit directly in a ViewGroup when measured; until then
        // parentWidth and parentHeight stay 0, which hide checks for.
        val group = parent as ViewGroup
        parentWidth = group.width
        parentHeight = group.height
    }

    private fun init(context: Context) {
        this.mContext = context
        val inflater = LayoutInflater.from(context)
        // Attaching to this makes the inflated layout's views children of this FrameLayout.
        mBinding = ViewCouponFloatBinding.inflate(inflater, this, true)
        gestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    // GestureDetector only reports later scroll and tap events for a gesture whose
                    // down event returned true.
                    return true //必须
                }

                //处理滑动
                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    val moveX = e2.x - e1.x
                    val moveY = e2.y - e1.y
                    x = dx + moveX
                    y = dy + moveY
                    return super.onScroll(e1, e2, distanceX, distanceY)
                }

                //处理单击事件
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // view is the child last stored by onTouch, so the tap goes to whichever child
                    // received the gesture.
                    when (view) {
                        mBinding.iv -> {
                            clickIcon?.invoke()

                        }
                        mBinding.ivClose -> {
                            DFUtil.pageClick2("couponClick", "closeFloatCoupon")
                            clickClose?.invoke()
                        }
                        else -> {

                        }
                    }
                    return super.onSingleTapConfirmed(e)
                }
            })
        // Listeners sit on the two children rather than on this view, so drags and taps start only
        // on the icon or the close button.
        mBinding.iv.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        this.view = view
        dx = x
        dy = y
        when (motionEvent.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Snapping starts on up or cancel before the detector sees the event; the
                // detector's result decides whether the event is consumed.
                adsorb()
            }
        }
        return gestureDetector.onTouchEvent(motionEvent)
    }

    /**
     * 抬起时吸附到屏幕的左右两侧
     */
    private fun adsorb() {
        //吸附左右
        val distanceX = getDistanceX()
        // Example: parentWidth 1080, width 200, x 300 gives centerX 400 and a distance of -140, so
        // the view animates to x 0. An exactly centered view (distance 0) is not moved
        // horizontally.
        when {
            distanceX < 0 -> {
                animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator())
                    .start()
            }
            distanceX > 0 -> {
                animate().x((parentWidth - width).toFloat()).setDuration(600)
                    .setInterpolator(OvershootInterpolator()).start()
            }
        }
        //判断上下越界
        val distanceY = getDistanceY()
        // Vertically the view is only pulled back when it overflows; inside the bounds
        // getDistanceY returns 0 and nothing animates.
        when {
            distanceY < 0 -> {
                animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator())
                    .start()
            }
            distanceY > 0 -> {
                animate().y((parentHeight - height).toFloat()).setDuration(600)
                    .setInterpolator(OvershootInterpolator()).start()
            }
        }
    }

    private fun getDistanceX(): Float {
        val centerX = x + width / 2f
        return centerX - parentWidth / 2f
    }

    private fun getDistanceY(): Float {
        val centerY = y + height / 2f
        // Example: parentHeight 2000, height 200 gives limits 100 and 1900; y -50 gives centerY 50
        // and a distance of -50, so the view animates to y 0.
        val topLimit = height / 2f
        val bottomLimit = parentHeight - height / 2f
        return when {
            centerY < topLimit -> {
                centerY - topLimit
            }
            centerY > bottomLimit -> {
                centerY - bottomLimit
            }
            else -> {
                0f
            }
        }
    }

    fun show() {
        if (!isShow) {
            // Slides back to the edge on the nearer side within 200 ms and restores full opacity.
            val centerX = x + width / 2f
            val halfWidth = parentWidth / 2f
            if (centerX < halfWidth) {
                animate().x(0f).setDuration(200)
                    .setInterpolator(LinearInterpolator()).start()
            } else {
                animate().x((parentWidth - width).toFloat()).setDuration(200)
                    .setInterpolator(LinearInterpolator()).start()
            }
            animate().alpha(1.0f).start()
            isShow = true
        }
    }

    fun hide() {
        if (isShow) {
            // Hides only when the view rests exactly on an edge, as after a completed snap;
            // positions mid-drag or mid-animation leave it unchanged.
            if (x == 0f || x == parentWidth - width.toFloat()) {
                val centerX = x + width / 2f
                val halfWidth = parentWidth / 2f
                // 尺寸尚未确定时不隐藏
                if (centerX == 0f || halfWidth == 0f) {
                    return
                }
                // Half the width goes offscreen: with width 200 the view moves to x -100 on the
                // left or parentWidth - 100 on the right.
                val minX = width * 0.5f
                if (centerX < halfWidth) {
                    animate().x(-minX).setDuration(200)
                        .setInterpolator(LinearInterpolator()).start()
                } else {
                    //右
                    val place = parentWidth - minX
                    animate().x(place).setDuration(200)
                        .setInterpolator(LinearInterpolator()).start()
                }
                animate().alpha(0.5f).start()
                isShow = false
            }
        }
    }

    fun setImageResource(imgUrl: String) {
        val iv = mBinding.iv
        // Coil loads the URL asynchronously and sets the result on the icon when it arrives.
        Coil.imageLoader(iv.context).enqueue(
            ImageRequest.Builder(iv.context).data(imgUrl).target(iv).build()
        )
    }

    fun setImageResource(imgResId: Int) {
        mBinding.iv.setImageResource(imgResId)
    }

    fun setCloseImageRes(imgResId: Int) {
        // The close button becomes visible only once an image is set for it.
        mBinding.ivClose.visibility = VISIBLE
        mBinding.ivClose.setImageResource(imgResId)
    }

    fun setCoupon(activity: BaseActivity<*>, coupon: CouponInfo.Coupon) {
        // Stops any earlier countdown first so only one coroutine updates the labels.
        scop?.cancel()
        scop = null
        when (activity) {
            is MainActivity -> {
                DFUtil.pageShowV3("couponShow", "homeFloatCoupon")
            }
            is ComicReadActivity -> {
                DFUtil.pageShowV3("couponShow", "readPageFloatCoupon")
            }
            else -> {

            }
        }
        // A null remainTime keeps the previous baseTime.
        coupon.remainTime?.let {
            baseTime = it
        }
        mBinding.iv.setImageResource(
            if ((coupon.amount ?: 1) == 10) {
                R.mipmap.icon_coupon_float_10
            } else {
                R.mipmap.icon_coupon_float_15
            }
        )
        scop = activity.lifecycleScope.launch {
            // The loop ends when time runs out or the activity is finishing; cancelling the job
            // also stops it at delay, since lifecycleScope and delay are cancellable.
            while (baseTime > 0 && !activity.isFinishing) {
                val hh = baseTime / 3600
                val mm = baseTime / 60
                val ss = baseTime % 60
                // Pads to two digits: 5 becomes "05" and 12 stays "12". Only the minute and second
                // labels are written.
                val h = if (hh > 9) {
                    "$hh"
                } else {
                    "0$hh"
                }
                val m = if (mm > 9) {
                    "$mm"
                } else {
                    "0$mm"
                }
                val s = if (ss > 9) {
                    "$ss"
                } else {
                    "0$ss"
                }
                mBinding.minute.text = m
                mBinding.second.text = s
                baseTime--
                delay(1000)
            }
            // Reached only if the loop ends without cancellation; clickClose fires only when the
            // time actually ran out, not when the activity finished with time left.
            if (baseTime <= 0) {
                clickClose?.invoke()
            }

        }

    }

    /**
     * baseTime is kept, so the labels freeze at their last value.
     */
    fun cancelTime() {
        scop?.cancel()
        scop = null
    }
}
