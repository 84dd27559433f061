/*
 * Names the interstitial ad slots and keeps one shared map, for the life of the process, of which
 * slots have already been shown.
 */
package com.valnobex.comic.constant

/**
 * 插屏广告位，每个位置在一次前台期间只展示一次
 */
object AdConstant {
    const val hotAd = "hotAd"
    const val tanmeiAd = "tanmeiAd"
    const val searchAd = "searchAd"
    const val shelfAd = "shelfAd"

    /** 位置 -> 是否已展示，回到前台超过15秒时重置 */
    val interstitialShownMap = HashMap<String, Boolean>()
}
