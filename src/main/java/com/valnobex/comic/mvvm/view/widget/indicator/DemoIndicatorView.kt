/*
 * Draws a row of page dots for a banner, with a fixed height of twice the dot size. onPrepared and
 * onScrolled store the page count, the current index, the index kept in direction and the scroll
 * offset, then redraw. onDraw uses that state to grow and tint the current dot while the dot at
 * direction shrinks and fades, so the selection slides between them.
 */
package com.valnobex.comic.mvvm.view.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.melvitix.tools.widget.banner.BannerIndicatorView
import com.valnobex.comic.R

class DemoIndicatorView : BannerIndicatorView {
    private var color = 0
    private var selectedColor = 0
    private lateinit var paint: Paint
    private var count = 0
    private var current = 0
    private var direction = 0
    private var offset = 0f
    private var mWidth = 0
    private var mHeight = 0
    private var size = 20
    private var padding = 20

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    fun setColor(color: Int) {
        this.color = color
        paint.color = color
        invalidate()
    }

    fun setSize(size: Int) {
        this.size = size
        // Height stays twice the dot size, as in onMeasure, so a dot grown to 1.5 times its radius
        // still fits.
        mHeight = size * 2
        setMeasuredDimension(mWidth, mHeight)
        invalidate()
    }

    fun setPadding(padding: Int) {
        this.padding = padding
        invalidate()
    }

    override fun onPrepared(count: Int) {
        this.count = count
        current = 0
        // Offset 1 with direction 1 draws dot 0 fully tinted at 1.5 times its radius and dot 1
        // plain, since dot 1's tint alpha is 0.
        direction = 1
        offset = 1f
        invalidate()
    }

    override fun onScrolled(current: Int, direction: Int, offset: Float) {
        this.current = current
        this.direction = direction
        this.offset = offset
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = size * 2
        setMeasuredDimension(mWidth, mHeight)
    }

    private fun init(context: Context) {
        color = ContextCompat.getColor(context, R.color.white)
        selectedColor = Color.parseColor("#FF5175")
        paint = Paint()
        paint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With size 20, padding 20, count 3 and width 300, leftWith = 30 + 40 = 70 and left = 115,
        // so the centres fall at 115, 155 and 195.
        val leftWith = size / 2 * count + (count - 1) * padding
        var left = mWidth / 2 - leftWith / 2
        for (i in 0 until count) {
            var r = size / 2.0f
            if (i == current) {
                // && binds before ||, so full growth applies at page 0 with offset 0 or when
                // current equals direction; otherwise growth scales with offset, and offset 0.6
                // turns radius 10 into 13.
                r += if (current == 0 && offset == 0f || current == direction) r * 0.5f else offset * r * 0.5f
            } else if (i == direction) {
                // The direction dot grows by the remaining share: offset 0.6 gives 10 + 0.4 × 5 =
                // 12.
                r += (1.0f - offset) * r * 0.5f
            }
            paint.setShadowLayer(0.5f, 0.5f, 0.5f, Color.GRAY)
            // Assigning color also resets alpha, so the previous dot's fade alpha does not carry
            // over.
            paint.color = color
            canvas.drawCircle((i * (size + padding) + left).toFloat(), mHeight / 2f, r, paint)
            if (i == current) {
                paint.color = selectedColor
                // Offset 0.6 gives alpha 153 here and 102 for the direction dot below.
                paint.alpha = (offset * 255).toInt()
                canvas.drawCircle((i * (size + padding) + left).toFloat(), mHeight / 2f, r, paint)
            } else if (i == direction) {
                paint.color = selectedColor
                paint.alpha = ((1f - offset) * 255).toInt()
                canvas.drawCircle((i * (size + padding) + left).toFloat(), mHeight / 2f, r, paint)
            }
        }
    }
}
