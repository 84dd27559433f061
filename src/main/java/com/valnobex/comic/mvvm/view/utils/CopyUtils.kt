package com.valnobex.comic.mvvm.view.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.utils.ActivityUtils

/**
 * Copies text to the clipboard.
 */
object CopyUtils {
    /**
     * Copies text to the clipboard.
     *
     * @param activity The activity object.
     * @param str      The text content.
     */
    fun copyToClipboard(activity: FragmentActivity?, str: String) {
        val clipboardManager =
            activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        val data: ClipData =
            ClipData.newPlainText("Label", str)
        clipboardManager.setPrimaryClip(data)
    }
}

fun copyToClipboard(str: String?): String? {
    if (str != null) {
        CopyUtils.copyToClipboard(ActivityUtils.getCurrentActivity(), str)
    }
    return str
}
