/*
 * Drives the app's paid features under Robolectric against the test server and checks balances,
 * VIP state, redeem codes and dialogs once each flow ends. A flow opens an order screen (vipOrder,
 * walletOrder or BookVipActivity), which shows a PayDialog. payByAlipay picks the second pay row
 * and reads the order id from the started WebViewActivity's url. The test may then call
 * markOrderPaid with that id, comeBack runs the activity through pause and resume, and confirmPaid
 * taps the result dialog. The outcome lives in Constant.user and the views, so assertions come
 * only after settle or waitUntil.
 */
package com.valnobex.comic

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.base.BaseMultipleRecyclerViewAdapter
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.view.activity.BookVipActivity
import com.valnobex.comic.mvvm.view.activity.ComicDetailActivity
import com.valnobex.comic.mvvm.view.activity.ComicReadActivity
import com.valnobex.comic.mvvm.view.activity.LauncherActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.VipActivity
import com.valnobex.comic.mvvm.view.activity.WalletActivity
import com.valnobex.comic.mvvm.view.activity.WebViewActivity
import com.valnobex.comic.mvvm.view.adapter.viewholder.ComicReadPictureViewHolder
import com.valnobex.comic.mvvm.view.fragment.BookVipFragment
import com.valnobex.comic.mvvm.view.fragment.ComicDetailChapterFragment
import com.valnobex.comic.mvvm.view.utils.UserUtils
import com.valnobex.comic.mvvm.view.widget.dialog.PayDialog
import com.valnobex.comic.mvvm.view.widget.dialog.ReadBuyDialog
import com.valnobex.comic.mvvm.view.widget.dialog.VipCommodityDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Unlocking a paid chapter, buying VIP, recharging coins, the joint VIP's redeem code, coupons.
 * Nothing here can pay: an order is paid only where a test says so with server.markOrderPaid.
 */
@RunWith(RobolectricTestRunner::class)
class PayTest : AppTest() {

    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Registers this package with Robolectric's package manager so the app finds it installed; a
     * test that skips this call sees it absent, which withoutAlipayNoCoinOrderIsMade checks
     * through the uninstall toast.
     */
    private fun installAlipay() {
        val alipay = "com.eg.android.AlipayGphone"
        shadowOf(app.packageManager).installPackage(
            PackageInfo().apply { packageName = alipay; applicationInfo = ApplicationInfo().apply { packageName = alipay } })
    }

    /** The view of the shown dialog that holds a view with [id]. */
    private fun dialogWith(activity: FragmentActivity, id: Int): View {
        // A dialog fragment's view only exists once its transaction has run, so this waits first;
        // the lookup below uses the same predicate and returns the first match.
        waitUntil { activity.supportFragmentManager.fragments.any { it is DialogFragment && it.view?.findViewById<View>(id) != null } }
        return activity.supportFragmentManager.fragments.first { it is DialogFragment && it.view?.findViewById<View>(id) != null }.requireView()
    }

    /**
     * Fragments with no view yet add nothing, so an absence check here only means something after
     * settle.
     */
    private fun dialogTexts(activity: FragmentActivity): List<String> =
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().flatMap { f -> f.view?.let { texts(it) } ?: emptyList() }

