package com.valnobex.comic.mvvm.model.bean

/**
 * VIP 特权
 */
data class VipPrivilege(
    var title: String? = null,
    var icon: Int? = null //图标资源
)
