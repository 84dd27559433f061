/*
 * Stand-in for the GroMore ad SDK (com.bytedance.msdk), written for this project.
 * An ad error: a code and a message. The stand-in ads never fail, so nothing here makes one.
 */
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
