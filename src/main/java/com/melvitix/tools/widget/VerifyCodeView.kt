/*
 * A code input drawn as a row of boxes, one digit per box. It takes digits from the soft keyboard
 * itself (it is its own text editor), up to android:maxLength of them (4 when unset). text holds
 * what was typed so far; the text-change listener gets it after every change.
 */
package com.melvitix.tools.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import kotlin.math.min

class VerifyCodeView : View {

    // 位数
    private var count = 4
    // 已输入内容
    var text: String = ""
        private set

    private var onTextChange: ((String) -> Unit)? = null

    private val density = resources.displayMetrics.density
    private val gap = 12 * density
    private val maxCell = 48 * density
    private val rect = RectF()
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#333333")
        textAlign = Paint.Align.CENTER
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxLength))
        // maxLength sets the box count, raised to at least 1 so cellSize never divides by zero;
        // only this constructor reads it, so a view built in code has 4 boxes.
        count = a.getInt(0, count).coerceAtLeast(1)
        a.recycle()
    }

    init {
        // Focusable in touch mode, so a tap can take focus and keyboard input reaches this view.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun setOnTextChangeListener(listener: (String) -> Unit) {
        onTextChange = listener
    }

    private fun append(chars: CharSequence) {
        // Non-digits are dropped and the result is cut to count. Example with count 4 and text
        // "12": committing "3a45" gives "345", then "12345", kept as "1234". Once the boxes are
        // full, input is ignored without notifying.
        val digits = chars.filter { it.isDigit() }
        if (digits.isEmpty() || text.length >= count) return
        text = (text + digits).take(count)
        changed()
    }

    private fun deleteLast() {
        // Empty text returns early, so surplus deletes change nothing and do not notify.
        if (text.isEmpty()) return
        text = text.dropLast(1)
        changed()
    }

    private fun changed() {
        invalidate()
        onTextChange?.invoke(text)
    }

    /**
     * Tells the input method this view takes text, so showSoftInput can open a keyboard for it.
     */
    override fun onCheckIsTextEditor(): Boolean = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE or EditorInfo.IME_FLAG_NO_EXTRACT_UI
        // Both overrides edit text directly, so whatever the keyboard commits or deletes goes
        // through append and deleteLast.
        return object : BaseInputConnection(this, false) {
            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                append(text)
                return true
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                // One digit is removed for each character asked for before the cursor; afterLength
                // is ignored.
                repeat(beforeLength) { deleteLast() }
                return true
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            deleteLast()
            return true
        }
        // Digit keys append the digit given by the key code's offset from KEYCODE_0; for example,
        // KEYCODE_7 gives "7".
        if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9) {
            append((keyCode - KeyEvent.KEYCODE_0).toString())
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Focus and the keyboard are requested on release; returning true for every action keeps
        // the gesture here so that ACTION_UP arrives.
        if (event.action == MotionEvent.ACTION_UP) {
            requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, 0)
            performClick()
        }
        return true
    }

    private fun cellSize(width: Int): Float {
        // The width left after padding and gaps is shared by the boxes, capped at maxCell and
        // never negative. Example: width 1080, no padding, density 3, count 4: gaps 108, available
        // 972, 243 each, capped to 144.
        val available = width - paddingLeft - paddingRight - gap * (count - 1)
        return min(available / count, maxCell).coerceAtLeast(0f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero size hint gives the natural width of count 48 dp boxes plus gaps; height is one
        // box plus vertical padding.
        val width = MeasureSpec.getSize(widthMeasureSpec).takeIf { it > 0 }
            ?: (maxCell * count + gap * (count - 1)).toInt() + paddingLeft + paddingRight
        val height = (cellSize(width) + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellSize(width)
        if (cell <= 0f) return
        // 方格整体居中
        val total = cell * count + gap * (count - 1)
        val startX = paddingLeft + (width - paddingLeft - paddingRight - total) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - cell) / 2f
        textPaint.textSize = cell / 2f
        // ascent is negative, so subtracting half of descent plus ascent lowers the baseline
        // enough to centre the digits in the box.
        val baseline = top + cell / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        for (i in 0 until count) {
            val left = startX + i * (cell + gap)
            rect.set(left, top, left + cell, top + cell)
            // 当前输入位高亮
            boxPaint.color = if (i == text.length && isFocused) Color.parseColor("#428EFF") else Color.parseColor("#DDDDDD")
            canvas.drawRoundRect(rect, 4 * density, 4 * density, boxPaint)
            if (i < text.length) {
                canvas.drawText(text[i].toString(), rect.centerX(), baseline, textPaint)
            }
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Redraws so the highlight on the next box follows focus.
        invalidate()
    }
}