    private fun item(rv: RecyclerView, position: Int): View {
        // The holder is null until the RecyclerView has laid out that position, so frame() is
        // called before each check.
        waitUntil { frame(); rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun clickItem(rv: RecyclerView, position: Int) = item(rv, position).findViewById<View>(R.id.cl).performClick()

    /** Waits until no request of the app is on the wire and every answer has reached the screen. */
    private fun settle() = waitUntil {
        // Threads named with this prefix are taken as calls in flight. The check runs both before
        // and after idling the main looper, and both must pass, so a request that a main-thread
        // callback starts during idle keeps the wait going.
        val quiet = Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") }
        shadowOf(Looper.getMainLooper()).idle()
        quiet && Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp http") }
    }

    /** Chooses Alipay on the cashier desk and pays; returns the order that the app's pay page is for. */
    private fun payByAlipay(pay: PayDialog): String {
        // Row 1 is the second pay method; the label assertion makes a reordered list fail here
        // instead of paying by the wrong method.
        val alipay = item(pay.binding.rv, 1)
        assertTrue(texts(alipay).contains("支付宝支付"))
        alipay.findViewById<View>(R.id.cl).performClick()
        pay.binding.tvPay.performClick()
        // The pay button starts WebViewActivity, and the order id is the url's order query
        // parameter; !! fails the test if it is missing.
        val page = started(WebViewActivity::class.java)
        return Uri.parse(page.getStringExtra("url")).getQueryParameter("order")!!
    }

    /** Back from the pay page. */
    private fun <T : Activity> ActivityController<T>.comeBack(): T = pause().stop().restart().resume().get()

    /** Taps 我已支付 on the pay-result dialog shown on return. */
    private fun confirmPaid(activity: FragmentActivity) {
        // tv_right identifies the pay-result dialog that appears after comeBack, and the label
        // check keeps another dialog with the same id from passing.
        val result = dialogWith(activity, R.id.tv_right)
        assertTrue(texts(result).contains("我已支付"))
        result.findViewById<View>(R.id.tv_right).performClick()
    }

    /** Starts the app as on a phone whose terms were accepted (the launcher starts the SDKs); home signs a guest in. */
    private fun guestHome(): MainActivity {
        SharedPreferencesUtils.put("firstInstall", 1L)
        // The launcher only moves on once its window has focus, so focus is given and the test
        // waits for it to finish before building MainActivity.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
        waitUntil { launcher.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // isTourist == 1 on Constant.user marks the end of the guest sign-in that the home screen
        // starts.
        waitUntil { Constant.user?.isTourist == 1 }
        return main
    }

    /**
     * Taps open on the page, then open on the commodity dialog, and returns the controller so
     * callers can run comeBack; a signed-in user then sees a PayDialog, a guest a sign-in prompt.
     */
    private fun vipOrder(): ActivityController<VipActivity> {
        installAlipay()
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup()
        vip.get().binding.tvOpen.performClick()
        shown<VipCommodityDialog>(vip.get()).binding.tvOpen.performClick()
        return vip
    }

    @Test
    fun aVipOrderStaysUnpaidOnReturn() {
        signIn()
        val vip = vipOrder()
        val pay = shown<PayDialog>(vip.get())
        // The subtitle names the commodity the dialog is charging for.
        assertEquals("月卡会员", pay.binding.tvSubTitle.text.toString())
        payByAlipay(pay)
        confirmPaid(vip.comeBack())
        // With no markOrderPaid, the refresh that follows confirmPaid must leave the user a
        // non-VIP and show no success dialog.
        settle()
        assertFalse(UserUtils.isVip())
        assertFalse(dialogTexts(vip.get()).any { it.contains("开通成功") })
    }

    @Test
    fun aGuestIsAskedToSignInBeforeTheCashierDesk() {
        guestHome()
        val vip = vipOrder()
        waitUntil { dialogTexts(vip.get()).contains("您还没有登录哦~") }
        // The prompt must come instead of the cashier desk, so no PayDialog may exist.
        assertTrue(vip.get().supportFragmentManager.fragments.none { it is PayDialog })
    }

    @Test
    fun aPaidVipOrderMakesTheUserVipThroughTheAppsRefresh() {
        signIn()
        val vip = vipOrder()
        server.markOrderPaid(payByAlipay(shown(vip.get())))
        confirmPaid(vip.comeBack())
        // Nothing here sets VIP directly, so isVip turning true shows that the app refreshed the
        // user from the server; the tv_know dialog follows.
        waitUntil { UserUtils.isVip() }
        waitUntil { vip.get().supportFragmentManager.fragments.any { it is DialogFragment && it.view?.findViewById<View>(R.id.tv_know) != null } }
    }

    private fun walletOrder(): ActivityController<WalletActivity> {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup()
        // A non-blank balance means the wallet data has arrived, and only then is the first
        // recharge row tapped; the package is left to the caller to install.
        waitUntil { wallet.get().binding.tvBalance.text.isNotBlank() }
        clickItem(wallet.get().binding.rv, 0)
        return wallet
    }

    @Test
    fun aCoinOrderStaysUnpaidOnReturn() {
        signIn()
        installAlipay()
        val wallet = walletOrder()
        val pay = shown<PayDialog>(wallet.get())
        assertEquals("600金币+首充再送600金币", pay.binding.tvSubTitle.text.toString())
        payByAlipay(pay)
        confirmPaid(wallet.comeBack())
        settle()
        // The balance text keeps a trailing space, and both it and score stay at 0 for an unpaid
        // order.
        assertEquals("0 ", wallet.get().binding.tvBalance.text.toString())
        assertEquals(0, Constant.user!!.score)
    }

    @Test
    fun withoutAlipayNoCoinOrderIsMade() {
        signIn()
        val wallet = walletOrder()
        val pay = shown<PayDialog>(wallet.get())
        // installAlipay is not called, so choosing row 1 and paying must only show the uninstall
        // toast.
        clickItem(pay.binding.rv, 1)
        pay.binding.tvPay.performClick()
        assertEquals(app.getString(R.string.alpay_uninstall), ShadowToast.getTextOfLatestToast())
        settle()
        // Drains every started intent until nextStarted gives null and asserts that none opened
        // the pay page.
        assertNull(generateSequence { nextStarted() }.firstOrNull { it.component?.className == WebViewActivity::class.java.name })
    }

    /** Signs in and recharges 600 coins (doubled on the first charge), paid by the test. */
    private fun signInWithCoins() {
        signIn()
        installAlipay()
        val wallet = walletOrder()
        server.markOrderPaid(payByAlipay(shown(wallet.get())))
        confirmPaid(wallet.comeBack())
        // 600 coins plus the first-charge 600 shows as "1200 ".
        waitUntil { wallet.get().binding.tvBalance.text.toString() == "1200 " }
    }

    /** Opens chapter [index] of comic [comicId] from its detail page's chapter grid. */
    private fun openChapter(comicId: String, index: Int): ComicReadActivity {
        val detail = launch<ComicDetailActivity>(Intent(app, ComicDetailActivity::class.java).putExtra("comicDetailPageId", comicId))
        // sv0 on the detail page's chapter fragment is the chapter grid, and the chapter opens in
        // ComicReadActivity, launched from the intent that was started.
        val grid = detail.supportFragmentManager.fragments.filterIsInstance<ComicDetailChapterFragment>().first().binding.sv0
        clickItem(grid, index)
        return launch(started(ComicReadActivity::class.java))
    }

    /**
     * Counts the picture holders of one chapter in the reader's adapter data; a null adapter or
     * data gives 0.
     */
    private fun pages(reader: ComicReadActivity, chapterId: String): Int =
        (reader.binding.rv.adapter as BaseMultipleRecyclerViewAdapter?)?.getData()
            ?.filterIsInstance<ComicReadPictureViewHolder>()?.count { it.data.id == chapterId } ?: 0

    @Test
    fun aPaidChapterStaysLockedWithoutCoinsOrVip() {
        signIn()
        val reader = openChapter("1", 3)
        val buy = shown<ReadBuyDialog>(reader)
        // Only one page of chapter 104 is in the list while it is locked, against six once it is
        // unlocked in the tests below.
        assertEquals(1, pages(reader, "104"))
        assertEquals("金币余额：0", buy.binding.tvBalance.text.toString())
        // The buy dialog lists three unlock options.
        assertEquals(3, buy.binding.rv.adapter!!.itemCount)
    }

    @Test
    fun coinsBuyAPaidChapter() {
        signInWithCoins()
        val reader = openChapter("1", 3)
        shown<ReadBuyDialog>(reader).binding.tvUnlock.performClick()
        waitUntil { pages(reader, "104") == 6 }
        // 1200 − 1170 = 30, the coins charged for chapter 104 by the unlock button.
        waitUntil { Constant.user!!.score == 1170 }
    }

    @Test
    fun watchingAnAdUnlocksAPaidChapter() {
        signIn()
        val reader = openChapter("1", 3)
        shown<ReadBuyDialog>(reader).binding.tvUnlock.performClick()
        waitUntil { pages(reader, "104") == 6 }
        // The ad unlock is counted on the user instead of being charged: score stays 0 while
        // watchAdUnlockChapterCount reaches 2.
        waitUntil { Constant.user!!.watchAdUnlockChapterCount == 2 }
        assertEquals(0, Constant.user!!.score)
    }

    @Test
    fun aJointVipGetsTheNovelRedeemCode() {
        signIn()
        installAlipay()
        val book = Robolectric.buildActivity(BookVipActivity::class.java).setup()
        val fragment = book.get().supportFragmentManager.fragments.filterIsInstance<BookVipFragment>().first()
        // A price of 198 shows the page has loaded; until the order is paid the code stays masked
        // as eleven asterisks.
        waitUntil { fragment.binding.tvPrice.text.toString() == "198" }
        assertEquals("***********", fragment.binding.tvCode.text.toString())
        fragment.binding.tvOpen.performClick()
        server.markOrderPaid(payByAlipay(shown(book.get())))
        book.comeBack()
        // After payment the code is twelve uppercase hex characters, and copying it must put
        // exactly that text on the clipboard.
        waitUntil { Regex("[0-9A-F]{12}").matches(fragment.binding.tvCode.text) }
        assertTrue(fragment.binding.tvCopyCode.isClickable)
        fragment.binding.tvCopyCode.performClick()
        val clipboard = book.get().getSystemService(ClipboardManager::class.java)
        assertEquals(fragment.binding.tvCode.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutPayingTheRedeemCodeStaysHidden() {
        signIn()
        installAlipay()
        val book = Robolectric.buildActivity(BookVipActivity::class.java).setup()
        val fragment = book.get().supportFragmentManager.fragments.filterIsInstance<BookVipFragment>().first()
        waitUntil { fragment.binding.tvPrice.text.toString() == "198" }
        fragment.binding.tvOpen.performClick()
        // The order is left unpaid, so after return and settle the code stays masked and the copy
        // button stays not clickable.
        payByAlipay(shown(book.get()))
        book.comeBack()
        settle()
        assertEquals("***********", fragment.binding.tvCode.text.toString())
        assertFalse(fragment.binding.tvCopyCode.isClickable)
        assertFalse(dialogTexts(book.get()).any { it.contains("开通成功") })
    }

    @Test
    fun aNewAccountGetsACouponThatLeadsToTheVipPage() {
        // The guest home comes first, so the coupon dialog is tied to signing in; it shows a price
        // of 10, the floating coupon appears, and using it opens VipActivity.
        val main = guestHome()
        signIn()
        val coupon = dialogWith(main, R.id.tv_now_use)
        assertEquals("10", coupon.findViewById<TextView>(R.id.price).text.toString())
        waitUntil { main.binding.floatCoupon.visibility == View.VISIBLE }
        coupon.findViewById<View>(R.id.tv_now_use).performClick()
        started(VipActivity::class.java)
    }

    @Test
    fun aGuestIsOfferedNoCoupon() {
        val main = guestHome()
        // settle lets any late request or dialog arrive before asserting that none offers a
        // coupon.
        settle()
        assertTrue(main.supportFragmentManager.fragments.none { it is DialogFragment && it.view?.findViewById<View>(R.id.tv_now_use) != null })
        assertEquals(View.GONE, main.binding.floatCoupon.visibility)
    }
}
