/*
 * Converts text to and from a comma-separated list of decimal character codes, so "Hi" gives
 * "72,105" and decoding "72,105" gives "Hi".
 */
package com.valnobex.comic.mvvm.view.utils

object AsciiUtils {
    fun stringToAscii(value: String): String {
        val sbu = StringBuffer()
        val chars = value.toCharArray() //将字符串转为字符数组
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
        // Splitting an empty string yields one empty piece that toInt cannot parse, so empty input
        // returns early.
        if (value.isEmpty()) return sbu.toString()
        val chars = value.split(",").toTypedArray() //按逗号进行分割一下
        for (char in chars) {
            sbu.append(char.toInt().toChar()) //先转为int再转为char
        }
        return sbu.toString()
    }
}
