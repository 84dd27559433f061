/*
 * Animates a bitmap swinging open like a book cover from a given point until it fills the view,
 * and swings it shut when the view is touched. open stores the bitmap and its start corner, builds
 * a backing page and the fill scale, then runs vaOpen. Each animation frame updates rotate and
 * scaleRate and invalidates, and onDraw builds camera matrices from those values. The end of
 * vaOpen sets isOpen and notifies the listener; the end of vaClose drops both bitmaps.
 */
package com.valnobex.comic.mvvm.view.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

class OpenBookView : View {
    private lateinit var paint: Paint

    private var mWidth = 0
    private var mHeight = 0

    /**
     * Degrees of Y-axis rotation for the front bitmap; the animators drive it from 0 to -135 and
     * back.
     */
    private var rotate = 0f
    /**
     * Growth beyond the original size that makes the bitmap fill the view, set by getScale in
     * initView before each open.
     */
    private var scale = 0f
    private var scaleRate = 0f
    private var px = 0
    private var py = 0

    private var bitmap: Bitmap? = null
    /**
     * Backing page the same size as bitmap, drawn unrotated beneath it so the opening cover
     * reveals a plain fill.
     */
    private var bgBitmap: Bitmap? = null

    private lateinit var vaOpen: ValueAnimator
    private lateinit var vaClose: ValueAnimator
    private var onOpenListener: OnOpenListener? = null
    var isOpen = false
        private set

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private fun init() {
        paint = Paint()
        paint.isAntiAlias = true

        vaOpen = ValueAnimator.ofFloat(0f, 1f)
        vaOpen.duration = 600
        vaOpen.interpolator = LinearInterpolator()
        vaOpen.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            // At value 0.5 with scale 4, rotate is -67.5 and scaleRate is 3.
            rotate = -135 * value
            scaleRate = 1 + value * scale
            invalidate()
        }
        vaOpen.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Set only after the full swing, so a touch during opening does not start closing.
                isOpen = true
                if (onOpenListener != null) {
                    onOpenListener!!.onOpen()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        vaClose = ValueAnimator.ofFloat(1f, 0f)
        vaClose.duration = 600
        vaClose.interpolator = LinearInterpolator()
        vaClose.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            rotate = -135 * value
            scaleRate = 1 + value * scale
            invalidate()
        }
        vaClose.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // With both bitmaps dropped, onDraw draws nothing until the next open.
                bitmap = null
                bgBitmap = null
                isOpen = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x000000)
        bitmap?.apply {
            bgBitmap?.apply {
                val matrix = getMatrix(0f)
                // Centers the bitmap vertically on the camera origin so the rotation hinges on its
                // left edge, then moves that edge to (px, py).
                matrix.preTranslate(0f, -height / 2f)
                matrix.postTranslate(px.toFloat(), py + height / 2f)
                // The pivot puts the start corner on the view origin at full scaleRate 1 + scale:
                // with px 100 and scale 4, the pivot x is 125, and 100 maps to 125 + 5 × (100 -
                // 125) = 0.
                matrix.postScale(scaleRate, scaleRate, px / scale + px, py / scale + py)
                canvas.drawBitmap(this, matrix, paint)
            }

            // The front cover uses the same placement with the animated rotation, and is drawn
            // second so it lies on top.
            val matrix = getMatrix(rotate)
            matrix.preTranslate(0f, -height / 2f)
            matrix.postTranslate(px.toFloat(), py + height / 2f)
            matrix.postScale(scaleRate, scaleRate, px / scale + px, py / scale + py)
            canvas.drawBitmap(this, matrix, paint)
        }
    }

    private fun getMatrix(rotate: Float): Matrix {
        val matrix = Matrix()
        val camera = Camera()
        camera.save()
        camera.rotateY(rotate)
        camera.getMatrix(matrix)
        camera.restore()
        return matrix
    }

    private fun getScale(): Float {
        // Picks the side that must fill the view: with a 1000×2000 view and a 200×300 bitmap, 2.0
        // ≥ 1.5, so scale is 2000/300 - 1 ≈ 5.67 and the height fills exactly.
        return if (mHeight * 1.0f / mWidth >= bitmap!!.height * 1.0f / bitmap!!.width) {
            mHeight * 1.0f / bitmap!!.height - 1
        } else {
            mWidth * 1.0f / bitmap!!.width - 1
        }
    }

    fun open(bitmap: Bitmap?, px: Int, py: Int) {
        // Ignored while an opening is running; state is set before start so the first frame
        // already sees the new scale.
        if (!vaOpen.isRunning) {
            this.bitmap = bitmap
            this.px = px
            this.py = py
            initView()
            vaOpen.start()
        }
    }

    fun close() {
        if (!vaClose.isRunning) {
            vaClose.start()
        }
    }

    /**
     * 创建原始大小bitmap
     */
    private fun initView() {
        bgBitmap = Bitmap.createBitmap(bitmap!!.width, bitmap!!.height, Bitmap.Config.RGB_565)
        bgBitmap?.apply {
            Canvas(this).drawColor(-16777216)
        }
        scale = getScale()
        scaleRate = 1f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A press anywhere on an opened view closes it and consumes the event.
        return if (event.action == MotionEvent.ACTION_DOWN && isOpen) {
            close()
            true
        } else {
            super.onTouchEvent(event)
        }
    }


    fun setOnOpenListener(onOpenListener: OnOpenListener?) {
        this.onOpenListener = onOpenListener
    }

    interface OnOpenListener {
        fun onOpen()
    }
}
