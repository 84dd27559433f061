package com.valnobex.comic

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.utils.TimeUtils
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.view.activity.WelfareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Daily sign-in and tasks on the welfare screen, with the reward ads that double the coins. */
@RunWith(RobolectricTestRunner::class)
class WelfareTest : AppTest() {

    @Test
    fun signingInWithTheRewardAdDoublesTheCoinsAndOnlyOnceADay() {
        signIn()
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        val today = todayTile(welfare)
        val gold = today.findViewById<TextView>(R.id.tv_gold_num).text.toString().toInt()

        today.performClick()
        dialog(welfare, R.id.tv_left).findViewById<View>(R.id.tv_left).performClick()   // watch the ad for double coins
        waitUntil { frame(); Constant.user?.score == gold * 2 }
        waitUntil { frame(); welfare.binding.tvGoldNum.text.toString() == "${gold * 2}" }
        waitUntil { frame(); welfare.binding.tvSignTitle.text.toString().contains("1") }
        assertEquals(1, Constant.user!!.todaySign)

        // A second sign-in the same day is not offered.
        todayTile(welfare).performClick()
        repeat(10) { frame() }
        assertTrue(welfare.supportFragmentManager.fragments.none { it is DialogFragment && it.view != null })
        assertEquals(gold * 2, Constant.user!!.score)
    }

    @Test
    fun videoTaskDoneThreeTimesPaysItsRewardOnce() {
        signIn()
        val welfare = Robolectric.buildActivity(WelfareActivity::class.java).setup().get()
        repeat(3) { done ->
            button(welfare, "观看视频$done/3").performClick()
            find(welfare.binding.rvTask, "观看视频${done + 1}/3")
        }
        val collect = button(welfare, "观看视频3/3")
        assertEquals("去领取", collect.text.toString())
        collect.performClick()
        dialog(welfare, R.id.tv_left).findViewById<View>(R.id.v_bg).performClick()    // take the plain reward, no ad
        waitUntil { frame(); button(welfare, "观看视频3/3").text.toString() == "已完成" }
        waitUntil { frame(); Constant.user?.score == 20 }

        // A collected reward is not paid again.
        button(welfare, "观看视频3/3").performClick()
        repeat(10) { frame() }
        assertTrue(welfare.supportFragmentManager.fragments.none { it is DialogFragment && it.view != null })
        assertEquals(20, Constant.user!!.score)
    }

    // ---------------------------------------------------------------- helpers

    /** Today's tile in the week's sign-in row, once the server's list has arrived. */
    private fun todayTile(welfare: WelfareActivity): View {
        var tile: View? = null
        waitUntil {
            frame()
            tile = welfare.binding.rvSign.findViewHolderForAdapterPosition(TimeUtils.getWeek())?.itemView
            tile != null
        }
        return tile!!.findViewById(R.id.cl) ?: tile!!
    }

    /** The action button of the task row named [title]. */
    private fun button(welfare: WelfareActivity, title: String): TextView =
        generateSequence(find(welfare.binding.rvTask, title)) { it.parent as? View }
            .first { it.parent is RecyclerView }.findViewById(R.id.tv_do)
}
