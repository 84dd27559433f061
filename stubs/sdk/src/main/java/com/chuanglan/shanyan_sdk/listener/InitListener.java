/*
 * Stand-in for the Shanyan one-click login SDK (com.chuanglan.shanyan_sdk), written for this
 * project. Gets the answer to init(): a code and a result text.
 */
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void getInitStatus(int code, String result);
}
