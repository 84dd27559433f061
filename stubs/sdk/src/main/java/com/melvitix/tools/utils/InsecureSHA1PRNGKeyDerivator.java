package com.melvitix.tools.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in, written for this project, for the outside helper InsecureSHA1PRNGKeyDerivator that AESUtils calls (no
 * registry serves it): derives a key of the requested length from the seed, the same for the same seed (SHA-1 of the
 * seed and a block counter, blocks joined and cut to length).
 */
public final class InsecureSHA1PRNGKeyDerivator {

    private InsecureSHA1PRNGKeyDerivator() {
    }

    public static byte[] deriveInsecureKey(byte[] seed, int keySizeInBytes) {
        try {
            byte[] key = new byte[keySizeInBytes];
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            int offset = 0;
            for (int counter = 0; offset < keySizeInBytes; counter++) {
                digest.update(seed);
                digest.update(new byte[]{(byte) (counter >>> 24), (byte) (counter >>> 16), (byte) (counter >>> 8), (byte) counter});
                byte[] block = digest.digest();
                int length = Math.min(block.length, keySizeInBytes - offset);
                System.arraycopy(block, 0, key, offset, length);
                offset += length;
            }
            return key;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
