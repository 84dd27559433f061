/*
 * Draws a rounded horizontal progress bar, with the value shown as a percent label at the end of
 * the filled part. setPosition stores a value out of max and redraws. onMeasure fixes the bar
 * thickness, and onDraw paints the full track and then the fill and label on top of it.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.melvitix.tools.utils.SizeUtils
import com.valnobex.comic.R

class PercentView : View {
    private lateinit var paint: Paint
    private var mWidth = 0
    private var mHeight = 0
    private var barHeight = 0
    private var textSize = 0
    private var textColor = 0
    private var bgColor = 0
    private var barColor = 0
    private var position = 0
    private var max = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Bar thickness, which is also the minimum height; it is forced when the height is
        // wrap_content or smaller.
        barHeight = SizeUtils.getPx(17f).toInt()
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT || mHeight < barHeight) {
            setMeasuredDimension(mWidth, barHeight.also { mHeight = it })
        }
    }

    private fun init(context: Context) {
        paint = Paint()
        paint.isAntiAlias = true
        bgColor = ContextCompat.getColor(context, R.color.EEEEEE)
        barColor = ContextCompat.getColor(context, R.color._428EFF)
        textColor = ContextCompat.getColor(context, R.color._428EFF)
        textSize = SizeUtils.getPx(10f).toInt()
        // Position is read as a share of max, so it is also the percent shown.
        max = 100
        position = 0
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(0x000000)
        // Each bar is a thick line with a circle of the same radius at each end, which gives
        // rounded caps.
        paint.strokeWidth = barHeight.toFloat()
        paint.color = bgColor
        val right = mWidth - barHeight / 2f
        canvas.drawCircle(barHeight / 2f, mHeight / 2f, barHeight / 2f, paint)
        canvas.drawCircle(right, mHeight / 2f, barHeight / 2f, paint)
        canvas.drawLine(barHeight / 2f, mHeight / 2f, right, mHeight / 2f, paint)
        if (position > 0) {
            paint.color = barColor
            // The fill ends at a circle center: with width 400, max 100, position 50 and barHeight
            // 34, barRight is 200 - 17 = 183.
            val barRight = mWidth * 1f / max * position - barHeight / 2f
            canvas.drawCircle(barHeight / 2f, mHeight / 2f, barHeight / 2f, paint)
            canvas.drawCircle(barRight, mHeight / 2f, barHeight / 2f, paint)
            canvas.drawLine(barHeight / 2f, mHeight / 2f, barRight, mHeight / 2f, paint)
            paint.textSize = textSize.toFloat()
            val percent = "$position%"
            val textX = paint.measureText(percent)
            // The label is drawn only when it fits inside the fill, right-aligned to barRight.
            if (barRight > barHeight / 2f + textX) {
                paint.color = textColor
                val fontMetrics = paint.fontMetrics
                // Offset from the midline to the baseline that centers the text's full height
                // vertically.
                val baseLineY = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom
                canvas.drawText(percent, barRight - textX, mHeight / 2f + baseLineY, paint)
            }
        }
    }

    fun setPosition(position: Int) {
        this.position = position
        invalidate()
    }

    fun setBarColor(barColor: Int) {
        // Takes effect on the next draw.
        this.barColor = barColor
    }
}
