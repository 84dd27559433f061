/*
 * Draws a row of equal-sized banner page dots, placed at the left, right or centre according to
 * gravity. gravity comes from a layout attribute, and the other settings come from chainable
 * setters. onPrepared and onScrolled store the page count, current index, direction index and
 * offset, then redraw. onDraw fills every dot with the base colour and cross-fades the selected
 * colour between the current dot and the direction dot as offset changes.
 */
package com.valnobex.comic.mvvm.view.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import com.melvitix.tools.widget.banner.BannerIndicatorView
import com.valnobex.comic.R

/**
 * 轮播控件小圆点指示器
 */
class IndicatorDotView : BannerIndicatorView {

    /**
     * 尺寸
     */
    private var size = 20
    /**
     * 圆点之间的间距
     */
    private var padding = 20
    /**
     * 未选中颜色
     */
    private var color = Color.parseColor("#332F3030")
    /**
     * 选中颜色
     */
    private var selectColor = Color.parseColor("#FF5175")
    /**
     * One Paint is shared by all dots, and onDraw resets its colour and alpha for each circle.
     */
    private var paint = Paint()
    /**
     * 数量
     */
    private var count = 0
    /**
     * 当前位置
     */
    private var current = 0
    /**
     * 方向
     */
    private var direction = 0
    /**
     * 偏移量
     */
    private var offset = 0f
    private var mWidth = 0
    private var mHeight = 0

    /**
     * 0 starts the row at padding, 2 uses the right-side formula in onDraw, and any other value
     * centres it.
     */
    private var gravity = 0

    constructor(context: Context) : super(context) {
        paint.isAntiAlias = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        paint.isAntiAlias = true
        val idx = context.obtainStyledAttributes(attrs, R.styleable.IndicatorDotView)
        // Index 0 is the first attribute of the IndicatorDotView styleable, and the existing
        // default stays when the layout omits it. recycle must come after the read.
        gravity = idx.getInt(0, gravity)
        idx.recycle()
    }

    /**
     * Each setter returns this so calls can chain. None of them calls invalidate, so changes
     * appear at the next redraw.
     */
    fun setGravity(gravity: Int): IndicatorDotView {
        this.gravity = gravity
        return this
    }

    fun setColor(color: Int): IndicatorDotView {
        this.color = color
        return this
    }

    fun setSelectColor(color: Int): IndicatorDotView {
        selectColor = color
        return this
    }

    fun setCount(count: Int): IndicatorDotView {
        this.count = count
        return this
    }

    fun setCurrent(current: Int): IndicatorDotView {
        this.current = current
        return this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = size * 2
        setMeasuredDimension(mWidth, mHeight)
    }

    override fun onPrepared(count: Int) {
        this.count = count
        current = 0
        direction = 1
        // Offset 1 gives dot 0 a fully opaque tint and dot 1 a tint with alpha 0.
        offset = 1f
        invalidate()
    }

    override fun onScrolled(current: Int, direction: Int, offset: Float) {
        this.current = current
        this.direction = direction
        this.offset = offset
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val halfSize = size / 2
        // With size 20, padding 20 and count 3, margin = 30 + 40 = 70.
        val margin = count * halfSize + padding * (count - 1)
        val start = when(gravity){
            0 -> padding
            // With width 300, start = 300 − 70 − 40 = 190, so the centres are 190, 230 and 270.
            // Centring gives 150 − 35 = 115 instead.
            2 -> mWidth - margin - padding * (count - 1)
            else -> mWidth / 2 - margin / 2
        }
        for (i in 0 until count) {
            var r = size / 2f
            paint.setShadowLayer(0.5f, 0.5f, 0.5f, Color.GRAY)
            // Setting color also restores that colour's own alpha, clearing the fade left by the
            // previous dot.
            paint.color = color
            canvas.drawCircle((i * (size + padding) + start).toFloat(), mHeight / 2f, r, paint)
            if (i == current) {
                paint.color = selectColor
                // Offset 0.6 gives alpha 153 here and 102 for the direction dot.
                paint.alpha = (offset * 255).toInt()
                canvas.drawCircle((i * (size + padding) + start).toFloat(), mHeight / 2f, r, paint)
            } else if (i == direction) {
                paint.color = selectColor
                paint.alpha = ((1f - offset) * 255).toInt()
                canvas.drawCircle((i * (size + padding) + start).toFloat(), mHeight / 2f, r, paint)
            }
        }
    }
}
