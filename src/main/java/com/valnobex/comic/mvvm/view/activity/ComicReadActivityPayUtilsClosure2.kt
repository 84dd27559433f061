/*
 * Creates a new PayUtils bound to the activity's activity property on each invocation.
 */
package com.valnobex.comic.mvvm.view.activity

import com.valnobex.comic.mvvm.view.utils.PayUtils

internal class ComicReadActivityPayUtilsClosure2(private val activity: ComicReadActivity) : () -> PayUtils {
    override fun invoke(): PayUtils {
        return PayUtils(activity.activity)
    }
}
