/*
 * Computes the MD5 hex string of a text and a 16-character form cut from its middle.
 */
package com.melvitix.tools.utils

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * 获取md5加密字符串
 */
object Md5Utils {

    /**
     * 返回32位加密
     */
    fun toMD5(inStr: String): String? {
        val hexDigits = StringBuilder()
        try {
            val md = MessageDigest.getInstance("MD5")
            // toByteArray encodes as UTF-8, so the hash depends on that encoding.
            md.update(inStr.toByteArray())
            val b = md.digest()
            for (aB in b) {
                var n = aB.toInt()
                // Bytes are signed, so -1 becomes 255 and prints as "ff".
                if (n < 0) n += 256
                // Pads single digits, so 10 prints as "0a", keeping 32 characters for 16 bytes.
                if (n < 16) hexDigits.append("0")
                hexDigits.append(Integer.toHexString(n))
            }
            return hexDigits.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 返回16位加密
     */
    fun toMD516(inStr: String): String? {
        // Keeps characters 8 to 23 of the 32-character hash.
        return toMD5(inStr)?.substring(8, 24)
    }
}
