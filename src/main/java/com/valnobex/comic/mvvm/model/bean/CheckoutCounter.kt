package com.valnobex.comic.mvvm.model.bean

/**
 * 收银台支付通道
 */
data class CheckoutCounter(
    var type: String? = null, //支付方式
    var name: String? = null,
    var icon: String? = null,
    var conf: Conf? = null
) {
    /**
     * 小程序支付配置
     */
    data class Conf(
        var miniAppId: String? = null,
        var path: String? = null
    )
}
