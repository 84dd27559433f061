/*
 * Robolectric tests of launcher shortcuts. They check that ShortcutUtils publishes a shortcut with
 * the app's label, and that ShortcutLauncher finishes at once, starting LauncherActivity or
 * nothing when the shortcut id is empty. They also check that back on the event page opened from a
 * shortcut returns to MainActivity.
 */
package com.valnobex.comic

import android.content.Intent
import android.content.pm.ShortcutManager
import android.view.KeyEvent
import com.valnobex.comic.mvvm.view.activity.LauncherActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.ShortcutLauncher
import com.valnobex.comic.mvvm.view.activity.SpecialEventActivity
import com.valnobex.comic.mvvm.view.utils.ShortcutUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Launcher shortcuts: ShortcutUtils publishes them, ShortcutLauncher turns a tap into the app's start. */
@RunWith(RobolectricTestRunner::class)
class ShortcutTest : AppTest() {

    @Test
    fun giftShortcutStartsTheAppFromItsLauncherActivity() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShortcutUtils.initShortcut(main, 1)
        // Shortcut id "2" is the one that the event-page test also passes as its extra.
        val gift = main.getSystemService(ShortcutManager::class.java).dynamicShortcuts.first { it.id == "2" }
        assertEquals(main.getString(R.string.shortcut_label), gift.shortLabel.toString())
        // The loop drains every Intent started so far, so the next nextStarted() returns only what
        // the shortcut starts.
        while (nextStarted() != null) Unit

        // The home screen starts the shortcut's intent, as the system does on a tap
        val shortcut = launch<ShortcutLauncher>(gift.intent!!)
        assertTrue(shortcut.isFinishing)
        assertEquals(LauncherActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun backOnTheEventPageOpenedFromTheShortcutGoesToTheMainScreenAndLeavesIt() {
        val event = launch<SpecialEventActivity>(
            Intent(RuntimeEnvironment.getApplication(), SpecialEventActivity::class.java).putExtra("shortcut", "2")
        )
        // Setting up the event page may start other screens; draining them isolates what the back
        // key starts.
        while (nextStarted() != null) Unit
        // The back key is delivered straight to onKeyDown, not through a window dispatch.
        event.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(event.isFinishing)
    }

    @Test
    fun intentWithoutAShortcutIdStartsNothing() {
        val shortcut = launch<ShortcutLauncher>(
            Intent(Intent.ACTION_VIEW).setClass(RuntimeEnvironment.getApplication(), ShortcutLauncher::class.java).putExtra("shortcut", "")
        )
        assertTrue(shortcut.isFinishing)
        // An empty shortcut id makes the launcher finish without starting any activity.
        assertNull(nextStarted())
    }
}
