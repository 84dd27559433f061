/*
 * Suspend callback that adds two Long values and shows the total on the settings screen.
 */
package com.valnobex.comic.mvvm.view.activity

import kotlinx.coroutines.CoroutineScope

internal class SettingActivityInitCacheClosure1x1(
    private val activity: SettingActivity,
    private val base: Long,
    private val size: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.apply {
            // The same sum goes to cacheSize as a Float and to getSize as a Long for the label
            // text.
            cacheSize = (base + size).toFloat()
            binding.tvCacheSize.text = getSize(base + size)
        }
    }
}
