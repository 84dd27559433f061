package com.valnobex.comic

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.activity.ComicDetailActivity
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.fragment.ComicDetailChapterFragment
import com.valnobex.comic.mvvm.view.fragment.ShelfCollectFragment
import com.valnobex.comic.mvvm.view.fragment.ShelfFragment
import com.valnobex.comic.mvvm.view.fragment.ShelfHistoryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** J17 shelf collection with edit mode, J18 reading history: the Shelf tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class ShelfTest : AppTest() {

    @Test
    fun shelfListsTheFollowedComicsOpensOneAndRemovesTheChosen() {
        signIn()
        follow("1")
        follow("2")
        val main = shelfTab()
        val shelf = main.page<ShelfFragment>()
        val collect = main.page<ShelfCollectFragment>()
        waitUntil { titles(collect.binding.rv) == setOf("星海信使", "雨巷侦探社") }

        val read = started { tap(collect.binding.rv, "雨巷侦探社") }
        assertEquals(ComicReadActivity::class.java.name, read.component!!.className)
        assertEquals("2", read.getStringExtra("comicId"))

        waitUntil { shelf.binding.tvEdit.isShown }
        shelf.binding.tvEdit.performClick()
        assertEquals("完成", shelf.binding.tvEdit.text.toString())
        tap(collect.binding.rv, "星海信使")
        collect.binding.vDelete.performClick()
        dialog(main).findViewById<View>(R.id.tv_left).performClick()
        waitUntil { titles(collect.binding.rv) == setOf("雨巷侦探社") }
    }

    @Test
    fun emptyShelfOffersComicsAndNoEditing() {
        signIn()
        val main = shelfTab()
        val collect = main.page<ShelfCollectFragment>()
        waitUntil { titles(collect.binding.rvLike).isNotEmpty() }
        assertFalse(main.page<ShelfFragment>().binding.tvEdit.isShown)
    }

    @Test
    fun historyListsWhatWasReadContinuesItAndDeletes() {
        signIn()
        read("1")
        val main = shelfTab()
        val shelf = main.page<ShelfFragment>()
        val history = main.page<ShelfHistoryFragment>()
        find(history.binding.rv, "最近 第1话 会说话的邮筒")
        tab(shelf, "历史")

        val read = started { tap(history.binding.rv, "星海信使") }
        assertEquals(ComicReadActivity::class.java.name, read.component!!.className)
        assertEquals("1", read.getStringExtra("comicId"))
        assertEquals("101", read.getStringExtra("chapterId"))

        shelf.binding.tvEdit.performClick()
        tap(history.binding.rv, "星海信使")
        history.binding.vDelete.performClick()
        dialog(main).findViewById<View>(R.id.tv_left).performClick()
        waitUntil { history.binding.slNull.isShown }
        waitUntil { rows().isEmpty() }
        assertFalse(shelf.binding.tvEdit.isShown)
    }

    @Test
    fun deletingWithNothingChosenKeepsTheHistory() {
        signIn()
        read("1")
        val main = shelfTab()
        val shelf = main.page<ShelfFragment>()
        val history = main.page<ShelfHistoryFragment>()
        find(history.binding.rv, "星海信使")
        tab(shelf, "历史")

        shelf.binding.tvEdit.performClick()
        history.binding.vDelete.performClick()
        dialog(main).findViewById<View>(R.id.tv_left).performClick()
        frame()
        assertEquals(setOf("星海信使"), titles(history.binding.rv))
        assertEquals(listOf(1), rows().map { it.id })
    }

    // ---------------------------------------------------------------- helpers

    private val TITLES = setOf("星海信使", "雨巷侦探社", "同桌是只猫", "长安小厨娘", "钢铁少年团", "月下茶馆")

    private fun detail(id: String): ComicDetailActivity =
        Robolectric.buildActivity(ComicDetailActivity::class.java, Intent().putExtra("comicDetailPageId", id)).setup().get()

    /** Follows comic [id] from its detail page, as a person does. */
    private fun follow(id: String) {
        val detail = detail(id)
        waitUntil { detail.binding.tvComicName.text.isNotEmpty() }
        detail.binding.ivCollect.performClick()
        waitUntil { shadowOf(detail.binding.ivCollect.drawable).createdFromResId == R.mipmap.icon_comic_detail_collected }
    }

    /** Opens comic [id]'s first chapter from its detail page and waits until the reader has kept it in the history. */
    private fun read(id: String) {
        val detail = detail(id)
        waitUntil { detail.binding.tvComicName.text.isNotEmpty() }
        waitUntil { texts(detail.page<ComicDetailChapterFragment>().requireView()).any { it.startsWith("第1话") } }
        launch<ComicReadActivity>(started { detail.binding.tvOpenFirst.performClick() })
        waitUntil { frame(); rows().isNotEmpty() }
    }

    /** MainActivity with its Shelf tab chosen in the bottom bar. */
    private fun shelfTab(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main.binding.cbn, "书架")
        return main
    }

    /** Chooses the shelf's [title] tab; its edit button then shows once that list has items. */
    private fun tab(shelf: ShelfFragment, title: String) {
        (find(shelf.binding.tl, title).parent as View).performClick()
        waitUntil { frame(); shelf.binding.tvEdit.isShown }
    }

    /** The reading history in Room for the signed-in user. */
    private fun rows(): List<ComicEntity> = Executors.newSingleThreadExecutor().let { io ->
        try {
            io.submit(Callable { DatabaseManager.DB.comicDao.getComicHistory(Constant.userId) }).get()
        } finally {
            io.shutdown()
        }
    }

    private fun titles(list: RecyclerView): Set<String> {
        frame()
        return texts(list).filter { it in TITLES }.toSet()
    }

    private fun dialog(activity: FragmentActivity): View {
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.last { it is DialogFragment }.requireView()
    }

    private inline fun <reified F : Fragment> FragmentActivity.page(): F {
        waitUntil { frame(); supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** Lets a frame pass: layout and animations wait on the clock, which only moves when told. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** The intent of the activity that [action] starts. */
    private fun started(action: () -> Unit): Intent {
        while (nextStarted() != null) Unit
        action()
        var next: Intent? = null
        waitUntil { frame(); nextStarted().also { next = it } != null }
        return next!!
    }

    /** The shown text view under [root] that reads [text], scrolling its lists until it appears. */
    private fun find(root: View, text: String): View {
        var found: View? = null
        waitUntil {
            frame()
            found = textView(root, text)
            if (found == null) lists(root).forEach { if (it.canScrollVertically(1)) it.scrollBy(0, 300) else it.scrollToPosition(0) }
            found != null
        }
        return found!!
    }

    /** Taps [text] under [root] as a person would: on the nearest parent that takes clicks, once it is laid out. */
    private fun tap(root: View, text: String) {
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
