/*
 * Plain data holder for one record, with every field nullable and defaulting to null.
 */
package com.valnobex.comic.mvvm.model.bean

data class BlindBoxBean(
    var id: Int? = null,
    var age: Int? = null,
    var wx_id: String? = null,
    var city: String? = null,
    var content: String? = null,
    var sex: Int? = null,
    var created_at: String? = null
)
