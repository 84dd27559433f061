/*
 * Converts text to a comma-separated list of the decimal UTF-16 code of each character and back,
 * so "Hi" becomes "72,105"; an empty string encodes to an empty string.
 */
package com.valnobex.comic.mvvm.view.utils

object AsciiUtil {
    fun stringToAscii(value: String): String {
        val sbu = StringBuffer()
        val chars: CharArray = value.toCharArray() //将字符串转为字符数组
        for (i in chars.indices) {
            if (i != chars.size - 1) {
                sbu.append(chars[i].code).append(",")
            } else {
                sbu.append(chars[i].code)
            }
        }
        return sbu.toString()
    }

    fun asciiToString(value: String): String {
        val sbu = StringBuffer()
        val chars = value.split(",")
        for (char in chars) {
            // Each piece must be a decimal integer, or toInt throws NumberFormatException.
            sbu.append(char.toInt().toChar())
        }
        return sbu.toString()
    }
}
