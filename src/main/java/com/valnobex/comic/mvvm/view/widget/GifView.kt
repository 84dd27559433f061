/*
 * Plays a Movie by drawing the frame for the current time on each draw pass and invalidating until
 * one loop's wall-clock duration has passed. At loop end it shows the frame at 1 ms. If isCycle is
 * set, it posts a reset of both clocks after interval ms, and otherwise it stays stopped. Each
 * frame is rendered into a new bitmap, scaled to the measured size and drawn onto the canvas saved
 * in draw.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

class GifView : View {

    /**
     * 是否循环播放
     */
    var isCycle: Boolean = true

    private lateinit var movie: Movie

    private var lw = 0

    private var lh = 0

    private var canvas: Canvas? = null

    var interval: Long = 0

    private var startTime: Long = 0
    private var firstFrame = 0L
    private var isStop = false

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lw = MeasureSpec.getSize(widthMeasureSpec)
        lh = MeasureSpec.getSize(heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun init() {
        startTime = SystemClock.uptimeMillis()
        firstFrame = System.currentTimeMillis()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        this.canvas = canvas
        if (!::movie.isInitialized) {
            return
        }
        if (isStop) {
            drawBitmap(1)
        } else {
            val now = SystemClock.uptimeMillis()
            val duration = movie.duration()
            // Frame time wraps at the movie duration. For example, 2500 ms since start with a 1000
            // ms movie gives 500.
            val relTime = ((now - startTime) % duration).toInt()

            drawBitmap(relTime)
            val nowTime = System.currentTimeMillis()
            // The loop-end branch skips invalidate, so drawing pauses until restart's posted reset
            // calls invalidate again.
            if (nowTime - firstFrame >= duration) {
                drawBitmap(1)
                restart(interval)
            } else {
                invalidate()
            }
        }
    }

    private fun drawBitmap(relTime: Int) {
        movie.setTime(relTime)
        var bitmap = Bitmap.createBitmap(
            movie.width(),
            movie.height(),
            Bitmap.Config.ARGB_8888
        )
        val canvas1 = Canvas(bitmap)
        movie.draw(canvas1, 0f, 0f)
        if (lw > 0 && lh > 0) {
            val bw = bitmap.width
            val bh = bitmap.height

            //保持宽高比缩放
            var dw = lw
            var dh = lh
            // Keeps the aspect ratio within lw by lh. A 200x200 frame in a 400x300 box has the
            // larger box ratio, so the width becomes 300 and the result is 300x300.
            if (dw * 1.0f / dh > bw * 1.0f / bh) {
                dw = (bw * (dh * 1.0f / bh)).toInt()
            } else {
                dh = (bh * (dw * 1.0f / bw)).toInt()
            }
            bitmap = Bitmap.createScaledBitmap(bitmap, dw, dh, true)
        }
        canvas?.drawBitmap(bitmap, 0f, 0f, null)
    }

    fun start() {
        if (isStop) {
            // Only a stopped view is reset. With isCycle false, restart just sets isStop, which
            // the next line clears.
            restart(0)
        }
        isStop = false
    }

    /**
     * 延迟 time 毫秒后从头播放
     */
    private fun restart(time: Long) {
        if (!isCycle) {
            isStop = true
            return
        }
        handler.postDelayed({
            this@GifView.firstFrame = System.currentTimeMillis()
            this@GifView.startTime = SystemClock.uptimeMillis()
            this.invalidate()
        }, time)
    }

    fun stop() {
        this.isStop = true
    }
}
