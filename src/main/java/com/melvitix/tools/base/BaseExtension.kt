/*
 * UI and JSON helpers: styling the first occurrence of a substring in a SpannableString, showing
 * it with working clicks, turning off RecyclerView change animations, linking tabs to pages and
 * converting through one shared Gson. Each @JvmName function repeats an extension with the
 * receiver as its first argument, for Java callers. append returns the same SpannableString, so
 * several targets can be styled before load puts it on a TextView.
 */
package com.melvitix.tools.base

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson

/**
 * 公用扩展方法
 */
object BaseExtension {

    /**
     * Public because the inline asEntity reads it from the caller's compiled code.
     */
    val gson = Gson()

    /**
     * 文字中的 target 设置样式：size 字号(sp，0 不变)，bold 加粗，color 颜色(0 不变)，onClick 点击
     */
    fun String.toSpannableString(
        target: String,
        size: Int = 0,
        bold: Boolean = false,
        color: Int = 0,
        onClick: (() -> Unit)? = null
    ): SpannableString = SpannableString(this).append(target, size, bold, color, onClick)

    @JvmName("toSpannableStringOf")
    fun toSpannableString(
        text: String,
        target: String,
        size: Int = 0,
        bold: Boolean = false,
        color: Int = 0,
        onClick: (() -> Unit)? = null
    ): SpannableString = text.toSpannableString(target, size, bold, color, onClick)

    /**
     * 给同一段文字中的另一个 target 设置样式
     */
    fun SpannableString.append(
        target: String,
        size: Int = 0,
        bold: Boolean = false,
        color: Int = 0,
        onClick: (() -> Unit)? = null
    ): SpannableString {
        // Only the first match gets spans, and a missing target returns the string unchanged.
        // Example: in "Pay 10 or 10", target "10" spans 4 to 6 and the second "10" stays plain.
        val start = toString().indexOf(target)
        if (start < 0) return this
        val end = start + target.length
        // The true flag reads size as sp, so it follows the font scale; EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge unstyled.
        if (size > 0) setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (color != 0) setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (onClick != null) setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    @JvmName("appendTo")
    fun append(
        span: SpannableString,
        target: String,
        size: Int = 0,
        bold: Boolean = false,
        color: Int = 0,
        onClick: (() -> Unit)? = null
    ): SpannableString = span.append(target, size, bold, color, onClick)

    /**
     * 显示到 TextView，并使其中的点击生效
     */
    fun SpannableString.load(textView: TextView) {
        textView.text = this
        // Without LinkMovementMethod, taps never reach a ClickableSpan; the transparent highlight
        // hides the background of a pressed link.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    @JvmName("loadTo")
    fun load(span: SpannableString, textView: TextView) = span.load(textView)

    /**
     * 关闭列表项刷新时的闪烁动画
     */
    fun RecyclerView.cancelOnceAnimation() {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * TabLayout 与 ViewPager2 联动，config 设置每个标签
     */
    fun TabLayout.setupWithViewPager(viewPager: ViewPager2, config: (TabLayout.Tab, Int) -> Unit) {
        TabLayoutMediator(this, viewPager, config).attach()
    }

    fun Any?.asJson(): String? = gson.toJson(this)

    /**
     * JSON 转为 T；为空或无法解析时为 null
     */
    inline fun <reified T> String?.asEntity(): T? = try {
        // The anonymous TypeToken keeps T's generic arguments, so a List of entities parses into
        // entities rather than maps; any parse error gives null.
        if (isNullOrEmpty()) null else gson.fromJson<T>(this, object : com.google.gson.reflect.TypeToken<T>() {}.type)
    } catch (e: Exception) {
        null
    }

    fun Any?.toLogD(tag: String = "BaseExtension") {
        Log.d(tag, toString())
    }
}
