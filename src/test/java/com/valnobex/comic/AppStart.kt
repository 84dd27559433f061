package com.valnobex.comic

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.valnobex.comic.mvvm.view.activity.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (`-Dtest=AppStart`), not a test: starts the app from its manifest against the backend
 * stand-in and goes on as a person would (accepts the consent dialog, waits out the splash), then prints what each
 * screen shows and saves a picture of the last one to app/target/start.png. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart : AppTest() {

    @Test
    fun start() {
        var activity: FragmentActivity = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
        show(activity)
        dialogs(activity).forEach { dialog ->
            println("dialog: " + texts(dialog.requireView()))
            dialog.requireView().findViewById<View>(R.id.tv_right)?.performClick()
        }
        repeat(3) {
            var next: android.content.Intent? = null
            runCatching { waitUntil { nextStarted().also { next = it } != null } }
            activity = launch(next ?: return@repeat)
            show(activity)
        }
        save(activity.window.decorView)
    }

    private fun dialogs(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    private fun show(activity: FragmentActivity) {
        runCatching { waitUntil(3_000) { false } }   // lets the screen's requests answer
        println("screen ${activity.javaClass.simpleName}: " + texts(activity.window.decorView))
    }

    private fun save(view: View) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("app/target/start.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.absolutePath}")
    }
}
