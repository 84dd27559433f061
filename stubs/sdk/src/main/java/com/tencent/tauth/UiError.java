/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), written for this project.
 * A failed QQ request. The stand-in's sign-in never fails, so nothing here makes one.
 */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }

    @Override
    public String toString() {
        return "UiError{code=" + errorCode + ", message='" + errorMessage + "', detail='" + errorDetail + "'}";
    }
}
