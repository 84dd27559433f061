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
        this.tags = tags.toMutableList()
        update()
    }

    // 在index处插入标签，内容相同的旧标签先移除（搜索历史置顶）
    fun addTag(index: Int, tag: Tag) {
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
            if (lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += child.measuredWidth
            lineHeight = max(lineHeight, child.measuredHeight)
            usedWidth = max(usedWidth, lineWidth)
        }
        height += lineHeight
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth
            lineHeight = max(lineHeight, child.measuredHeight)
        }
    }

    interface OnItemClickListener {
        fun onClick(v: View, t: Tag)
    }
}
