package com.melvitix.tools.utils

import java.security.MessageDigest

/**
 * Stand-in for the outside helper InsecureSHA1PRNGKeyDerivator (no registry serves it), for AESUtils:
 * derives a key of the requested length from the seed, the same for the same seed
 * (SHA-1 of the seed and a block counter, blocks joined and cut to length).
 */
object InsecureSHA1PRNGKeyDerivator {

    fun deriveInsecureKey(seed: ByteArray, keySizeInBytes: Int): ByteArray {
        val key = ByteArray(keySizeInBytes)
        val digest = MessageDigest.getInstance("SHA-1")
        var offset = 0
        var counter = 0
        while (offset < keySizeInBytes) {
            digest.update(seed)
            digest.update(byteArrayOf((counter ushr 24).toByte(), (counter ushr 16).toByte(), (counter ushr 8).toByte(), counter.toByte()))
            val block = digest.digest()
            val length = minOf(block.size, keySizeInBytes - offset)
            System.arraycopy(block, 0, key, offset, length)
            offset += length
            counter++
        }
        return key
    }
}
