package com.valnobex.comic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.base.BaseAPI
import com.valnobex.comic.stub.BackendServer
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import android.provider.Settings
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus
import com.melvitix.tools.utils.ActivityUtils
import com.valnobex.comic.constant.AdConstant
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.activity.LoginSmsActivity
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import kotlin.random.Random
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app's own code under Robolectric against the backend stand-in, started in-process on a free loopback
 * port; the `api.base.url` setting points the app's Retrofit clients at it.
 */
abstract class AppTest {

    companion object {
        lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            server = BackendServer.start(0)
            System.setProperty(BaseAPI.BASE_URL_PROPERTY, "http://127.0.0.1:${server.port()}/")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            server.stop()
        }
    }

    /**
     * Each test starts as a fresh device: an ANDROID_ID (Robolectric's settings start without one), no signed-in
     * user, and none of the previous tests' activities in the app's stack, nor their screens on its event bus (the app keeps these
     * in process-wide singletons, which outlive one test).
     */
    @Before
    fun freshDevice() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val bus = EventBus.getDefault()
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.toList().forEach { bus.unregister(it) }
        ActivityUtils.getList().clear()
        // one-click login is set up by the launcher's SDK start, not yet on a fresh start
        listOf("isInit", "isReady").forEach {
            ShanYanUtil::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(ShanYanUtil, false)
        }
        Constant.user = null
        Constant.userId = ""
        Constant.token = ""
        Constant.casualToken = ""
        Constant.userInfo.set(Bean())
        Constant.chapterCache.clear()
        Constant.taskList = null
        Constant.comicIdList.clear()
        Constant.comicDetailOpenCount = 0
        AdConstant.interstitialShownMap.clear()
    }

    /** Signs a new user in by SMS code on LoginSmsActivity, as a person does; returns the signed-in user. */
    fun signIn(mobile: String = "139" + (10_000_000 + Random.nextInt(89_999_999))): UserInfo {
        val login = Robolectric.buildActivity(LoginSmsActivity::class.java).setup().get()
        login.binding.etPhone.setText(mobile)
        login.binding.tvSendCode.performClick()
        var code: String? = null
        waitUntil { server.lastSmsCode(mobile).also { code = it } != null }
        login.binding.etVerifyCode.setText(code)
        login.binding.tvLogin.performClick()
        waitUntil { Constant.user?.mobile == mobile }
        return Constant.user!!
    }

    /** Runs the main looper until [done] holds: replies arrive on the network threads. */
    fun waitUntil(timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /** The next activity that the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the activity that [intent] names, as the system would. */
    fun <T : Activity> launch(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the shown text views under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lets a frame pass: layout and animations wait on the clock, which only moves when told. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** The intent of the activity that [action] starts. */
    fun started(action: () -> Unit): Intent {
        while (nextStarted() != null) Unit
        action()
        var next: Intent? = null
        waitUntil { frame(); nextStarted().also { next = it } != null }
        return next!!
    }

    /** The next started activity of class [cls]; others started before it are passed over. */
    fun started(cls: Class<*>): Intent {
        var found: Intent? = null
        waitUntil {
            found = generateSequence { nextStarted() }.firstOrNull { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /** The view of the last shown dialog, or of the last one that holds a view with [id]. */
    fun dialog(activity: FragmentActivity, id: Int = 0): View {
        var found: View? = null
        waitUntil {
            frame()
            found = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view }
                .lastOrNull { id == 0 || it.findViewById<View>(id) != null }
            found != null
        }
        return found!!
    }

    inline fun <reified T : DialogFragment> shown(activity: FragmentActivity): T {
        waitUntil { activity.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is T } as T
    }

    inline fun <reified F : Fragment> FragmentActivity.page(): F {
        waitUntil { frame(); supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** The shown text view under [root] that reads [text], scrolling its lists on until it appears. */
    fun find(root: View, text: String): View {
        var found: View? = null
        waitUntil {
            frame()
            found = textView(root, text)
            if (found == null) lists(root).forEach(::scroll)
            found != null
        }
        return found!!
    }

    /** Scrolls [list] on by a few items, back to its start once at the end. */
    private fun scroll(list: RecyclerView) {
        val across = list.layoutManager?.canScrollHorizontally() == true
        when {
            across && list.canScrollHorizontally(1) -> list.scrollBy(300, 0)
            !across && list.canScrollVertically(1) -> list.scrollBy(0, 300)
            else -> list.scrollToPosition(0)
        }
    }

    /** Taps [text] under [root] as a person would: on the nearest parent that takes clicks, once it is laid out. */
    fun tap(root: View, text: String) {
        val target = generateSequence(find(root, text)) { it.parent as? View }.first { it.hasOnClickListeners() }
        waitUntil { frame(); target.isLaidOut && target.width > 0 && target.height > 0 }
        target.performClick()
    }

    private fun textView(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView -> view.takeIf { it.text.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }
}
