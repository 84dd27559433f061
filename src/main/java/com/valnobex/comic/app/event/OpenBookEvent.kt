/*
 * Carries a book bitmap, an x/y position held in mX/mY, and a Bundle.
 */
package com.valnobex.comic.app.event

import android.graphics.Bitmap
import android.os.Bundle

/**
 * 打开书本 事件
 */
class OpenBookEvent(var bitmap: Bitmap, x: Int, y: Int, var bundle: Bundle) {

    var mX: Int = x

    var mY: Int = y

}
