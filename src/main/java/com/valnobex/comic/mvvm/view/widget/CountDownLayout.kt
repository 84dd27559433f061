/*
 * Shows a countdown as zero-padded hour, minute and second boxes, with colors for the digit boxes,
 * digit text and colons that can be changed at any time. baseTime holds the remaining seconds and
 * is set directly or through the two-argument constructor. start renders it at once, then ticks it
 * down once a second in a coroutine tied to the activity's lifecycle until it reaches zero or the
 * activity is finishing.
 */
package com.valnobex.comic.mvvm.view.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.melvitix.tools.base.BaseActivity
import com.valnobex.comic.R
import com.valnobex.comic.databinding.WidgetCounttDownBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CountDownLayout:FrameLayout {
    private lateinit var binding: WidgetCounttDownBinding
    var baseTime: Long = 0
    /**
     * Initial values are not pushed to the views, because property initializers do not run the
     * setter. Only later assignments restyle the views.
     */
    var backColor = R.drawable.shape_ffe97a_6
        set(value) {
            field = value
            setBackColor()
        }
    var textColor = Color.parseColor("#FFFFFF")
        set(value) {
            field = value
            setTextColor()
        }
    var colonColor= Color.parseColor("#FFE97A")
        set(value) {
            field = value
            setColonColor()
        }

    constructor(context: Context):super(context){
        init(context)
    }

    /**
     * The binding must be inflated before anything touches the views; baseTime is only stored here
     * and is shown once start or initView runs.
     */
    constructor(context: Context, time: Long):super(context){
        this.init(context)
        baseTime = time
    }

    constructor(context: Context, attr: AttributeSet?):super(context, attr){
        init(context)
    }

    private fun init(context: Context) {
        binding = WidgetCounttDownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setBackColor() {
        binding.hour.setBackgroundResource(backColor)
        binding.minute.setBackgroundResource(backColor)
        binding.second.setBackgroundResource(backColor)
    }

    fun setColonColor() {
        binding.colon.setTextColor(colonColor)
        binding.colon2.setTextColor(colonColor)
    }

    fun setTextColor() {
        binding.hour.setTextColor(textColor)
        binding.minute.setTextColor(textColor)
        binding.second.setTextColor(textColor)
    }

    /**
     * The activity must be a BaseActivity or the cast throws. Each call launches a separate loop.
     */
    fun start(activity: Activity) {
        initView()
        (activity as BaseActivity<*>).lifecycleScope.launch {
            // The check runs before each wait, so a value of 0 never ticks and the loop stops
            // within a second of the activity finishing.
            while (baseTime > 0 && !activity.isFinishing) {
                delay(1000)
                baseTime--
                initView()
            }
        }
    }

    /**
     * For example, baseTime 3725 gives hour 1, minute 125/60 = 2 and second 125%60 = 5, shown as
     * 01, 02, 05. Hours are not wrapped at 24, so 100 or more hours shows three digits.
     */
    fun initView(){
        var hour = baseTime/3600
        var minute = baseTime%3600/60
        var second = baseTime%3600%60
        var hourStr = if(hour > 9) "$hour" else "0$hour"
        var minuteStr = if(minute > 9) "$minute" else "0$minute"
        var secondStr = if (second > 9) "$second" else "0$second"
        binding.hour.text = hourStr
        binding.minute.text = minuteStr
        binding.second.text = secondStr
    }
}
