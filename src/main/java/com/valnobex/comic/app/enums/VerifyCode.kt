/*
 * Verification-code purposes, each mapped to the Int code 1 to 4 that value() returns.
 */
package com.valnobex.comic.app.enums

/**
 * 验证码
 */
enum class VerifyCode(private val value: Int) {
    //注册
    REGISTER(1),

    //找回密码
    FIND_PASSWORD(2),

    //绑定手机号
    BIND_PHONE(3),

    //普通验证码
    NORMAL(4),

    ;

    fun value(): Int {
        return value
    }
}
