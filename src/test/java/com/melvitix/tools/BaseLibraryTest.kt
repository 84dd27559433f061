/*
 * Robolectric tests of three base-library paths. Values are written with SharedPreferencesUtils
 * and read back by type; events are posted through EventUtils to a subscriber that records their
 * codes; and BaseViewModel's launcher chain passes a result to success and a thrown error to fail.
 * The tests assert only on what these public calls return or deliver.
 */
package com.melvitix.tools

import android.os.Looper
import com.melvitix.tools.base.BaseLiveData
import com.melvitix.tools.base.BaseModel
import com.melvitix.tools.base.BaseViewModel
import com.melvitix.tools.base.flow
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.event.BaseEvent
import com.melvitix.tools.event.EventUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.mvvm.model.bean.UserInfo
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The base library's rules that every job rests on: typed preferences, event delivery, the request chain. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryTest {

    @Test
    fun preferencesKeepTypesAndForgetRemovedKeys() {
        // 1_700_000_000_000 is above Int.MAX_VALUE (2_147_483_647), so getting it back equal shows
        // it was kept as a Long.
        SharedPreferencesUtils.put("time", 1_700_000_000_000L)
        SharedPreferencesUtils.put("user", UserInfo().apply { id = "7" })
        assertEquals(1_700_000_000_000L, SharedPreferencesUtils.get<Long>("time"))
        assertEquals("7", SharedPreferencesUtils.get<UserInfo>("user")!!.id)
        assertNull(SharedPreferencesUtils.get<Long>("missing"))
        SharedPreferencesUtils.remove("time")
        assertNull(SharedPreferencesUtils.get<Long>("time"))
    }

    class Subscriber {
        val codes = mutableListOf<Int>()

        @Subscribe
        fun onEvent(event: BaseEvent<Any>) {
            codes += event.code
        }
    }

    @Test
    fun eventsReachRegisteredSubscribersOnly() {
        val subscriber = Subscriber()
        EventUtils.register(subscriber)
        // Registering twice must still give one delivery per event: the list must hold a single
        // 110.
        EventUtils.register(subscriber)
        EventUtils.post(BaseEvent<Any>(110, 2))
        EventUtils.unregister(subscriber)
        EventUtils.post(BaseEvent<Any>(111, null))
        assertEquals(listOf(110), subscriber.codes)
    }

    @Test
    fun requestResultsAndFailuresReachTheLiveData() {
        val liveData = BaseLiveData<Bean<String>>()
        val failures = mutableListOf<Throwable>()
        val viewModel = object : BaseViewModel<Any, Any>() {
            // No model is supplied; init() throws if it is ever called.
            override fun init(): BaseModel<*> = throw UnsupportedOperationException()
        }
        viewModel.launcher { flow { Bean(200, "ok") } }.success { liveData.set(it) }.fail { failures += it }.launch()
        // The type is spelled out because a block that only throws leaves the compiler no result
        // type to infer.
        viewModel.launcher<Bean<String>> { flow { throw IllegalStateException("down") } }
            .success { liveData.set(it) }.fail { failures += it }.launch()
        val end = System.currentTimeMillis() + 5_000
        // The looper is drained every 10 ms until both a value and a failure have arrived, or
        // until 5_000 ms pass; the asserts then name whatever is missing.
        while ((liveData.value == null || failures.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("ok", liveData.value!!.data)
        assertTrue(failures.single() is IllegalStateException)
    }
}
