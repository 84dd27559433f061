/*
 * One tag of a TagView: its text, and the text colour and background resource that TagBuilder
 * applies (0 keeps the default). The setters return the tag for chaining.
 */
package com.melvitix.tools.widget.tag

class Tag(val content: String?, var textColor: Int = 0, var backgroundResource: Int = 0) {

    fun setTextColor(textColor: Int): Tag {
        this.textColor = textColor
        return this
    }

    fun setBackgroundResource(backgroundResource: Int): Tag {
        this.backgroundResource = backgroundResource
        return this
    }
}
