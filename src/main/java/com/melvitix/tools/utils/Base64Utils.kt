/*
 * Wraps android.util.Base64 to turn strings into Base64 text and back, and adds a salted scheme on
 * top. The salted encoder Base64-encodes, inserts each salt character at evenly spaced positions,
 * shifts every character code left by two bits, then Base64-encodes again. decodeToString2 undoes
 * the shift and removes the salt, while decodeToString(str, salt) removes the salt without any
 * shift. Every string method catches exceptions, prints the stack trace and returns null. toInt
 * and toBytes convert between an Int and a little-endian byte array.
 */
package com.melvitix.tools.utils

import java.nio.charset.StandardCharsets
import kotlin.math.ceil

object Base64Utils {

    fun encodeToString(str:String):String?{
        try {
            // The DEFAULT flag wraps the output in lines and ends it with a newline, so the result
            // is not a single bare line.
            return android.util.Base64.encodeToString(str.toByteArray(StandardCharsets.UTF_8), android.util.Base64.DEFAULT)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    fun decodeToString(str:String):String?{
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is caught and
            // turned into null.
            return String(android.util.Base64.decode(str.toByteArray(StandardCharsets.UTF_8),android.util.Base64.DEFAULT))
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * 编码后按等间隔插入盐字符，每个字符左移两位后再次编码
     */
    fun encodeToString(str:String,salt:String):String?{
        try {
            encodeToString(str)?.let {
                val contentKey = StringBuilder(it)
                // Spacing is the encoded length divided by the salt length, rounded up. For
                // example, "ABCDEFGH" with salt "ab" gives spacing 4 and becomes "aABCbDEFGH". An
                // empty salt inserts nothing.
                val increment = ceil(contentKey.length.toDouble() / salt.length).toInt()
                for (i in salt.indices) contentKey.insert(increment * i, salt[i])

                var keyChars = contentKey.toString().toCharArray()
                // Shifting left by two multiplies each code by four, so 'A' (65) becomes 260.
                for (i in keyChars.indices) keyChars[i] = (keyChars[i].toInt() shl 2).toChar()
                return encodeToString(String(keyChars))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * 小端序字节数组转整数
     */
    fun toInt(ba: ByteArray): Int {
        var i = 0
        for (byte in ba.indices)
            // Byte k is shifted by 8·k bits, so byte 0 is the lowest. For example, [1, 2] gives 1
            // + 512 = 513.
            i += (ba[byte].toInt() and 0xFF) shl byte * 8
        return i
    }

    /**
     * 整数转小端序字节数组
     */
    fun toBytes(i: Int): ByteArray {
        val b = ByteArray(4)
        // toByte keeps only the low 8 bits of each shifted value, so 513 becomes [1, 2, 0, 0].
        b[0] = i.toByte()
        b[1] = (i shr 8).toByte()
        b[2] = (i shr 16).toByte()
        b[3] = (i shr 24).toByte()
        return b
    }

    /**
     * encodeToString(str, salt) 的逆操作：字符右移两位，去掉盐字符后解码
     */
    fun decodeToString2(str:String,salt:String):String?{
        try {
            decodeToString(str)?.let {
                var keyChars = it.toCharArray()
                // Shifting right by two divides each code by four, undoing the left shift of the
                // salted encoder.
                for (i in keyChars.indices) keyChars[i] = (keyChars[i].toInt() shr 2).toChar()
                val contentKey = StringBuilder(String(keyChars))
                val decrement = ceil((contentKey.length - salt.length.toDouble()) / salt.length).toInt()
                // Subtracting i allows for the salt characters already removed. For "aABCbDEFGH"
                // with salt "ab", the spacing is ceil(8/2) = 4. Step 0 deletes index 0 and step 1
                // deletes index 3, which leaves "ABCDEFGH".
                for (i in salt.indices) contentKey.deleteCharAt(decrement * i - i)
                return decodeToString(contentKey.toString())
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

    /**
     * 去掉按等间隔插入的盐字符后解码（不做字符移位）
     */
    fun decodeToString(str:String,salt:String):String?{
        try {
            decodeToString(str)?.let {
                // No shift is undone here, so this only matches text whose salt was inserted into
                // unshifted Base64.
                val contentKey = StringBuilder(it)
                val decrement = ceil((contentKey.length - salt.length.toDouble()) / salt.length).toInt()
                for (i in salt.indices) contentKey.deleteCharAt(decrement * i - i)
                return decodeToString(contentKey.toString())
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }
}
