@file:JvmName("BaseToastKt")

package com.melvitix.tools.widget

import android.widget.Toast

/** 简单吐丝∵ */
fun toast(text: String?, duration: Int = Toast.LENGTH_SHORT) {
    BaseToast.show(text, duration)
}
