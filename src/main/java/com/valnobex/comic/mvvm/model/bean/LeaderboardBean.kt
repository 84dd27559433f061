/*
 * Holds one leaderboard category: type id, title, optional icon and title image, and a checked
 * flag.
 */
package com.valnobex.comic.mvvm.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be passed through Intents and Bundles.
 */
@Parcelize
data class LeaderboardBean(
        var typeId: Int = 0,
        var title: String = "",
        var icon: String? = "",
        var titleImg: String? = "",
        var isCheck: Boolean = false
) : Parcelable
