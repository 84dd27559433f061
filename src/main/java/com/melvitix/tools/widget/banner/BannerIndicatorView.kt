/*
 * Base of the indicators that Banner finds among its own children: Banner calls onPrepared with
 * the number of real items once its data is set, and onScrolled while the pages move.
 */
package com.melvitix.tools.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

abstract class BannerIndicatorView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // 数据就绪，count为真实项数量
    abstract fun onPrepared(count: Int)

    // 滚动中：从current项滚向direction项，offset为current项剩余的可见比例
    abstract fun onScrolled(current: Int, direction: Int, offset: Float)
}
