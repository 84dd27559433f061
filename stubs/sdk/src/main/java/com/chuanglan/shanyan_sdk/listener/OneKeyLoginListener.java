/*
 * Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk), written for this
 * project. Gets the result of the one-click sign-in: a code and a result text.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
