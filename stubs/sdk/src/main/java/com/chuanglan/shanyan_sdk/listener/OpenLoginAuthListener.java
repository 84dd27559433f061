/*
 * Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk), written for this
 * project. Gets whether the sign-in screen opened: a code and a result text.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
