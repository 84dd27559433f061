/*
 * Forwards text and a duration, short by default, to ToastUtils.show, also as a nullable-String
 * extension.
 */
@file:JvmName("BaseToastKt")

package com.melvitix.tools.utils

import android.widget.Toast

/** 简单吐丝∵ */
fun toast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    ToastUtils.show(text, duration)
}

/** "文字".toast() */
@JvmName("toastThis")
fun String?.toast(duration: Int = Toast.LENGTH_SHORT) = toast(this, duration)
