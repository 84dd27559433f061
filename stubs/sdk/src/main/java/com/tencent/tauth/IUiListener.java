/*
 * Stand-in for the QQ connect SDK (com.tencent.tauth), written for this project.
 * The answer to a QQ request: onComplete gets the response JSONObject.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
