package com.valnobex.comic.mvvm.model.bean

/**
 * VIP 已使用时长
 */
data class VipUseBean(
    var vipUsedTime: String? = null
)
