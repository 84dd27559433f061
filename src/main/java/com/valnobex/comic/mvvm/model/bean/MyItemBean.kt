/*
 * Describes one list entry: an optional title, an icon resource id, a message count and a dot
 * flag.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcelable

import com.valnobex.comic.R
import kotlinx.parcelize.Parcelize

/**
 * Parcelize makes it Parcelable; icon defaults to R.mipmap.icon_my_setting when no resource id is
 * given.
 */
@Parcelize
data class MyItemBean(
        var title: String? =null,
        var icon: Int = R.mipmap.icon_my_setting,
        var msgNum: Int = 0,
        var dotStatus: Boolean = false
) : Parcelable
