/*
 * Shortens long text to a line limit and, when it overflows, ends the last kept line with an
 * ellipsis plus either a colored suffix word or a small image, and a tap switches between the
 * shortened and the full text. setContent stores the raw string and displays it in full. The
 * pre-draw listener registered in init then reads the laid-out lines and swaps in the shortened
 * spannable. onClick toggles between that spannable and the stored string, and it ignores taps
 * until a shortened version has been built.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bytedance.applog.tracker.Tracker
import com.valnobex.comic.R

class StretchTextView : AppCompatTextView, View.OnClickListener {
  private var paint: Paint? = null
  private var spannableText: SpannableString? = null

  /**
   * Raw content from setContent; the shortened string is cut from it by the layout's character
   * offsets, so it must match the text that was laid out.
   */
  private var text: String? = null

  private var isStretch = false // false:显示折叠样式   true:显示展开样式
  /**
   * Set once a shortened spannable exists; until then onClick does nothing.
   */
  private var isPreDraw = false
  private var max = 0

  private var suffix: String? = null
  @ColorRes private var suffixColor: Int = 0
  @DrawableRes private var suffixImage: Int = 0

  fun setMax(max: Int) {
    this.max = max
  }

  fun setSuffix(suffix: String?) {
    this.suffix = suffix
  }

  fun setSuffixColor(suffixColor: Int) {
    this.suffixColor = suffixColor
  }

  fun setSuffixImage(@DrawableRes suffixImage: Int) {
    this.suffixImage = suffixImage
  }

  constructor(context: Context?) : super(context!!) {
    init()
  }

  constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
    init()
  }

  fun setContent(content: String) {
    // An unchanged value skips setText, so it does not redisplay the full text.
    if ((text == null) || (text != content)) {
      text = content
      setText(text)
    }
  }

  private fun init() {
    max = 3
    suffix = "全文"
    suffixColor = R.color.skyblue
    paint = Paint()
    // Only the text size is copied, so measureText widths approximate the drawn text.
    paint!!.textSize = textSize
    // setPreDraw runs before every draw and returns true, so drawing always proceeds.
    viewTreeObserver.addOnPreDrawListener { setPreDraw() }
    setOnClickListener(this)
  }

  private fun setPreDraw(): Boolean {
    if (!isStretch && lineCount > max) {
      val lineStart = layout.getLineStart(max - 1)
      val lineEnd = layout.getLineEnd(max - 1)
      val mWidth = width - paddingStart - paddingEnd
      var text = text!!.substring(lineStart, lineEnd)
      text = text.replace("\n", "")
      if (suffixImage == 0) {
        val mStrEnd = "..." + suffix
        // One extra space is reserved beyond the ending before the line is trimmed.
        val textWidth = mWidth - paint!!.measureText("$mStrEnd ")
        text = cut(text, textWidth)
        // Result is everything before the last kept line, then the trimmed line, then the ending.
        text = this.text!!.substring(0, lineStart) + text + mStrEnd
        this.spannableText = SpannableString(text)
        // lastIndexOf finds the suffix at the end even if the same word occurs earlier in the
        // content.
        val index = text.lastIndexOf(suffix!!)
        spannableText!!.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, suffixColor)),
                index,
                index + suffix!!.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
      } else {
        // The last character of this ending is replaced by the image span below.
        val mStrEnd = "...　"
        val textWidth = mWidth - paint!!.measureText("$mStrEnd ")
        text = cut(text, textWidth)
        text = this.text!!.substring(0, lineStart) + text + mStrEnd
        this.spannableText = SpannableString(text)
        val suffixDrawable: Drawable = resources.getDrawable(suffixImage)
        // The longer side is scaled to the text size, keeping the aspect ratio. Example: a 60×30
        // drawable with textSize 30 gives widthScale 2 and bounds 30×15.
        if (suffixDrawable.minimumWidth > suffixDrawable.minimumHeight) {
          val widthScale = suffixDrawable.minimumWidth.toFloat() / this.textSize
          suffixDrawable.setBounds(0, 0, this.textSize.toInt(), (suffixDrawable.minimumHeight / widthScale).toInt())
        } else {
          val heightScale = suffixDrawable.minimumHeight.toFloat() / this.textSize
          suffixDrawable.setBounds(0, 0, (suffixDrawable.minimumWidth / heightScale).toInt(), this.textSize.toInt())
        }
        val span = ImageSpan(suffixDrawable)
        spannableText!!.setSpan(
                span,
                text.length - 1,
                text.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
      }
      setText(spannableText)
      isPreDraw = true
    }
    return true
  }

  // Drops trailing characters until the text fits into the given width
  private fun cut(text: String, textWidth: Float): String {
    // Each call drops one character and re-measures, so the recursion depth equals the number of
    // characters removed.
    var t = text
    if (paint!!.measureText(t) > textWidth) {
      t = t.substring(0, t.length - 1)
      t = cut(t, textWidth)
    }
    return t
  }

  override fun onClick(v: View) {
    Tracker.onClick(v)
    // Toggles between the stored spannable (collapsed) and the raw text (expanded).
    if (isPreDraw) {
      if (isStretch) {
        isStretch = false
        setText(spannableText)
      } else {
        isStretch = true
        setText(text)
      }
    }
  }
}
