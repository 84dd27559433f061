/*
 * Publishes the app's dynamic launcher shortcuts. initShortcut copies three fixed entries, puts a
 * first entry chosen by isOpen ahead of them, and replaces the whole dynamic set. Each shortcut
 * opens ShortcutLauncher with its id in the "shortcut" extra. removeAll disables and removes every
 * current dynamic shortcut.
 */
package com.valnobex.comic.mvvm.view.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon

import androidx.fragment.app.FragmentActivity

import com.valnobex.comic.R
import com.valnobex.comic.mvvm.view.activity.ShortcutLauncher

object ShortcutUtils {

    /**
     * isOpen defaults to 0. Null or any non-zero value selects the gift entry with id "2", and
     * only 0 selects "uninstall_1". For example, isOpen = 1 gives the ids "2", "uninstall_2",
     * "uninstall_3", "uninstall_4".
     */
    fun initShortcut(activity: FragmentActivity, isOpen: Int? = 0) {
        // Copies, so the add(0, …) calls below never grow the shared templates across calls.
        val labels = ArrayList(this.labels)
        val ids = ArrayList(this.ids)
        val images = ArrayList(this.images)
        if (isOpen == null || isOpen != 0) {
            labels.add(0, R.string.shortcut_label)
            ids.add(0, "2")
            images.add(0, R.mipmap.icon_shortcut_gift)
        } else {
            labels.add(0, R.string.shortcut_des_01)
            ids.add(0, "uninstall_1")
            images.add(0, R.mipmap.icon_shortcut_01)
        }
        val list = ArrayList<ShortcutInfo>()
        for (i in labels.indices) {
            list.add(
                createShortcut(
                    activity,
                    activity.getString(labels[i]),
                    ids[i],
                    images[i]
                )
            )
        }
        // Assigning dynamicShortcuts replaces any previously published dynamic set with exactly
        // this list.
        activity.getSystemService(ShortcutManager::class.java).dynamicShortcuts = list
    }

    /**
     * shortcutId serves as both the ShortcutInfo id and the "shortcut" extra, so the launch intent
     * carries the same id.
     */
    private fun createShortcut(activity: Activity, label: String, shortcutId: String, icon: Int): ShortcutInfo {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            putExtra("shortcut", shortcutId)
            setClass(activity, ShortcutLauncher::class.java)
        }
        return ShortcutInfo.Builder(activity, shortcutId)
            .setShortLabel(label)
            .setLongLabel(label)
            .setIcon(Icon.createWithResource(activity, icon))
            .setIntent(intent)
            .build()
    }

    fun removeAll(activity: Activity) {
        activity.getSystemService(ShortcutManager::class.java).run {
            val list = ArrayList<String>().apply {
                dynamicShortcuts.forEach {
                    add(it.id)
                }
            }
            // Disabling also covers pinned copies of these ids, which removeDynamicShortcuts alone
            // would leave usable.
            disableShortcuts(list)
            removeDynamicShortcuts(list)
        }
    }

    /**
     * Parallel with ids and images, where index i of each forms one shortcut, so all three must
     * keep the same length and order.
     */
    private val labels = arrayListOf(
        R.string.shortcut_des_02,
        R.string.shortcut_des_03,
        R.string.shortcut_des_04)
    private val ids = arrayListOf("uninstall_2", "uninstall_3", "uninstall_4")
    private val images = arrayListOf(R.mipmap.icon_shortcut_02, R.mipmap.icon_shortcut_03, R.mipmap.icon_shortcut_04)

}
