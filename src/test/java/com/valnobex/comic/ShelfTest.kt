/*
 * Robolectric tests of MainActivity's shelf tab: the followed-comics list, the reading-history
 * list, opening a comic from either, and deleting in edit mode. The follow and read helpers build
 * that state first through the comic detail screen and the reader, the way a person would.
 * shelfTab then opens MainActivity and taps the shelf entry in the bottom bar. List checks go
 * through titles, which keeps only known comic titles. History checks also query Room directly
 * through rows.
 */
package com.valnobex.comic

import android.content.Intent
import android.view.View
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
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** Shelf collection with edit mode, reading history: the Shelf tab of MainActivity. */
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
        // Equality with the whole set waits until both followed comics are bound. Filtering
        // through TITLES means labels and other row text do not affect the comparison.
        waitUntil { titles(collect.binding.rv) == setOf("星海信使", "雨巷侦探社") }

        // Tapping a shelf entry outside edit mode opens the reader directly. The Intent carries
        // the comic id that follow("2") added.
        val read = started { tap(collect.binding.rv, "雨巷侦探社") }
        assertEquals(ComicReadActivity::class.java.name, read.component!!.className)
        assertEquals("2", read.getStringExtra("comicId"))

        // The edit button appears only once the list has items, so the test waits before clicking
        // it.
        waitUntil { shelf.binding.tvEdit.isShown }
        shelf.binding.tvEdit.performClick()
        // The label change shows that edit mode is on.
        assertEquals("完成", shelf.binding.tvEdit.text.toString())
        // In edit mode, a tap marks the row for deletion instead of opening the reader.
        tap(collect.binding.rv, "星海信使")
        collect.binding.vDelete.performClick()
        // tv_left is the confirming button of this dialog, since the list shrinks once it is
        // clicked.
        dialog(main).findViewById<View>(R.id.tv_left).performClick()
        // Only the comic that was not marked remains on the shelf.
        waitUntil { titles(collect.binding.rv) == setOf("雨巷侦探社") }
    }

    @Test
    fun emptyShelfOffersComicsAndNoEditing() {
        signIn()
        val main = shelfTab()
        val collect = main.page<ShelfCollectFragment>()
        // With nothing followed, the page shows its suggestion list instead, so the wait is on
        // rvLike.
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
        // The history row text names the chapter that read("1") opened.
        find(history.binding.rv, "最近 第1话 会说话的邮筒")
        // Switching to the history tab also waits until the edit button shows for that list.
        tab(shelf, "历史")

        val read = started { tap(history.binding.rv, "星海信使") }
        assertEquals(ComicReadActivity::class.java.name, read.component!!.className)
        assertEquals("1", read.getStringExtra("comicId"))
        // Continuing from history passes the chapter that was read, not only the comic.
        assertEquals("101", read.getStringExtra("chapterId"))

        shelf.binding.tvEdit.performClick()
        tap(history.binding.rv, "星海信使")
        history.binding.vDelete.performClick()
        dialog(main).findViewById<View>(R.id.tv_left).performClick()
        // After the delete, the empty view shows, the Room row is gone and the edit button is
        // hidden again.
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
        // No row is marked before delete is pressed.
        history.binding.vDelete.performClick()
        dialog(main).findViewById<View>(R.id.tv_left).performClick()
        // One frame lets any deletion reach the UI before the lists are checked.
        frame()
        assertEquals(setOf("星海信使"), titles(history.binding.rv))
        // Room still holds exactly the one history row, for comic 1.
        assertEquals(listOf(1), rows().map { it.id })
    }

    // ---------------------------------------------------------------- helpers

    private val TITLES = setOf("星海信使", "雨巷侦探社", "同桌是只猫", "长安小厨娘", "钢铁少年团", "月下茶馆")

    /**
     * setup() takes the activity through create, start and resume, so it starts loading the comic
     * named by the extra.
     */
    private fun detail(id: String): ComicDetailActivity =
        Robolectric.buildActivity(ComicDetailActivity::class.java, Intent().putExtra("comicDetailPageId", id)).setup().get()

    /** Follows comic [id] from its detail page, as a person does. */
    private fun follow(id: String) {
        val detail = detail(id)
        // A non-empty title means the detail data has arrived, so the collect button acts on a
        // loaded comic.
        waitUntil { detail.binding.tvComicName.text.isNotEmpty() }
        detail.binding.ivCollect.performClick()
        // The collected icon appears only after the follow has gone through, so the shelf will
        // list the comic.
        waitUntil { shadowOf(detail.binding.ivCollect.drawable).createdFromResId == R.mipmap.icon_comic_detail_collected }
    }

    /** Opens comic [id]'s first chapter from its detail page and waits until the reader has kept it in the history. */
    private fun read(id: String) {
        val detail = detail(id)
        waitUntil { detail.binding.tvComicName.text.isNotEmpty() }
        // The open-first button is tapped only after the chapter fragment shows the first chapter.
        waitUntil { texts(detail.page<ComicDetailChapterFragment>().requireView()).any { it.startsWith("第1话") } }
        // The Intent captured from the tap is launched as the reader, which writes the history
        // row.
        launch<ComicReadActivity>(started { detail.binding.tvOpenFirst.performClick() })
        // Each poll runs a frame before reading Room, so pending work on the main looper can
        // finish.
        waitUntil { frame(); rows().isNotEmpty() }
    }

    /** MainActivity with its Shelf tab chosen in the bottom bar. */
    private fun shelfTab(): MainActivity {
        // Without a tap, MainActivity opens on its default tab; the shelf fragments are reached
        // only after this tap.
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
            // The DAO query runs on a one-off executor, and get() blocks until it returns.
            // shutdown() in finally frees the thread even when the query throws.
            io.submit(Callable { DatabaseManager.DB.comicDao.getComicHistory(Constant.userId) }).get()
        } finally {
            io.shutdown()
        }
    }

    private fun titles(list: RecyclerView): Set<String> {
        // A frame first binds any pending adapter changes, so the texts reflect the latest data.
        frame()
        return texts(list).filter { it in TITLES }.toSet()
    }
}
