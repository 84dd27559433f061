/*
 * Button that is focusable in touch mode and always reports itself focused. A TextView marquee
 * runs only for focused or selected views, so marquee text keeps scrolling.
 */
package com.valnobex.comic.mvvm.view.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class MarqueeButton : AppCompatButton {

    constructor(context: Context) : super(context) {
        isFocusableInTouchMode = true
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        isFocusableInTouchMode = true
        isFocusable = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isFocusableInTouchMode = true
        isFocusable = true
    }

    //已经获得焦点
    override fun isFocused(): Boolean {
        // Returns true even while another view holds real focus.
        return true
    }
}
