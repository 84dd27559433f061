/*
 * Encodes text as Base64 of its UTF-8 bytes and back, and adds a salted form. In that form the
 * text is encoded once, salt characters are inserted at evenly spaced positions, and the result is
 * encoded again. Decoding reverses the outer layer, deletes those positions and decodes the inner
 * layer. Every method catches exceptions and returns an empty string on failure or below KitKat.
 */
package com.valnobex.comic.mvvm.view.utils

import android.os.Build
import android.util.Base64
import java.nio.charset.StandardCharsets
import kotlin.math.ceil

object Base64Util {
    const val mSalt: String =
        "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS"

    /**
     * 文本转base64
     */
    fun encodeToString(str: String): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val bytes = str.toByteArray(StandardCharsets.UTF_8)
                // Base64.DEFAULT adds line breaks to the output, and these become part of the
                // string the salted methods work on.
                return Base64.encodeToString(bytes, Base64.DEFAULT)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * base64转文本
     */
    fun decodeToString(str: String): String {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                val bytes = str.toByteArray(StandardCharsets.UTF_8)
                val decode: ByteArray = Base64.decode(bytes, Base64.DEFAULT)
                return String(decode, StandardCharsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 带盐值加密
     */
    fun encodeSaltToString(str: String): String {
        try {
            val string = encodeToString(str)
            val newStr = StringBuilder(string)
            // With inner length L the step is ceil(L / 66), and salt character i ends at index
            // step * i because later insertions go further right. For L = 132 the step is 2 and
            // the salt sits at 0, 2, ..., 130.
            val stringIndexedValue = ceil(newStr.length / 66.toDouble()).toInt()
            for (i in 0 until 66) {
                // mSalt must have at least 66 characters, otherwise the index throws and the catch
                // returns an empty string.
                newStr.insert(stringIndexedValue * (i), mSalt[i])
            }
            return encodeToString(newStr.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 带盐值解密
     */
    fun decodeSaltToString(str: String?): String {
        if (str == null) return ""
        try {
            val string = decodeToString(str)
            val newStr = StringBuilder(string)
            val toInt = ceil((newStr.length - 66) / 66.toDouble()).toInt()
            for (i in 0 until 66) {
                // The i salt characters already removed shift the next one left by i, so with step
                // 2 this deletes index 0, 1, 2, ... in turn.
                newStr.deleteCharAt(toInt * (i) - i)
            }
            return decodeToString(newStr.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 带盐值加密
     *
     * @param str
     * @param salt
     */
    fun encodeToString(str: String, salt: String): String {
        try {
            val string = encodeToString(str)
            val newStr = StringBuilder(string)
            val stringIndexedValue =
                ceil(newStr.length / salt.length.toDouble()).toInt()
            for (i in salt.indices) {
                newStr.insert(stringIndexedValue * (i), salt[i])
            }
            return encodeToString(newStr.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 带盐值解密
     */
    fun decodeToString(str: String, salt: String): String {
        try {
            val string = decodeToString(str)
            val newStr = StringBuilder(string)
            val toInt =
                ceil((newStr.length - salt.length) / salt.length.toDouble()).toInt()
            for (i in salt.indices) {
                newStr.deleteCharAt(toInt * (i) - i)
            }
            return decodeToString(newStr.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
