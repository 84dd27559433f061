/*
 * Builds a single-line tag label. The setters record sizes, colours and spacing in fields and
 * return the builder for chaining, and build() turns them into a TextView wrapped in a
 * FrameLayout. Zero marks a value as unset and leaves the TextView default in place, so a colour
 * of 0 or a size of 0 cannot be chosen. Each build() call makes new views, so one builder can
 * produce several identical tags.
 */
package com.melvitix.tools.widget.tag

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

class TagBuilder(private val context: Context, private val text: String) {

    /**
     * All sizes are in pixels. A height of 0 keeps the WRAP_CONTENT height.
     */
    private var height = 0
    private var maxEms = 0
    private var maxWidth = 0
    private var textColor = 0
    private var textSize = 0
    private var backgroundResource = 0
    private var paddingLeft = 0
    private var paddingTop = 0
    private var paddingRight = 0
    private var paddingBottom = 0
    private var marginLeft = 0
    private var marginTop = 0
    private var marginRight = 0
    private var marginBottom = 0


    fun setHeight(height: Int): TagBuilder {
        this.height = height
        return this
    }

    fun setMaxEms(maxEms: Int): TagBuilder {
        this.maxEms = maxEms
        return this
    }

    fun setMaxWidth(maxWidth: Int): TagBuilder {
        this.maxWidth = maxWidth
        return this
    }

    fun setTextColor(textColor: Int): TagBuilder {
        this.textColor = textColor
        return this
    }

    fun setTextSize(textSize: Int): TagBuilder {
        this.textSize = textSize
        return this
    }

    fun setBackgroundResource(backgroundResource: Int): TagBuilder {
        this.backgroundResource = backgroundResource
        return this
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int): TagBuilder {
        this.paddingLeft = left
        this.paddingTop = top
        this.paddingRight = right
        this.paddingBottom = bottom
        return this
    }

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int): TagBuilder {
        this.marginLeft = left
        this.marginTop = top
        this.marginRight = right
        this.marginBottom = bottom
        return this
    }

    /**
     * Margins go on the TextView's FrameLayout params, so the wrapping frame, which is itself
     * WRAP_CONTENT, grows by them. The spacing is therefore kept whatever parent the result is
     * added to. Long text is cut to one line ending in an ellipsis, limited by maxEms or maxWidth
     * when those are set.
     */
    fun build(): FrameLayout {
        val textView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        if (height != 0) layoutParams.height = height
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        textView.layoutParams = layoutParams
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.gravity = Gravity.CENTER
        textView.text = text
        if (maxEms != 0) textView.maxEms = maxEms
        if (maxWidth != 0) textView.maxWidth = maxWidth
        if (textColor != 0) textView.setTextColor(textColor)
        // The size is taken as raw pixels, not scaled units: 24 gives 24px text.
        if (textSize != 0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        if (backgroundResource != 0) textView.setBackgroundResource(backgroundResource)
        // Padding is always applied, so an unset padding of 0 replaces any padding that the
        // background drawable supplied.
        textView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

        val result = FrameLayout(context)
        result.layoutParams = ViewGroup.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        result.addView(textView)
        return result
    }

}
