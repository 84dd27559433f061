/*
 * Pairs an ad with the millisecond time it was stored; AdPool expires ads by this time.
 */
package com.valnobex.comic.mvvm.view.utils

data class BaseAd<T>(var ad: T? = null, var time: Long = 0)
