/*
 * Draws a pill-shaped toggle whose circular thumb slides between the two ends while the background
 * crossfades from the off color to the on color. onMeasure derives the geometry from the measured
 * size. One ValueAnimator drives the thumb x (cX) and the crossfade fraction (mAlpha), and onDraw
 * paints from those two values. Assigning isChecked snaps straight to the new state, while a click
 * or animateChecked changes the state and then animates. isStart blocks further changes during an
 * animation, and onCheckedChanged fires when the animation ends.
 */
package com.valnobex.comic.mvvm.view.widget

import android.animation.Animator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.melvitix.tools.listener.AnimatorListener
import com.melvitix.tools.utils.SizeUtils
import com.melvitix.tools.utils.VibratorUtils
import com.valnobex.comic.R

class SwitchView : View {

  private val paint: Paint = Paint()
  private var vibrator: Vibrator? = null
  private var viewWidth: Int = 0
  private var viewHeight: Int = 0
  /**
   * cX and cY are the thumb center; sX and eX are the cX values for off and on.
   */
  private var cX: Float = 0f
  private var cY: Float = 0f
  private var eX: Float = 0f
  private var sX: Float = 0f
  /**
   * Crossfade fraction: 0 shows only the off background, 1 only the on background.
   */
  private var mAlpha: Float = 0f
  private var indicatorMargin = 8f
  private var indicatorRadius: Float = 0f

  private var bgColorOff = Color.parseColor("#ECECEC")
  private var bgColorOn = Color.parseColor("#23C32B")

  private var thumbColor = Color.WHITE

  private var textOff: String? = null
  private var textOn: String? = null
  private var textColorOff: Int = Color.parseColor("#979797")
  private var textColorOn: Int = Color.parseColor("#ffffff")
  private var textSize = 32f
  private var textDistance: Float = 0f

  private var isStart = false
  private var va: ValueAnimator? = null

  var isChecked: Boolean = false
    set(newValue) {
      // Ignores repeated values and any change while an animation runs; otherwise it jumps the
      // thumb and background to the end state.
      if (field != newValue) run {
        if (!isStart) run {
          field = newValue
          cX = if (newValue) eX else sX
          mAlpha = if (newValue) 1f else 0f
          invalidate()
        }
      }
    }

  var onCheckedChanged: ((Boolean) -> Unit)? = null

  constructor(context: Context) : super(context) {
    init(null)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(attrs)
  }

  fun animateChecked(isChecked: Boolean) {
    if (!isStart) run {
      // The setter first snaps the state; startAnim then animates from the opposite end, and its
      // first frame overrides the snapped position.
      this.isChecked = isChecked
      startAnim()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    viewWidth = MeasureSpec.getSize(widthMeasureSpec)
    viewHeight = MeasureSpec.getSize(heightMeasureSpec)

    // Example: a 100×40 view gives cY 20, sX 20, eX 80, and a thumb radius of 20 minus the margin.
    cY = viewHeight / 2f
    sX = cY
    eX = viewWidth - sX
    indicatorRadius = sX - indicatorMargin

    // Re-derives the thumb position after each measure so it stays at the correct end.
    cX = if (isChecked) eX else sX
    mAlpha = if (isChecked) 1f else 0f
  }

  private fun init(attrs: AttributeSet?) {
    val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchView)
    // Attributes are read by position in the styleable array, so these indices depend on the
    // attribute order declared there.
    bgColorOff = array.getColor(0, bgColorOff)
    bgColorOn = array.getColor(1, bgColorOn)
    textColorOff = array.getColor(2, textColorOff)
    textColorOn = array.getColor(3, textColorOn)
    thumbColor = array.getColor(7, thumbColor)
    textOff = array.getString(4)
    textOn = array.getString(5)
    array.recycle()

    indicatorMargin = SizeUtils.getPx(2f)
    textSize = SizeUtils.getPx(12f)

    paint.isAntiAlias = true
    paint.textSize = textSize
    // Offset from the vertical center to the text baseline, so text drawn at cY + textDistance is
    // vertically centered.
    textDistance = (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom

    va = ValueAnimator()
    va?.duration = 200L
    va?.interpolator = DecelerateInterpolator()
    va?.addUpdateListener { onAnimationUpdate(it) }
    va?.addListener(object : AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        isStart = true
        VibratorUtils.vibrate(8)
      }

      override fun onAnimationEnd(animation: Animator) {
        isStart = false
        // Receives the already-updated state and fires only after an animation; a plain isChecked
        // assignment never calls it.
        onCheckedChanged?.invoke(isChecked)
      }
    })
    vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    setOnClickListener { handleClick(it) }
  }

  private fun handleClick(v: View?) {
    Tracker.onClick(v)
    if (!isStart) run {
      // The state is flipped before startAnim, which reads the new value to pick the direction.
      isChecked = !isChecked
      startAnim()
    }
  }

  private fun startAnim() {
    // Stops any running animation before the same animator is reused with new values.
    va?.cancel()
    // For checked true the thumb runs sX to eX and progress runs 0 to 1; for false both run in
    // reverse.
    val values = PropertyValuesHolder.ofFloat(
        "values",
        (if (isChecked) sX else eX),
        (if (isChecked) eX else sX)
    )
    val progress = PropertyValuesHolder.ofFloat(
        "progress",
        (if (isChecked) 0f else 1f), (if (isChecked) 1f else 0f)
    )
    va?.setValues(values, progress)
    va?.start()
  }

  private fun onAnimationUpdate(animator: ValueAnimator) {
    cX = animator.getAnimatedValue("values") as Float
    mAlpha = animator.getAnimatedValue("progress") as Float
    invalidate()
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    // The paint is shared, so the thumb's shadow from the last draw must be cleared before the
    // background and text are drawn.
    paint.setShadowLayer(0f, 0f, 0f, 0)

    paint.color = bgColorOff
    // The two full-size pills are drawn with complementary alphas. Example: mAlpha 0.25 gives the
    // off layer 191 and the on layer 63.
    paint.alpha = ((1f - mAlpha) * 255f).toInt()
    canvas?.drawRoundRect(
        0f, 0f, viewWidth
        .toFloat(), viewHeight.toFloat(), viewHeight / 2f, viewHeight / 2f, paint
    )

    paint.color = bgColorOn
    paint.alpha = (mAlpha * 255f).toInt()
    canvas?.drawRoundRect(
        0f, 0f, viewWidth
        .toFloat(), viewHeight.toFloat(), viewHeight / 2f, viewHeight / 2f, paint
    )

    paint.alpha = 255

    textOff?.let {
      paint.color = textColorOff
      // Off text sits at the on end and on text at the off end, on the side the thumb does not
      // cover; each is shifted left by half the text size.
      canvas?.drawText(it, eX - textSize / 2, cY + textDistance, paint)
    }

    textOn?.let {
      paint.color = textColorOn
      canvas?.drawText(it, sX - textSize / 2, cY + textDistance, paint)
    }

    // Only the thumb gets a shadow, blurred by the margin and offset down by half of it.
    paint.setShadowLayer(
        indicatorMargin.toFloat(), 0f, indicatorMargin / 2f,
        ContextCompat.getColor(context, R.color.transparent_black_10)
    )
    paint.color = thumbColor
    canvas?.drawCircle(cX, cY, indicatorRadius, paint)
  }
}
