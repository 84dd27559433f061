/*
 * Lays tags out left to right, wrapping to a new line when a row is full. Each tag's view is built
 * by TagBuilder; a tap on it goes to the OnItemClickListener with the tag. tags stays null until
 * tags are first set or added.
 */
package com.melvitix.tools.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class TagView : ViewGroup {

    /**
     * Null until setTags or addTag; clear empties the list but keeps it.
     */
    var tags: MutableList<Tag>? = null
        private set

    private var listener: OnItemClickListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    // 替换全部标签
    fun setTags(tags: List<Tag>) {
        // A copy, so later changes to the caller's list do not show here.
        this.tags = tags.toMutableList()
        update()
    }

    // 在index处插入标签，内容相同的旧标签先移除（搜索历史置顶）
    fun addTag(index: Int, tag: Tag) {
        // A tag with equal content is removed first, then the new one goes in at index, clamped to
        // the shortened list. Example: tags A, B, C with addTag(0, C) give C, A, B; addTag(9, D)
        // appends.
        val list = tags ?: mutableListOf<Tag>().also { tags = it }
        list.removeAll { it.content == tag.content }
        list.add(index.coerceIn(0, list.size), tag)
        update()
    }

    fun clear() {
        tags?.clear()
        update()
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun update() {
        // Every change rebuilds all child views; each view's click hands back its own Tag.
        removeAllViews()
        tags?.forEach { tag ->
            val view = TagBuilder(context, tag.content.orEmpty())
                .setTextColor(tag.textColor)
                .setBackgroundResource(tag.backgroundResource)
                .setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics).toInt())
                .setMaxEms(10)
                .setPadding(dp(10f), dp(4f), dp(10f), dp(4f))
                .setMargin(0, 0, dp(8f), dp(8f))
                .build()
            view.setOnClickListener { listener?.onClick(it, tag) }
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // With no width limit, every tag fits on one line.
        val maxWidth = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
            // Margins count in a tag's size when its layout params carry them.
            val childWidth = child.measuredWidth + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
            val childHeight = child.measuredHeight + (lp?.topMargin ?: 0) + (lp?.bottomMargin ?: 0)
            // A line wraps only when it already holds a tag, so an overwide tag gets its own line
            // rather than an empty one before it. Example: maxWidth 300, widths 120, 120, 100: the
            // third makes 340, so it opens line two, and height adds both line heights.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += childWidth
            lineHeight = max(lineHeight, childHeight)
            // The widest line sets the measured width, so a wrap_content TagView is no wider than
            // needed.
            usedWidth = max(usedWidth, lineWidth)
        }
        height += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Repeats onMeasure's wrapping against the width actually given, so both passes break
        // lines at the same tags when that width matches.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as? ViewGroup.MarginLayoutParams
            val left = lp?.leftMargin ?: 0
            val top = lp?.topMargin ?: 0
            val childWidth = child.measuredWidth + left + (lp?.rightMargin ?: 0)
            val childHeight = child.measuredHeight + top + (lp?.bottomMargin ?: 0)
            if (x > paddingLeft && x + childWidth > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // The view goes inside its margins, then x advances by its full width including
            // margins.
            child.layout(x + left, y + top, x + left + child.measuredWidth, y + top + child.measuredHeight)
            x += childWidth
            lineHeight = max(lineHeight, childHeight)
        }
    }

    interface OnItemClickListener {
        fun onClick(v: View, t: Tag)
    }
}
