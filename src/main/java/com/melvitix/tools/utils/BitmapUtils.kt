/*
 * Creates, resizes and re-encodes Android Bitmaps. The scale methods work out a target size that
 * keeps or derives the aspect ratio, then call createScaledBitmap with filtering. One compress
 * lowers JPEG quality until the encoded bytes fit a size limit and decodes them again. The other
 * draws the image onto a white RGB_565 canvas whose longer side is fixed. base64ToBitmap and
 * bmpToByteArray convert between Bitmaps and Base64 text or JPEG bytes.
 */
package com.melvitix.tools.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.util.Base64
import androidx.annotation.DrawableRes
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object BitmapUtils {

    fun create(context: Context, @DrawableRes id: Int): Bitmap{
        return BitmapFactory.decodeResource(context.resources,id )
    }

    /**
     * 缩放
     * @param b 原图
     * @param dst 目标宽(宽大于高)或高(高大于宽)
     */
    fun scale(b: Bitmap, dst: Int): Bitmap?{
        // A dst of zero or less returns null.
        if(dst > 0){
            val bw = b.width
            val bh = b.height
            var dw = dst
            var dh = dst
            // The longer side becomes dst and the other side keeps the ratio. For example, 400×200
            // with dst 100 gives 100×50. Square images take the else branch and end up dst×dst.
            if(bw > bh){
                dh = (bh / (bw * 1.0 / dw)).toInt()
            }else{
                dw = (bw / (bh * 1.0 / dh)).toInt()
            }
            return Bitmap.createScaledBitmap(b, dw, dh, true)
        }
        return null
    }

    /**
     * 缩放
     * @param b 原图
     * @param w 目标宽(为0时高度不变，宽度按照原图高比例计算)
     * @param h 目标高(为0时宽度不变，高度按照原图宽比例计算)
     */
    fun scale(b: Bitmap, w: Int, h: Int): Bitmap?{
        // Null is returned only when neither w nor h is positive. If both are positive, both are
        // used as given and the image may stretch.
        if(w > 0 || h > 0){
            val bw = b.width
            val bh = b.height
            var dw = w
            var dh = h
            // For example, w = 0 and h = 100 on a 400×200 image gives dw = 100·2 = 200.
            if(w == 0){
                dw = (h * (bw * 1.0f / bh)).toInt()
            }else if(h == 0){
                dh = (w * (bh * 1.0f / bw)).toInt()
            }
            return Bitmap.createScaledBitmap(b, dw, dh, true)
        }
        return null
    }

    fun base64ToBitmap(base64Data: String): Bitmap {
        // Bad Base64 input throws IllegalArgumentException from decode; nothing catches it here.
        val bytes = Base64.decode(base64Data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun compress(bitmap: Bitmap, sizeLimit: Long):Bitmap?{
        val baos = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        // Size is compared in whole kilobytes by integer division, so 1500 bytes counts as 1. Each
        // pass encodes at the current quality and only then lowers it by 10, so the first pass
        // repeats quality 100.
        while (baos.toByteArray().size / 1024 > sizeLimit && options >= 0) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        val isBm = ByteArrayInputStream(baos.toByteArray())
        // Decoding again gives a Bitmap that carries the JPEG loss. The limit applies to the
        // encoded bytes, not to the decoded Bitmap in memory.
        val newBitmap = BitmapFactory.decodeStream(isBm, null, null)
        return newBitmap
    }

    fun compress(bitmap: Bitmap, dst: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        // As in scale, the longer side becomes dst. For example, 300×600 with dst 100 gives
        // 50×100.
        var dw = if (w >= h) {
            dst
        } else {
            (w / (h * 1.0 / dst)).toInt()
        }
        var dh = if (w >= h) {
            (h / (w * 1.0 / dst)).toInt()
        } else {
            dst
        }
        // RGB_565 has no alpha channel, and the white fill means transparent areas come out white.
        val bmp = Bitmap.createBitmap(dw, dh, Bitmap.Config.RGB_565)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        // The whole source rectangle is stretched into the target rectangle, which scales the
        // image while drawing it.
        canvas.drawBitmap(bitmap, Rect(0, 0, w, h), Rect(0, 0, dw, dh), null)
        return bmp
    }

    fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // The JPEG bytes are already in output, so recycling here does not affect the result. The
        // caller must not use bmp afterwards.
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

}
