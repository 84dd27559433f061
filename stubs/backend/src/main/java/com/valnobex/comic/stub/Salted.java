/*
 * Stand-in for the app's backend, written for this project: the encoder side of the salted Base64
 * that the app decodes with mvvm/view/utils/Base64Util.decodeSaltToString (chapter lists, chapter
 * pages, cashier desk, pay parameters). The salt is the protocol's, as the app's code holds it.
 */
package com.valnobex.comic.stub;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

final class Salted {
    /** The protocol's salt: 66 characters, one inserted every ceil(n / 66) characters. */
    static final String SALT = "VeERTbXBpTWpWdFNXcHdkV1JYZUhObVUzZzNTVzVTTldOSFZXbFBha2x6U1cxc2FtS";

    private Salted() {
    }

    /** Base64 of the text, the salt spread through it, then Base64 of the result. */
    static String encode(String text) {
        String inner = base64(text);
        StringBuilder sb = new StringBuilder(inner);
        int step = (int) Math.ceil(inner.length() / (double) SALT.length());
        for (int i = 0; i < SALT.length(); i++) {
            sb.insert(step * i, SALT.charAt(i));
        }
        return base64(sb.toString());
    }

    /** The sign the app sends with sms_code: lower-case hex MD5 of mobile + salt. */
    static String smsSign(String mobile) {
        return md5(mobile + SALT);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
