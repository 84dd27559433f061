/*
 * Tests the discovery screens against the in-process backend: each test builds a screen, waits for
 * the server's lists to show as text, taps a title and checks which activity the app asks to start
 * and with which comic id. Starts are caught with started, which first drops starts already
 * queued, so each check sees only the start its own tap caused. The caught activity is launched by
 * hand only where the test goes on. Lists are compared against TITLES, so tags, ranks and labels
 * in the same rows are ignored.
 */
package com.valnobex.comic

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import com.valnobex.comic.mvvm.view.activity.CategoryActivity
import com.valnobex.comic.mvvm.view.activity.ComicDetailActivity
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity
import com.valnobex.comic.mvvm.view.activity.LeaderboardActivity
import com.valnobex.comic.mvvm.view.activity.LoginSmsActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.SearchActivity
import com.valnobex.comic.mvvm.view.activity.SeeMoreActivity
import com.valnobex.comic.mvvm.view.fragment.ComicDetailChapterFragment
import com.valnobex.comic.mvvm.view.fragment.ComicDetailInfoFragment
import com.valnobex.comic.mvvm.view.fragment.HomeFragment
import com.valnobex.comic.mvvm.view.fragment.HomeHotFragment
import com.valnobex.comic.mvvm.view.fragment.HomeRecommendFragment
import com.valnobex.comic.mvvm.view.fragment.VipFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Home feeds, see more, category, search, leaderboard, comic detail, follow. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest : AppTest() {

    @Test
    fun homeFeedsShowTheServersListsAndTapsOpenTheComic() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // page runs a frame at a time until the fragment exists with a view, so the hot tab's
        // views are there before anything is tapped.
        val hot = main.page<HomeHotFragment>().requireView()
        // started drops the starts queued while MainActivity set up, so the intent returned is the
        // one this banner tap caused.
        val banner = started { tap(hot, "全国机甲联赛开赛") }
        assertEquals(ComicDetailActivity::class.java.name, banner.component!!.className)
        assertEquals("5", banner.getStringExtra("comicDetailPageId"))
        // tap clicks the nearest clickable parent of the title, the row, and that row opens its
        // own comic.
        assertEquals("6", started { tap(hot, "月下茶馆") }.getStringExtra("comicDetailPageId"))
        // find scrolls each list on by 300 px, back to its start at the end, until this heading is
        // shown.
        find(main.page<HomeRecommendFragment>().requireView(), "主编力荐")

        // The bottom bar switches tabs by label; the VIP tab's fragment is only there after this
        // tap.
        tap(main.binding.cbn, "会员")
        find(main.page<VipFragment>().requireView(), "付费好作")
    }

    @Test
    fun offlineHomeShowsTheListsOfTheLastVisit() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first visit must show a title from the server before the backend goes down, so there
        // are lists to be kept.
        find(first.page<HomeHotFragment>().requireView(), "雨巷侦探社")
        server.stop()
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            find(main.page<HomeHotFragment>().requireView(), "雨巷侦探社")
        } finally {
            // startBackend starts a new server on a free port and points the base url property at
            // it again, so later tests in this class still reach a backend.
            startBackend()
        }
    }

    @Test
    fun seeMoreListsTheWholeSection() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val recommend = main.page<HomeRecommendFragment>().requireView()
        // Climbs from the heading to its first ancestor whose subtree holds a more button, so the
        // button clicked belongs to this section.
        val section = generateSequence(find(recommend, "主编力荐")) { it.parent as? View }
            .first { it.findViewById<View>(R.id.ll_more) != null }
        val more = started { section.findViewById<View>(R.id.ll_more).performClick() }
        assertEquals(SeeMoreActivity::class.java.name, more.component!!.className)

        val seeMore = launch<SeeMoreActivity>(more)
        assertEquals("主编力荐", seeMore.binding.tvTitle.text.toString())
        // find scrolls the list for each title, so titles below the fold are checked too.
        listOf("星海信使", "长安小厨娘", "月下茶馆", "雨巷侦探社", "同桌是只猫", "钢铁少年团").forEach { find(seeMore.binding.rv, it) }
        assertEquals("4", started { tap(seeMore.binding.rv, "长安小厨娘") }.getStringExtra("comicDetailPageId"))
    }

    @Test
    fun categoryFiltersNarrowTheGrid() {
        val category = launch<CategoryActivity>(fromHome(R.id.iv_sort))
        find(category.binding.rv, "星海信使")
        // The filter icon brings up the filter rows that rv1 and rv3 belong to.
        category.binding.ivFilter.performClick()
        tap(category.binding.rv1, "恋爱")
        // One choice in rv1 leaves two titles; adding one in rv3 leaves one.
        waitUntil { titles(category) == setOf("长安小厨娘", "月下茶馆") }
        tap(category.binding.rv3, "完结")
        waitUntil { titles(category) == setOf("长安小厨娘") }
        // The summary joins the chosen values with two spaces and includes 最新, which this test
        // never taps.
        assertEquals("恋爱  完结  最新", category.binding.tvCheck.text.toString())
        // Choosing 全部 in rv1 lifts only that row's filter, so the grid shows the two titles
        // matching the rv3 choice.
        tap(category.binding.rv1, "全部")
        waitUntil { titles(category) == setOf("雨巷侦探社", "长安小厨娘") }

        assertEquals("4", started { tap(category.binding.rv, "长安小厨娘") }.getStringExtra("comicDetailPageId"))
    }

    @Test
    fun searchFindsComicsAndKeepsTheHistory() {
        val opened = fromHome(R.id.iv_search)
        // The controller is kept so this screen can be paused, stopped and destroyed before the
        // history is read back.
        val controller = Robolectric.buildActivity(SearchActivity::class.java, opened).setup()
        val search = controller.get()
        find(search.binding.rvHot, "钢铁少年团")
        waitUntil { frame(); search.binding.llAd.childCount == 1 }   // the native ad is placed in its container
        search.binding.etSearch.setText("侦探")
        // Sends the query as the keyboard's search key would.
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        find(search.binding.rv, "雨巷侦探社")
        assertEquals(listOf("侦探"), search.binding.tag.tags!!.map { it.content })
        assertEquals("2", started { tap(search.binding.rv, "雨巷侦探社") }.getStringExtra("comicDetailPageId"))

        // Clearing the box brings the history section back, still listing the sent word.
        search.binding.ivClearSearch.performClick()
        find(search.binding.clSearchHistory, "侦探")
        controller.pause().stop().destroy()   // the history outlives the screen
        // A new SearchActivity from the same intent must read the history back from what was
        // stored.
        val again = launch<SearchActivity>(opened)
        find(again.binding.clSearchHistory, "侦探")
        again.binding.ivDeleteHistory.performClick()
        // The delete button asks first; tv_left is that dialog's confirming button.
        dialog(again).findViewById<View>(R.id.tv_left).performClick()
        assertTrue(again.binding.tag.tags.isNullOrEmpty())
    }

    @Test
    fun emptySearchIsNotSentNorKept() {
        val search = launch<SearchActivity>(fromHome(R.id.iv_search))
        find(search.binding.rvHot, "钢铁少年团")
        search.binding.etSearch.setText("")
        search.binding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // One frame lets any work the empty search posted run before the checks.
        frame()
        assertTrue(search.binding.tag.tags.isNullOrEmpty())
        assertTrue(search.binding.slHot.isShown)
        assertFalse(search.binding.sl.isShown)
    }

    @Test
    fun leaderboardShowsTheChosenRanking() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = started { tap(main.page<HomeHotFragment>().requireView(), "排行榜") }
        val board = launch<LeaderboardActivity>(intent)
        // rv holds the rankings and rvDe the comics of the chosen one.
        find(board.binding.rv, "人气榜")
        find(board.binding.rvDe, "钢铁少年团")
        tap(board.binding.rv, "完结榜")
        // Only known titles are kept so ranks and counts don't break the set compare; the finished
        // ranking holds two comics.
        waitUntil { texts(board.binding.rvDe).filter { it in TITLES }.toSet() == setOf("雨巷侦探社", "长安小厨娘") }
        assertEquals("2", started { tap(board.binding.rvDe, "雨巷侦探社") }.getStringExtra("comicDetailPageId"))
    }

    @Test
    fun comicDetailShowsChaptersAndInfoAndOpensTheFirstChapter() {
        val detail = detail("1")
        // The fields fill in as replies arrive, so each is waited for rather than read at once.
        waitUntil { detail.binding.tvComicName.text.toString() == "星海信使" }
        assertEquals("奇幻·热血", detail.binding.tvTag.text.toString())
        waitUntil { detail.binding.tvChapterNum.text.toString() == "更新至 6 话" }
        val chapters = detail.page<ComicDetailChapterFragment>().requireView()
        find(chapters, "第1话 会说话的邮筒")
        val info = detail.page<ComicDetailInfoFragment>().requireView()
        waitUntil { texts(info).any { it.startsWith("少年林舟") } }
        // Besides the description, the info page lists at least one other comic from TITLES.
        waitUntil { texts(info).any { it in TITLES && it != "星海信使" } }

        val read = started { detail.binding.tvOpenFirst.performClick() }
        assertEquals(ComicReadActivity::class.java.name, read.component!!.className)
        assertEquals("1", read.getStringExtra("comicId"))
        // The read intent carries the comic id and its first chapter's id, 101 for comic 1.
        assertEquals("101", read.getStringExtra("chapterId"))
    }

    @Test
    fun unknownComicLeavesNothingToRead() {
        val detail = detail("999")
        // For an id the backend doesn't know, the info page still lists other comics, which marks
        // that the replies are in before the name is checked.
        waitUntil { texts(detail.page<ComicDetailInfoFragment>().requireView()).any { it in TITLES } }
        assertEquals("", detail.binding.tvComicName.text.toString())
        // Drains earlier starts so the null check below judges only this click.
        while (nextStarted() != null) Unit
        detail.binding.tvOpenFirst.performClick()
        frame()
        assertNull(nextStarted())
    }

    @Test
    fun followAndUnfollowFromTheDetail() {
        signIn()
        val detail = detail("3")
        waitUntil { detail.binding.tvComicName.text.toString() == "同桌是只猫" }
        // icon compares drawables by the resource they were made from.
        assertEquals(R.mipmap.icon_comic_detail_collect, icon(detail.binding.ivCollect))
        detail.binding.ivCollect.performClick()
        waitUntil { icon(detail.binding.ivCollect) == R.mipmap.icon_comic_detail_collected }

        // A second detail screen for the same comic reads the follow back from the backend.
        val again = detail("3")
        waitUntil { icon(again.binding.ivCollect) == R.mipmap.icon_comic_detail_collected }
        again.binding.ivCollect.performClick()
        dialog(again).findViewById<View>(R.id.tv_left).performClick()
        waitUntil { icon(again.binding.ivCollect) == R.mipmap.icon_comic_detail_collect }
    }

    @Test
    fun followWithoutLoginAsksToLogIn() {
        val detail = detail("3")
        waitUntil { detail.binding.tvComicName.text.toString() == "同桌是只猫" }
        // Without a signed-in user the follow button starts the SMS login screen instead.
        val login = started { detail.binding.ivCollect.performClick() }
        assertEquals(LoginSmsActivity::class.java.name, login.component!!.className)
        frame()
        assertEquals(R.mipmap.icon_comic_detail_collect, icon(detail.binding.ivCollect))
    }

    // ---------------------------------------------------------------- helpers

    private val TITLES = setOf("星海信使", "雨巷侦探社", "同桌是只猫", "长安小厨娘", "钢铁少年团", "月下茶馆")

    private fun detail(id: String): ComicDetailActivity =
        Robolectric.buildActivity(ComicDetailActivity::class.java, Intent().putExtra("comicDetailPageId", id)).setup().get()

    /** The intent that a tap on the home tab's [id] button starts. */
    private fun fromHome(id: Int): Intent {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The button's tap is caught as an intent and not launched; callers launch it themselves.
        return started { main.page<HomeFragment>().requireView().findViewById<View>(id).performClick() }
    }

    private fun titles(category: CategoryActivity): Set<String> {
        // A frame first so the grid has laid out rows for the latest filter before its texts are
        // read.
        frame()
        return texts(category.binding.rv).filter { it in TITLES }.toSet()
    }

    /**
     * Robolectric keeps the resource id each drawable was created from, so a changed icon shows as
     * a different id.
     */
    private fun icon(view: ImageView): Int = shadowOf(view.drawable).createdFromResId
}
