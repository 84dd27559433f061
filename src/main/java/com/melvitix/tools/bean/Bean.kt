package com.melvitix.tools.bean

import com.google.gson.annotations.SerializedName

/**
 * 接口返回的统一结构：code 为 200 表示成功，msg 为提示文字，data 为数据
 */
class Bean<T>(
    var code: Int = 0,
    var data: T? = null,
    @SerializedName(value = "msg", alternate = ["message"])
    var message: String = ""
)
