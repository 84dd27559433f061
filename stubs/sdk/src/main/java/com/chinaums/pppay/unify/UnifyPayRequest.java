/*
 * Stand-in for the Chinaums UnifyPay SDK (com.chinaums.pppay.unify), written for this project.
 * A payment request: the channel ("01" is WeChat) and the order data from the app's server.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    public String payChannel;
    public String payData;
}
