package com.valnobex.comic.mvvm.model.bean

/**
 * 启动弹窗开关
 */
data class PopSwitchBean(
    var status: Int = 0 //1开启
)
