/*
 * Cycles generated one-line messages through a TextSwitcher, sliding each new line up and fading
 * it in while the old one slides up and fades out. A Timer task posts message 1 to a Handler at a
 * fixed period. The handler advances index and sets a freshly built string, so the view changes on
 * the handler's thread rather than the timer thread. startScroll() creates the Timer that
 * startScroll(time) needs. cancel tears both down, and pause also advances the index.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.valnobex.comic.R
import java.util.Timer
import java.util.TimerTask

class TextSwitchView : TextSwitcher, ViewSwitcher.ViewFactory {
  lateinit var textView: TextView
  /**
   * Starts at -1 so the first next() returns 0.
   */
  private var index = -1

  private var TextColor: Int = 0
  private var TextDimension: Float = 0f

  private lateinit var mContext: Context

  private var data: MutableList<String>? = null

  private var timer: Timer? = null
  private var timerTask: TimerTask? = null

  constructor(context: Context) : super(context) {
    mContext = context
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    mContext = context
    init()
    initAttribute(context, attrs)
  }

  private fun next(): Int {
    // Wraps past the end. Example: with three items, index 2 gives 3, which becomes 0. Without
    // data it just counts up.
    var i = index + 1
    data?.let {
      if (i > it.size - 1) {
        i -= it.size
      }
    }
    return i
  }

  private fun initAttribute(context: Context?, attributeSet: AttributeSet?) {
    val attrs = context!!.obtainStyledAttributes(attributeSet, R.styleable.TextSwitchView)
    TextColor = attrs.getColor(
        0, ContextCompat.getColor(context, R.color.text_3)
    )
    // getDimension returns pixels, matching COMPLEX_UNIT_PX in updateTextView; 12f is the
    // fallback.
    TextDimension = attrs.getDimension(1, 12f)
    attrs.recycle()
    // setFactory in init has already created the children, so the attribute color and size replace
    // makeView's defaults.
    updateTextView()
  }

  private fun init() {
    setForegroundGravity(Gravity.CENTER)
    setFactory(this)
    // Incoming text moves from 100 px below into place and outgoing text moves 100 px up, each
    // fading over 2000 ms.
    val translateAnimation_In = TranslateAnimation(0f, 0f, 100f, 0f)
    val translateAnimation_out = TranslateAnimation(0f, 0f, 0f, -100f)
    val alphaAnimation_in = AlphaAnimation(0f, 1f)
    val alphaAnimation_out = AlphaAnimation(1f, 0f)
    val animation_in = AnimationSet(true)
    animation_in.addAnimation(translateAnimation_In)
    animation_in.addAnimation(alphaAnimation_in)
    animation_in.duration = 2000
    val animation_out = AnimationSet(true)
    animation_out.addAnimation(translateAnimation_out)
    animation_out.addAnimation(alphaAnimation_out)
    animation_out.duration = 2000
    setInAnimation(animation_in)
    setOutAnimation(animation_out)
  }

  fun setData(data: MutableList<String>?) {
    this.data = data
  }

  fun startScroll() {
    if (timer == null) {
      timer = Timer()
    }
    // Default period is 5000 ms, and the first tick runs immediately because the delay is 0.
    startScroll(5000)
  }

  fun startScroll(time: Long) {
    // A task is scheduled only when none exists, so repeated calls neither stack tasks nor change
    // an existing period.
    if (timerTask == null) {
      timerTask = object : TimerTask() {
        override fun run() {
          mHandler.sendEmptyMessage(1)
        }
      }
      timer!!.schedule(timerTask, 0, time)
    }
  }

  /**
   * A Handler built without a looper uses the constructing thread's looper, so setText runs on the
   * thread that created the view.
   */
  private val mHandler: Handler = object : Handler() {
    override fun handleMessage(msg: Message) {
      when (msg.what) {
        1 -> {
          index = next()
          setText(splice())
        }
      }
    }
  }

  /**
   * A cancelled Timer cannot be reused, so both references are cleared and the next startScroll()
   * builds new ones.
   */
  fun cancel() {
    if (timer != null) {
      timer!!.purge()
      timer!!.cancel()
      timerTask!!.cancel()
      timerTask = null
    }
    timer = null
  }

  fun pause() {
    cancel()
    index = next()
  }

  override fun makeView(): View {
    textView = TextView(mContext)
    // These defaults apply only until initAttribute restyles the children.
    textView.setTextColor(ContextCompat.getColor(mContext, R.color.FF6A5C))
    textView.gravity = Gravity.CENTER
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
    )
    layoutParams.gravity = Gravity.CENTER
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
    textView.layoutParams = layoutParams
    return textView
  }

  private fun updateTextView() {
    for (i in 0 until childCount) {
      val child = getChildAt(i) as TextView
      child.setTextColor(TextColor)
      child.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextDimension)
    }
  }

  private fun splice(): String {
    val head = mutableListOf("189", "157", "166", "187", "186", "175")
    val type = mutableListOf("永久会员", "永久会员", "永久会员", "一年会员", "一年会员", "半年会员")
    // Built only from random picks of the two fixed lists plus four digits from createRadom.
    return "用户" + head.random() + "****" + createRadom() + "开通了" + type.random()
  }

  // Four distinct random digits
  private fun createRadom(): String {
    val sb = StringBuilder()
    // Repeats until four digits are collected, redrawing any digit already present; it always ends
    // because ten digits are available.
    while (sb.toString().length < 4) {
      val num = (0..9).random()
      if (!sb.contains(num.toString())) {
        sb.append(num.toString())
      }
    }
    return sb.toString()
  }
}
