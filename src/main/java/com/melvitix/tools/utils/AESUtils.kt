/*
 * Encrypts and decrypts with AES/CBC/PKCS5Padding, using the UTF-8 bytes of the key string
 * directly as the AES key, together with a fixed IV. The String methods wrap the ByteArray ones.
 * Encryption output becomes lowercase hex, and decryption parses hex back to bytes first, so
 * encrypt(key, text) pairs with decrypt(key, hex).
 */
package com.melvitix.tools.utils

import android.text.TextUtils
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AESUtils {
    private const val IV = "abcdefghijk1mnop"
    private const val AES = "AES"
    private const val CIPHERMODE = "AES/CBC/PKCS5Padding"
    //不安全的密钥派生器
    private fun deriveKeyInsecurely(key: String): SecretKeySpec {
        val keyBytes = key.toByteArray()
        val insecureKey = InsecureSHA1PRNGKeyDerivator.deriveInsecureKey(keyBytes, keyBytes.size)
        return SecretKeySpec(insecureKey, AES)
    }

    /**
     * Returns empty input unchanged and returns null on any failure. One such failure is a key
     * whose byte length is not 16, 24 or 32, which makes cipher init throw.
     */
    fun encrypt(key: String, cleartext: String): String? {
        return if (!TextUtils.isEmpty(cleartext)) {
            try {
                parseByte2HexStr(encrypt(key, cleartext.toByteArray()))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else cleartext
    }

    @Throws(Exception::class)
    fun encrypt(key: String, clear: ByteArray): ByteArray {
        val skeySpec = SecretKeySpec(key.toByteArray(), AES)
        val cipher = Cipher.getInstance(CIPHERMODE)
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(IV.toByteArray()))
        return cipher.doFinal(clear)
    }

    /**
     * Like encrypt, this gives back empty input as is and returns null on failure, for example on
     * invalid hex digits or a padding error during doFinal.
     */
    fun decrypt(key: String, encrypted: String): String? {
        return if (!TextUtils.isEmpty(encrypted)) {
            try {
                String(decrypt(key, parseHexStr2Byte(encrypted)))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else encrypted
    }

    @Throws(Exception::class)
    fun decrypt(key: String, encrypted: ByteArray?): ByteArray {
        val skeySpec = SecretKeySpec(key.toByteArray(), AES)
        val cipher = Cipher.getInstance(CIPHERMODE)
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, IvParameterSpec(IV.toByteArray()))
        return cipher.doFinal(encrypted)
    }

    /**
     * 将二进制转换成16进制
     *
     * @param buf 二进制
     * @return 返回16进制的字符串形式
     */
    private fun parseByte2HexStr(buf: ByteArray): String {
        val sb = StringBuilder()
        for (i in buf.indices) {
            // Masking with 0xFF removes sign extension: byte -1 gives ff, and byte 10 gives a,
            // which is padded to 0a below.
            var hex = Integer.toHexString(buf[i].toInt() and 0xFF)
            if (hex.length == 1) {
                hex = '0' + hex
            }
            sb.append(hex)
        }
        return sb.toString()
    }

    /**
     * 将hexString转换成 byte[]
     *
     * @param hexStr 16进制字符串
     * @return 从hexString转换的字节数组，如输入空字符串则返回null
     */
    private fun parseHexStr2Byte(hexStr: String): ByteArray? {
        if (hexStr.isEmpty()) {
            return null
        }
        val result = ByteArray(hexStr.length / 2)
        // Reads two hex digits per byte, high digit first. A string of odd length drops its last
        // digit, so "0a1" yields one byte, 10.
        for (i in 0 until hexStr.length / 2) {
            val high = hexStr.substring(i * 2, i * 2 + 1).toInt(16)

            val low = hexStr.substring(i * 2 + 1, i * 2 + 2).toInt(16)

            result[i] = (high * 16 + low).toByte()
        }
        return result
    }

}
