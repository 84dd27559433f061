/*
 * Exercises reading and commenting against the test server through the detail page, the reader,
 * and a comment's detail page. detail() opens a comic and waits until its chapter count is bound.
 * Reading starts from its buttons or chapter grid, and ComicReadActivity is launched from the
 * intent it started. Progress is checked in two stores: Room through history(), and
 * SharedPreferences under lastRead as "comicId/chapterId". Comment tests post on the detail page's
 * comment tab, then open a fresh detail page to read what the server returns. From that list they
 * follow a comment into ComicCommentDetailsActivity to reply and like.
 */
package com.valnobex.comic

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.mvvm.model.bean.AD
import com.valnobex.comic.mvvm.model.bean.ChapterDetails
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.activity.ComicCommentDetailsActivity
import com.valnobex.comic.mvvm.view.activity.ComicDetailActivity
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity
import com.valnobex.comic.mvvm.view.adapter.viewholder.ComicReadPictureViewHolder
import com.valnobex.comic.mvvm.view.fragment.ComicDetailCommentFragment
import com.valnobex.comic.mvvm.view.utils.Base64Util
import com.valnobex.comic.mvvm.view.widget.dialog.CatalogDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.concurrent.thread

/** Reading a chapter, comments on the detail page, a comment's details, replies and likes. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Opens comic [id]'s detail page, as a search result or banner does, and waits for its chapter grid. */
    private fun detail(id: String): ComicDetailActivity {
        val detail = launch<ComicDetailActivity>(Intent(app, ComicDetailActivity::class.java).putExtra("comicDetailPageId", id))
        // The count text containing "话" and not "null" means it was bound from loaded data, not
        // from a template filled with a missing value.
        waitUntil { detail.binding.tvChapterNum.text.contains("话") && !detail.binding.tvChapterNum.text.contains("null") }
        return detail
    }

    private fun commentTab(detail: ComicDetailActivity): ComicDetailCommentFragment =
        detail.supportFragmentManager.fragments.filterIsInstance<ComicDetailCommentFragment>().first()

    private fun clickItem(rv: RecyclerView, position: Int) {
        // Loops with frame() because a position has no holder until it is laid out, then taps its
        // cl child.
        waitUntil { frame(); rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cl).performClick()
    }

    /**
     * Counts the picture holders whose data id is the chapter's id; a missing adapter or data
     * counts as 0.
     */
    private fun pages(reader: ComicReadActivity, chapterId: String): Int =
        (reader.binding.rv.adapter as BaseMultipleRecyclerViewAdapter?)?.getData()
            ?.filterIsInstance<ComicReadPictureViewHolder>()?.count { it.data.id == chapterId } ?: 0

    /** Room answers off the main thread only. */
    private fun history(comicId: Int): ComicEntity? {
        var entity: ComicEntity? = null
        // join blocks until the query has ended, so the value read next is the one the thread
        // wrote, null if the DAO gave none.
        thread { entity = DatabaseManager.DB.comicDao.getComicHistoryById(comicId = comicId) }.join()
        return entity
    }

    /** What the window shows, the app's own toasts included. */
    private fun onScreen(activity: FragmentActivity) = texts(activity.window.decorView)

    @Test
    fun readingFromTheDetailPageShowsThePagesKeepsTheHistoryAndFollowsTheCatalog() {
        detail("3").binding.tvOpenFirst.performClick()
        val reader = launch<ComicReadActivity>(started(ComicReadActivity::class.java))
        // Chapter 301 of comic 3 loads five pages, and the title shows its first chapter.
        waitUntil { pages(reader, "301") == 5 }
        assertEquals("第1话 新同桌", reader.binding.controller.tvTitle.text.toString())
        waitUntil { frame(); (reader.binding.rv.findViewById<View>(R.id.iv_picture)?.height ?: 0) > 0 }   // a page is on the screen
        waitUntil { frame(); history(3)?.chapterId == "301" }
        // Opening the reader records both the Room row and lastRead, here "3/301".
        assertEquals("3/301", SharedPreferencesUtils.get<String>("lastRead"))

        // scrolling into the next chapter keeps the page within that chapter, not the list's index
        waitUntil { pages(reader, "302") == 5 }
        // The index of 302's first page plus one is its second page; after scrolling there,
        // chapterPosition is 1, the place within 302, not that list index.
        val secondPage = (reader.binding.rv.adapter as BaseMultipleRecyclerViewAdapter).getData()
            .indexOfFirst { it is ComicReadPictureViewHolder && it.data.id == "302" } + 1
        (reader.binding.rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(secondPage, 0)
        waitUntil { frame(); history(3)?.chapterPosition == 1 }

        reader.binding.controller.ivCatalog.performClick()
        // Catalog row 2 is the third chapter: the title changes to it, its six pages load, and
        // history moves to 303.
        clickItem(shown<CatalogDialog>(reader).binding.rv, 2)
        waitUntil { reader.binding.controller.tvTitle.text.toString() == "第3话 期中考试" }
        assertEquals(6, pages(reader, "303"))
        waitUntil { frame(); history(3)?.chapterId == "303" }
    }

    @Test
    fun emptyRepliesLeaveTheReaderOpen() {
        detail("3").binding.tvOpenFirst.performClick()
        val reader = launch<ComicReadActivity>(started(ComicReadActivity::class.java))
        waitUntil { pages(reader, "301") == 5 }
        // Feeds empty answers straight to the reader's callbacks: an empty ad list must hide
        // dragView, and empty chapter content or an empty list, salted and Base64-encoded as the
        // server's would be, must not finish the activity.
        reader.getAD(Bean(200, emptyList<AD>()))
        assertTrue(reader.binding.dragView.isGone)
        reader.getChapterDetails(Bean(200, ChapterDetails(chapterId = "302", content = mutableListOf())))
        reader.getChapterList(Bean(200, Base64Util.encodeSaltToString("[]")))
        assertFalse(reader.isFinishing)
    }

    @Test
    fun withoutAnAccountTheCatalogAsksToSignInForAPaidChapter() {
        detail("1").binding.tvOpenFirst.performClick()
        val reader = launch<ComicReadActivity>(started(ComicReadActivity::class.java))
        waitUntil { pages(reader, "101") == 6 }

        reader.binding.controller.ivCatalog.performClick()
        // Row 3 is paid chapter 104; without an account some fragment asks to sign in, none of its
        // pages load, and the title stays on chapter 1.
        clickItem(shown<CatalogDialog>(reader).binding.rv, 3)
        waitUntil { reader.supportFragmentManager.fragments.any { f -> f.view?.let { texts(it).any { t -> t.contains("需要登录") } } == true } }
        assertEquals(0, pages(reader, "104"))
        assertEquals("第1话 会说话的邮筒", reader.binding.controller.tvTitle.text.toString())
    }

    @Test
    fun aPostedCommentShowsOnTheCommentTab() {
        signIn()
        val tab = commentTab(detail("2"))
        tab.binding.etComment.setText("雨巷的气氛画得真好")
        tab.binding.tvSend.performClick()
        waitUntil { onScreen(tab.requireActivity()).contains(app.getString(R.string.comment_send_success)) }
        // A sent comment clears the input, and a fresh detail page must list it, so the server
        // stored it.
        assertEquals("", tab.binding.etComment.text.toString())

        val again = commentTab(detail("2"))
        waitUntil { texts(again.binding.sv2).contains("雨巷的气氛画得真好") }
    }

    @Test
    fun aBlankCommentOrOneWithoutAnAccountIsNotSent() {
        val guestTab = commentTab(detail("2"))
        guestTab.binding.etComment.setText("没有登录的评论")
        guestTab.binding.tvSend.performClick()
        // A guest's text stays in the input, since nothing was sent.
        assertEquals("没有登录的评论", guestTab.binding.etComment.text.toString())

        signIn()
        val tab = commentTab(detail("2"))
        tab.binding.etComment.setText("   ")
        tab.binding.tvSend.performClick()
        // Blank text is kept in the input and no success toast shows.
        assertEquals("   ", tab.binding.etComment.text.toString())
        assertFalse(onScreen(tab.requireActivity()).contains(app.getString(R.string.comment_send_success)))

        val again = commentTab(detail("2"))
        // The fresh tab shows its empty group and hides the list, so neither attempt reached the
        // server.
        waitUntil { again.binding.groupNotData.visibility == View.VISIBLE && again.binding.sv2.visibility == View.GONE }
    }

    /** Posts [text] on comic 2's comment tab and opens it from a fresh tab's list. */
    private fun openPostedComment(text: String): ComicCommentDetailsActivity {
        val tab = commentTab(detail("2"))
        tab.binding.etComment.setText(text)
        tab.binding.tvSend.performClick()
        waitUntil { onScreen(tab.requireActivity()).contains(app.getString(R.string.comment_send_success)) }
        val list = commentTab(detail("2")).binding.sv2
        waitUntil { texts(list).contains(text) }
        // Opens row 0 of the fresh list, and the details page is accepted only once it shows the
        // posted text.
        clickItem(list, 0)
        val details = launch<ComicCommentDetailsActivity>(started(ComicCommentDetailsActivity::class.java))
        waitUntil { texts(details.binding.rv).contains(text) }
        return details
    }

    @Test
    fun aCommentsDetailsTakeAReplyAndALike() {
        signIn()
        val details = openPostedComment("结局猜不到")
        details.binding.etComment.setText("我也没猜到")
        details.binding.tvSend.performClick()
        // A reply is rendered after a "：" separator, so only its end is matched; the reply count
        // then reads 1.
        waitUntil { texts(details.binding.rv).any { it.endsWith("：我也没猜到") } }
        assertEquals("1", details.binding.tvReplyCount.text.toString())

        details.binding.llLike.performClick()
        // One like raises the like count to 1.
        waitUntil { details.binding.tvLikeCount.text.toString() == "1" }
    }

    @Test
    fun aBlankReplyIsRefused() {
        signIn()
        val details = openPostedComment("侦探社什么时候更新")
        details.binding.etComment.setText("  ")
        details.binding.tvSend.performClick()
        // A blank reply shows the empty message, and the reply count stays 0.
        assertTrue(onScreen(details).contains(app.getString(R.string.empty)))
        assertEquals("0", details.binding.tvReplyCount.text.toString())
    }
}
