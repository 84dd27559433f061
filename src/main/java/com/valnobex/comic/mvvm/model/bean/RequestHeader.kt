/*
 * Plain mutable holder of device and application fields that start at null or zero. Unlike the
 * data classes beside it, it defines no equals or copy.
 */
package com.valnobex.comic.mvvm.model.bean

/**
 * 请求头中的设备与应用信息
 */
class RequestHeader {
    var applicationId: String? = null
    var versionName: String? = null
    var versionCode: Int = 0
    var brand: String? = null
    var model: String? = null
    var release: String? = null
    var channel: String? = null
    var os: String? = null
    var casualToken: String? = null
    var md5: String? = null
    var appName: String? = null
}
