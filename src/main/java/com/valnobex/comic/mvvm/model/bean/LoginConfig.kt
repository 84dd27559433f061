/*
 * Holds an app id, app secret and timestamp as nullable strings, each null until assigned.
 */
package com.valnobex.comic.mvvm.model.bean

class LoginConfig{
    var appsecret: String? = null
    var appid: String? = null
    var timestemp: String? = null

}
