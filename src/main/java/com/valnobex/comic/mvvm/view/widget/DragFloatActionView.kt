/*
 * Floating button that the user drags inside its parent and that snaps toward an edge on release.
 * Touches on either child image go through onTouch, which stores the touched child and the current
 * position and then feeds a GestureDetector. Scrolls move the view, and confirmed taps run
 * clickIcon or clickClose. On finger up, adsorb animates using parent sizes cached in onMeasure.
 * hide and show slide a docked button half off-screen and back, and isShow records which state it
 * is in.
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
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.melvitix.tools.databinding.ViewDragFloatActionBinding

class DragFloatActionView : FrameLayout, View.OnTouchListener {

    private lateinit var mContext: Context //上下文
    private lateinit var mBinding: ViewDragFloatActionBinding
    private var gestureDetector: GestureDetector? = null
    private var view: View? = null
    private var dx = 0f //按下时悬浮球的坐标
    private var dy = 0f

    private var parentWidth = 0 //父容器宽度
    private var parentHeight = 0 //父容器高度

    //是否完全显示(未缩到边缘)
    private var isShow = true

    var clickIcon: (() -> Unit)? = null

    var clickClose: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //获取父容器宽高
        val viewGroup = parent as ViewGroup
        // The parent size is read on every measure pass and used by adsorb, show and hide, so it
        // is 0 until the first measure.
        parentWidth = viewGroup.width
        parentHeight = viewGroup.height
    }

    private fun init(context: Context) {
        mContext = context
        mBinding = ViewDragFloatActionBinding.inflate(LayoutInflater.from(context), this, true)
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true for the down event makes onTouch return true, so the touched child
            // keeps receiving the rest of the gesture.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // This fires only for a single tap that no second tap follows. The stored child picks
            // the callback, and a null callback is skipped.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (view == mBinding.iv) {
                    clickIcon?.invoke()
                } else if (view == mBinding.ivClose) {
                    clickClose?.invoke()
                }
                return super.onSingleTapConfirmed(e)
            }

            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Offset from the down event to the current event, added to the stored position.
                // For example, dx 200 and a 30 px move right gives x 230.
                val mx = e2.x - e1.x
                val my = e2.y - e1.y
                x = dx + mx
                y = dy + my
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        })
        mBinding.iv.setOnTouchListener(this)
        mBinding.ivClose.setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        this.view = view
        //记录悬浮球当前坐标
        dx = x
        dy = y
        // Snapping starts before the detector sees the up event, so a plain tap also runs adsorb.
        if (motionEvent.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
            //手指离开屏幕时将悬浮球吸边
            adsorb()
        }
        return gestureDetector!!.onTouchEvent(motionEvent)
    }

    /**
     * 吸边处理
     */
    private fun adsorb() {
        //判断往哪边吸附
        val disLeftX = distanceX
        // A negative value means the centre is in the left half. With parent 1000, width 100 and x
        // 300: 300+50-500 = -200, so the view goes to x 0. A value of exactly 0 leaves x
        // unchanged.
        if (disLeftX < 0) {
            //向左移动
            animate().x(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
        } else if (disLeftX > 0) {
            //向右移
            animate().x(parentWidth - width.toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
        }
        val disY = distanceY
        if (disY < 0) {
            //向上移动
            animate().y(0f).setDuration(600).setInterpolator(OvershootInterpolator()).start()
        } else if (disY > 0) {
            //向下移动
            animate().y(parentHeight - height.toFloat()).setDuration(600).setInterpolator(OvershootInterpolator()).start()
        }
    }

    private val distanceX: Float
        get() = x + width / 2f - parentWidth / 2f

    private val distanceY: Float
        get() {
            val disY = y + height / 2f
            val minDisY = height / 2f
            val maxDisY = parentHeight - height / 2f
            // Signed overshoot of the centre past the band from height/2 to parentHeight-height/2.
            // With height 100 and y -80, the centre -30 is below the minimum 50, giving -80 and a
            // snap to y 0. Inside the band the result is 0, so y is kept.
            return if (disY < minDisY) {
                //超出父容器顶部
                disY - minDisY
            } else if (disY > maxDisY) {
                //超出父容器底部
                disY - maxDisY
            } else {
                0f
            }
        }

    /**
     * 显示悬浮球(移到边缘)
     */
    fun show() {
        // This acts only after hide. A view hidden at x -50, width 100, in a 1000 parent has its
        // centre at 0, below 500, so it returns to x 0.
        if (!isShow) {
            if (x + width / 2f < parentWidth / 2f) {
                animate().x(0f).setDuration(200).setInterpolator(LinearInterpolator()).start()
            } else {
                animate().x(parentWidth - width.toFloat()).setDuration(200).setInterpolator(LinearInterpolator()).start()
            }
            animate().alpha(1f).start()
            isShow = true
        }
    }

    /**
     * 隐藏悬浮球(移到边缘)
     */
    fun hide() {
        if (isShow) {
            // Hides only when docked exactly at x 0 or at parentWidth-width, so a view that is
            // mid-animation or mid-screen stays as it is.
            if (x == 0f || x == parentWidth - width.toFloat()) {
                val disLeftX = x + width / 2f
                val disRightX = parentWidth / 2f
                if (disLeftX != 0f && disRightX != 0f) {
                    // Half the width goes off-screen. With width 100 and parent 1000, a view at x
                    // 900 moves to 950.
                    val cx = width * 0.5f
                    if (disLeftX < disRightX) {
                        animate().x(-cx).setDuration(200).setInterpolator(LinearInterpolator()).start()
                    } else {
                        animate().x(parentWidth - cx).setDuration(200).setInterpolator(LinearInterpolator()).start()
                    }
                    animate().alpha(0.5f).start()
                    isShow = false
                }
            }
        }
    }

    fun load(imgUrl: String?) {
        val iv = mBinding.iv
        // The request is queued on Coil's shared loader, and the image lands in the icon once it
        // is loaded. This call returns at once.
        val loader: ImageLoader = Coil.imageLoader(iv.context)
        loader.enqueue(ImageRequest.Builder(iv.context).data(imgUrl).target(iv).build())
    }

    fun setImageResource(imgResId: Int) {
        mBinding.iv.setImageResource(imgResId)
    }

    fun setCloseImageRes(imgResId: Int) {
        mBinding.ivClose.visibility = View.VISIBLE
        mBinding.ivClose.setImageResource(imgResId)
    }
}
