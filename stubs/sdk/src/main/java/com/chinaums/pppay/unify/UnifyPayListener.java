/*
 * Stand-in for the Chinaums UnifyPay SDK (com.chinaums.pppay.unify), written for this project.
 * Gets the outcome of a payment: a result code and a result text.
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
