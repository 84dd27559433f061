/*
 * Robolectric tests of the start path. In order it covers the consent dialog on first launch, the
 * config call and its failures, the splash handing off to MainActivity, the splash again after
 * time in the background, and guest login. The tests share the backend that AppTest provides. A
 * test that stops it calls startBackend in finally, and the one that points BASE_URL_PROPERTY at
 * its own server restores the main server's port, so later tests run against the usual backend.
 */
package com.valnobex.comic

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.base.BaseAPI
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.sun.net.httpserver.HttpServer
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.activity.LauncherActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.SplashRotationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** First launch, splash, automatic guest login: the start path from the manifest's launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun consent(activity: FragmentActivity): View {
        // The dialog counts only once it has a view, so requireView() below does not throw.
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is DialogFragment }.requireView()
    }

    @Test
    fun firstLaunchAcceptedLoadsConfigAndGoesOnToSplash() {
        // Every launcher test gives the window focus after setup, as a device does.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
        val dialog = consent(launcher)
        // The consent text must contain both quoted document titles.
        assertTrue(texts(dialog).any { it.contains("《用户协议》") && it.contains("《隐私政策》") })

        // tv_right accepts here, while tv_left refuses in the next test.
        dialog.findViewById<View>(R.id.tv_right).performClick()
        waitUntil { launcher.isFinishing }
        assertEquals(SplashRotationActivity::class.java.name, nextStarted()!!.component!!.className)
        // Accepting records the first-install time and keeps the loaded config in preferences.
        assertNotNull(SharedPreferencesUtils.get<Long>("firstInstall"))
        assertNotNull(SharedPreferencesUtils.get<Any>("config"))
    }

    @Test
    fun refusingConsentClosesTheApp() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
        consent(launcher).findViewById<View>(R.id.tv_left).performClick()
        waitUntil { launcher.isFinishing }
        assertNull(nextStarted())
        // Refusing leaves no first-install mark, so the next launch asks again.
        assertNull(SharedPreferencesUtils.get<Long>("firstInstall"))
    }

    @Test
    fun failedConfigCallStillOpensTheSplashOnceAgreed() {
        // With firstInstall already set, no consent dialog is clicked and the launcher goes
        // straight on.
        SharedPreferencesUtils.put("firstInstall", 1L)
        // A stopped backend makes the config call fail. The splash still opens and no config is
        // stored.
        server.stop()
        try {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
            waitUntil { launcher.isFinishing }
            assertEquals(SplashRotationActivity::class.java.name, nextStarted()!!.component!!.className)
            assertNull(SharedPreferencesUtils.get<Any>("config"))
        } finally {
            startBackend()
        }
    }

    @Test
    fun configRefusedByTheServerStillOpensTheSplashForAReturningUser() {
        SharedPreferencesUtils.put("firstInstall", 1L)
        val focused = CountDownLatch(1)   // the reply comes after the window has its focus, as on a slow network
        // Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        refusing.createContext("/") { exchange ->
            focused.await(5, TimeUnit.SECONDS)
            // The HTTP status is 200, while the body's own code is 500, so the refusal sits inside
            // the JSON envelope.
            val body = """{"code":500,"msg":"服务维护中"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        refusing.start()
        System.setProperty(BaseAPI.BASE_URL_PROPERTY, "http://127.0.0.1:${refusing.address.port}/")
        try {
            val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
            // This releases the held reply once the activity is set up and focused.
            focused.countDown()
            waitUntil { launcher.isFinishing }
            assertEquals(SplashRotationActivity::class.java.name, nextStarted()!!.component!!.className)
        } finally {
            refusing.stop(0)
            // The base URL points back at the shared backend for the tests that follow.
            System.setProperty(BaseAPI.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        }
    }

    @Test
    fun splashAdEndsInMainActivity() {
        val splash = Robolectric.buildActivity(SplashRotationActivity::class.java).setup().get()
        // The splash finishes on its own and starts MainActivity; no tap is needed.
        waitUntil { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun returningAfterMoreThan15sInTheBackgroundShowsTheSplashAgain() {
        // The controller is kept, not get(), so the test can pause, stop and restart the same
        // activity.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        nextStarted() // started alone, with no splash before it: the app shows the splash first
        main.pause().stop()
        // Stopping stores the time of leaving under the "SplashActivity" key, which the restart
        // compares against.
        val leftAt = SharedPreferencesUtils.get<Long>("SplashActivity")!!
        main.restart() // performRestart starts the activity too
        // Returning right away starts nothing.
        assertNull(nextStarted())

        main.pause().stop()
        // Moving the stored time 20 000 back makes the absence longer than the 15 s that the test
        // name gives.
        SharedPreferencesUtils.put("SplashActivity", leftAt - 20_000)
        main.restart() // performRestart starts the activity too
        assertEquals(SplashRotationActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun guestLoginThatFailsLeavesNoUser() {
        server.stop()
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // The wait is bounded, and runCatching absorbs its failure, because no user is
            // expected to appear.
            runCatching { waitUntil(3_000) { Constant.user != null } }
            assertNull(Constant.user)
            // A failed guest login keeps nothing in preferences either.
            assertNull(SharedPreferencesUtils.get<UserInfo>("userInfo"))
        } finally {
            startBackend()
        }
    }

    @Test
    fun guestLoginKeepsTheUserInConstantAndPreferences() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { Constant.user != null }
        // A successful guest login leaves a token, and the user id in Constant matches both the
        // user and the stored userInfo.
        assertTrue(Constant.token.isNotEmpty())
        assertEquals(Constant.user!!.id.toString(), Constant.userId)
        assertEquals(Constant.userId, SharedPreferencesUtils.get<UserInfo>("userInfo")!!.id.toString())
    }
}
