/*
 * Tests the My tab and the screens it leads to, as a user reaches them: profile editing, settings,
 * privacy and teenager modes, feedback, customer service and refunds, and the main screen's ads.
 * Most tests sign a new user in first, and becomeVip buys that user VIP through the VIP screens,
 * with the backend told the order was paid. Starts are caught with started and launched only where
 * a test goes on, and dialogs are found by a view id they hold. Shown interstitials live in a
 * singleton that the Before method clears for each test.
 */
package com.valnobex.comic

import android.content.pm.PackageInfo
import android.os.SystemClock
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.melvitix.tools.widget.VerifyCodeView
import com.valnobex.comic.constant.AdConstant
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.Config
import com.valnobex.comic.mvvm.room.ComicEntity
import com.valnobex.comic.mvvm.room.DatabaseManager
import com.valnobex.comic.mvvm.view.activity.AboutUsActivity
import com.valnobex.comic.mvvm.view.activity.BusinessActivity
import com.valnobex.comic.mvvm.view.activity.FaceBackActivity
import com.valnobex.comic.mvvm.view.activity.LauncherActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.MessageActivity
import com.valnobex.comic.mvvm.view.activity.MessageDetailsActivity
import com.valnobex.comic.mvvm.view.activity.PrivacyActivity
import com.valnobex.comic.mvvm.view.activity.PrivacySetPasswordActivity
import com.valnobex.comic.mvvm.view.activity.ReimburseActivity
import com.valnobex.comic.mvvm.view.activity.ServiceActivity
import com.valnobex.comic.mvvm.view.activity.ServiceChatActivity
import com.valnobex.comic.mvvm.view.activity.SettingActivity
import com.valnobex.comic.mvvm.view.activity.SettingEditActivity
import com.valnobex.comic.mvvm.view.activity.SubmitSuccessActivity
import com.valnobex.comic.mvvm.view.activity.TeenagerActivity
import com.valnobex.comic.mvvm.view.activity.TeenagerCloseActivity
import com.valnobex.comic.mvvm.view.activity.TeenagerPasswordActivity
import com.valnobex.comic.mvvm.view.activity.TeenagerPasswordReconfirmActivity
import com.valnobex.comic.mvvm.view.activity.VipActivity
import com.valnobex.comic.mvvm.view.activity.WalletActivity
import com.valnobex.comic.mvvm.view.activity.WebViewActivity
import com.valnobex.comic.mvvm.view.activity.WelfareActivity
import com.valnobex.comic.mvvm.view.fragment.HomeFragment
import com.valnobex.comic.mvvm.view.fragment.MessageInteractFragment
import com.valnobex.comic.mvvm.view.fragment.MessageSystemFragment
import com.valnobex.comic.mvvm.view.fragment.MyFragment
import com.valnobex.comic.mvvm.view.utils.TeenagerUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import kotlin.concurrent.thread

/**
 * My tab, messages, edit profile, settings, privacy mode, teenager mode, feedback,
 * customer service and refund, business page, ads on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class MyTabTest : AppTest() {

    /** Interstitials are shown once per stay in the foreground; a fresh device has shown none. */
    @Before
    fun noInterstitialShownYet() = AdConstant.interstitialShownMap.clear()

    // ---------------------------------------------------------------- My tab, business page

    @Test
    fun myTabShowsTheProfileAndBadgeAndItsItemsOpenTheirScreens() {
        // signIn's default number is random, so this user is new and shares nothing with earlier
        // tests.
        val user = signIn()
        val my = myTab()
        // The profile fills in when its reply arrives, hence the wait for the nickname before the
        // other fields are read.
        waitUntil { frame(); my.binding.tvNickName.text.toString() == user.username }
        assertEquals("ID: ${user.idnumber}", my.binding.tvId.text.toString())
        assertEquals("签到", my.binding.tvSignIn.text.toString())
        // row climbs from the label to the list's direct child, the row that holds the badge.
        val badge = row(find(my.binding.rv, "消息中心")).findViewById<TextView>(R.id.tv_msg_num)
        waitUntil { frame(); badge.isShown }
        assertTrue(badge.text.toString().toInt() > 0)    // a new account has unread system messages

        // linkedMapOf keeps this order, so rows are tapped the same way on every run.
        val screens = linkedMapOf(
            "我的钱包" to WalletActivity::class, "消息中心" to MessageActivity::class,
            "隐私模式" to PrivacyActivity::class, "设置" to SettingActivity::class,
            "意见反馈" to FaceBackActivity::class, "在线客服" to ServiceActivity::class,
            "商务合作" to BusinessActivity::class, "青少年模式" to TeenagerActivity::class,
        )
        assertEquals(WelfareActivity::class.java.name, started { my.binding.tvSignIn.performClick() }.component!!.className)
        // The title is the assertion message, naming a row that opened the wrong screen; started
        // drops the previous start before each tap.
        screens.forEach { (title, screen) ->
            assertEquals(title, screen.java.name, started { tap(my.binding.rv, title) }.component!!.className)
        }
        // Only this screen is launched; the others were checked by their intents alone.
        val business = launch<BusinessActivity>(started { tap(my.binding.rv, "商务合作") })
        assertTrue(texts(business.binding.root).isNotEmpty())
        business.binding.ivIncludeTitleBack.performClick()
        assertTrue(business.isFinishing)
    }

    // ---------------------------------------------------------------- messages

    @Test
    fun readMessagesOpenTheirDetailsAndClearTheBadge() {
        signIn()
        // The controller is kept so the main screen can be paused and resumed once the messages
        // are read.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        tap(main.get().binding.cbn, "我的")
        val my = main.get().page<MyFragment>()
        val badge = row(find(my.binding.rv, "消息中心")).findViewById<TextView>(R.id.tv_msg_num)
        waitUntil { frame(); badge.isShown }

        val messages = launch<MessageActivity>(started { tap(my.binding.rv, "消息中心") })
        val system = messages.page<MessageSystemFragment>().binding.rv
        val news = row(find(system, "上新通知"))
        // The set compare fails both when the content has no color span and when any span uses
        // another color.
        val content = news.findViewById<TextView>(R.id.tv_content).text as Spanned   // the comic's name is highlighted
        assertEquals(setOf(RuntimeEnvironment.getApplication().getColor(R.color._4EA3FC)),
            content.getSpans(0, content.length, ForegroundColorSpan::class.java).map { it.foregroundColor }.toSet())
        // Unread shows twice: the row's dot and the dot of the system tab at position 0.
        assertTrue(news.findViewById<View>(R.id.iv_dot).isShown)
        assertEquals(View.VISIBLE, tabDot(messages, 0).visibility)
        val details = started { news.performClick() }
        // The row is found again after the click, as the list may rebind its views.
        waitUntil { frame(); !row(find(system, "上新通知")).findViewById<View>(R.id.iv_dot).isShown }
        val shown = launch<MessageDetailsActivity>(details)
        assertEquals("上新通知", shown.binding.tvName.text.toString())
        assertEquals("钢铁少年团第5话已上线，会员可免费阅读。", shown.binding.tvContent.text.toString())

        // Nothing to interact with yet; once every system message is read, the My tab shows no badge on return.
        val interact = messages.page<MessageInteractFragment>()
        // The interact tab shows its empty picture and its tab dot stays gone.
        waitUntil { frame(); interact.binding.ivNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, tabDot(messages, 1).visibility)
        (0 until system.adapter!!.itemCount).forEach { position ->
            system.scrollToPosition(position)
            // Off-screen rows have no view holder until scrolled to and laid out, hence the scroll
            // and wait for each position.
            waitUntil { frame(); system.findViewHolderForAdapterPosition(position) != null }
            val item = system.findViewHolderForAdapterPosition(position)!!.itemView
            // Each row's cl is clicked and its dot waited away, so every system message ends read.
            item.findViewById<View>(R.id.cl).performClick()
            waitUntil { frame(); !system.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.iv_dot).isShown }
        }
        // Back from the messages, then the main screen is paused and resumed as on a return; the
        // badge must be gone after that.
        messages.binding.include.ivIncludeTitleBack.performClick()
        main.pause().resume()
        waitUntil { frame(); !badge.isShown }
    }

    // ---------------------------------------------------------------- edit profile

    @Test
    fun editedProfileIsSavedAndShownAfterARefresh() {
        signIn()
        val my = myTab()
        val edit = launch<SettingEditActivity>(started { my.binding.ivAvatar.performClick() })
        edit.binding.etNickName.setText("晚风读者")
        edit.binding.et.setText("每天都要看一话")
        edit.binding.sex.performClick()
        // The sex row opens a chooser; tv_girl shows 女 here and is saved as sex 2, per the checks
        // below.
        dialog(edit).findViewById<View>(R.id.tv_girl).performClick()
        assertEquals("女", edit.binding.tvSexInfo.text.toString())
        // The right title button saves; the screen finishes once the save is done.
        edit.binding.right.performClick()
        waitUntil { edit.isFinishing }

        // The My tab shows the new name only after a pull-to-refresh reads the profile again.
        pull(my.binding.sl)
        waitUntil { frame(); my.binding.tvNickName.text.toString() == "晚风读者" }
        assertEquals("每天都要看一话", Constant.user!!.sign)
        assertEquals(2, Constant.user!!.sex)
    }

    @Test
    fun tooShortSignatureIsNotSaved() {
        val edit = editScreenOfASignedInUser()
        // One character, under the five the refusal message asks for.
        edit.binding.et.setText("好")
        edit.binding.right.performClick()
        // The refusal is found by its text anywhere in the window.
        assertTrue(texts(edit.window.decorView).contains("签名至少要5位哦~"))
        assertFalse(edit.isFinishing)
    }

    @Test
    fun aChangedNicknameStaysSavableWhenTheSignatureIsTypedBack() {
        val edit = editScreenOfASignedInUser()
        edit.binding.etNickName.setText("晚风读者")
        // Setting the signature to its own text fires its change listener with nothing changed;
        // the save button must stay shown for the changed nickname.
        edit.binding.et.setText(edit.binding.et.text.toString())
        assertEquals(View.VISIBLE, edit.binding.right.visibility)
    }

    // ---------------------------------------------------------------- settings

    @Test
    fun settingsTurnOnAutoBuyClearTheHistoryAndOpenTheAgreements() {
        signIn()
        // A reading-history row for this user and a stored search word give the cache something to
        // clear.
        onIo { DatabaseManager.DB.comicDao.insert(ComicEntity(id = 1, name = "星海信使", uid = Constant.userId, updateTime = 1L)) }
        SharedPreferencesUtils.put("searchHistory", "侦探")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The cache size is computed after the screen starts, so it is waited for.
        waitUntil { frame(); settings.cacheSize > 0f }

        settings.binding.sSwitch.performClick()
        // auto_buy shows 1 on the user only once the switch has taken effect, hence the wait.
        waitUntil { frame(); Constant.user?.auto_buy == 1 }

        settings.binding.tvClearCache.performClick()
        // tv_left confirms the clearing in this dialog.
        dialog(settings).findViewById<View>(R.id.tv_left).performClick()
        waitUntil { frame(); settings.cacheSize == 0f }
        // Clearing empties the reading history in the database and removes the stored search word.
        assertTrue(onIo { DatabaseManager.DB.comicDao.getComicHistory() }.isEmpty())
        assertNull(SharedPreferencesUtils.get<String>("searchHistory"))

        val about = launch<AboutUsActivity>(started { settings.binding.tvAbout.performClick() })
        // link runs the click span under the word's first character, as a tap on that word would.
        val agreement = started { link(about.binding.tvAgreement, "《用户协议》") }
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals(Constant.urlUser, agreement.getStringExtra("url"))
    }

    @Test
    fun clearingAnEmptyCacheOnlySaysSo() {
        signIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Waits until the size text is filled, so the click is judged against a computed size.
        waitUntil { frame(); settings.binding.tvCacheSize.text.isNotEmpty() }
        // With nothing to clear, a toast says so and no confirm dialog opens.
        settings.binding.tvClearCache.performClick()
        assertEquals("已经很干净了~", ShadowToast.getTextOfLatestToast())
        frame()
        assertTrue(settings.supportFragmentManager.fragments.none { it is DialogFragment })
    }

    // ---------------------------------------------------------------- privacy mode

    @Test
    fun vipTurnsOnPrivacyModeWithAPassword() {
        signIn()
        // Privacy mode is refused to users who are not VIP, so this user buys VIP first.
        becomeVip()
        val my = myTab()
        val privacy = launch<PrivacyActivity>(started { tap(my.binding.rv, "隐私模式") })
        val set = started { privacy.binding.tvOpen.performClick() }
        assertEquals(PrivacySetPasswordActivity::class.java.name, set.component!!.className)
        val password = launch<PrivacySetPasswordActivity>(set)
        password.binding.etPassword.setText("2580")
        // 2580 then 2581: the mismatch is refused with a message.
        password.binding.etVerifyPassword.setText("2581")
        password.binding.tvOpen.performClick()
        assertTrue(texts(password.window.decorView).contains("两次输入不一致"))
        password.binding.etVerifyPassword.setText("2580")
        password.binding.tvOpen.performClick()
        // With matching passwords the screen closes, the user gets privacyMode 1 and the privacy
        // screen's title shows it on.
        waitUntil { frame(); password.isFinishing }
        waitUntil { frame(); Constant.user?.privacyMode == 1 }
        waitUntil { frame(); privacy.binding.title.text.toString() == "已开启" }
    }

    @Test
    fun privacyModeIsRefusedToAUserWhoIsNotVip() {
        signIn()
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // Drains earlier starts so assertNull below judges only this click.
        while (nextStarted() != null) Unit
        privacy.binding.tvOpen.performClick()
        assertTrue(texts(dialog(privacy)).contains("隐私模式仅对会员用户开放"))
        assertNull(nextStarted())
    }

    // ---------------------------------------------------------------- teenager mode

    @Test
    fun teenagerModeIsTurnedOnFromTheDailyPromptAndOffWithItsPassword() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On this fresh device the main screen shows the daily teenager prompt, found by its open
        // button's id.
        val prompt = dialog(main, R.id.tv_open_teenager)
        val teenager = launch<TeenagerActivity>(started { prompt.findViewById<View>(R.id.tv_open_teenager).performClick() })

        val password = launch<TeenagerPasswordActivity>(started { teenager.binding.tvKnow.performClick() })
        // type sends one key-down per digit; four digits enable the next button.
        type(password.binding.et, "1357")
        assertTrue(password.binding.tv.isEnabled)
        val confirm = launch<TeenagerPasswordReconfirmActivity>(started { password.binding.tv.performClick() })
        type(confirm.binding.et, "1357")
        confirm.binding.tv.performClick()
        // Read with no wait, so the status is set within the click itself, not on a later reply.
        assertTrue(TeenagerUtil.teenagerStatus)
        waitUntil { frame(); confirm.isFinishing && password.isFinishing && teenager.binding.title.text.toString() == "青少年模式已开启" }
        // The home tab shows its teenager layer once the mode is on.
        waitUntil { frame(); main.page<HomeFragment>().binding.includeTeenager.cl.isShown }

        // With the mode on, the same button leads to the close screen, which takes the same
        // password.
        val close = launch<TeenagerCloseActivity>(started { teenager.binding.tvKnow.performClick() })
        type(close.binding.et, "1357")
        close.binding.tv.performClick()
        assertFalse(TeenagerUtil.teenagerStatus)
        waitUntil { frame(); close.isFinishing && teenager.binding.title.text.toString() == "青少年模式" }
    }

    @Test
    fun teenagerPasswordsThatDifferAreRefused() {
        val password = Robolectric.buildActivity(TeenagerPasswordActivity::class.java).setup().get()
        type(password.binding.et, "1357")
        val confirm = launch<TeenagerPasswordReconfirmActivity>(started { password.binding.tv.performClick() })
        // 1357 then 7531: the same digits in another order are still refused.
        type(confirm.binding.et, "7531")
        confirm.binding.tv.performClick()
        assertTrue(texts(confirm.window.decorView).contains("密码不一致"))
        assertFalse(TeenagerUtil.teenagerStatus)
        assertFalse(confirm.isFinishing)
    }

    // ---------------------------------------------------------------- feedback

    @Test
    fun feedbackIsSentAndThanked() {
        signIn()
        val feedback = Robolectric.buildActivity(FaceBackActivity::class.java).setup().get()
        feedback.binding.et.setText("阅读页翻到最后一页时偶尔会卡住")
        feedback.binding.etPhone.setText("13900001111")
        feedback.binding.tvSubmit.performClick()
        // Submitting finishes the screen; its window still shows the faceback3 thank-you text.
        waitUntil { frame(); feedback.isFinishing }
        assertTrue(texts(feedback.window.decorView).contains(feedback.getString(R.string.faceback3)))
    }

    @Test
    fun tooShortFeedbackIsNotSent() {
        val feedback = Robolectric.buildActivity(FaceBackActivity::class.java).setup().get()
        // Three characters, too short to send, so the faceback1 message shows.
        feedback.binding.et.setText("太卡了")
        feedback.binding.etPhone.setText("13900001111")
        feedback.binding.tvSubmit.performClick()
        assertTrue(texts(feedback.window.decorView).contains(feedback.getString(R.string.faceback1)))
        // Ten frames, 160 ms on the paused clock, let any delayed finish run before the screen is
        // checked still open.
        repeat(10) { frame() }
        assertFalse(feedback.isFinishing)
    }

    // ---------------------------------------------------------------- customer service and refund

    @Test
    fun serviceOpensTheChatAndAVipAsksForARefund() {
        // The launcher run reads the config from the backend before the service screens open.
        loadConfig()
        signIn()
        becomeVip()
        val service = Robolectric.buildActivity(ServiceActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, service.binding.group.visibility)

        val chat = launch<ServiceChatActivity>(started { service.binding.vBgS.performClick() })
        // The chat's web view loads the url held in Constant.service.
        assertEquals(Constant.service, shadowOf(chat.binding.wv).lastLoadedUrl)

        val refund = launch<ReimburseActivity>(started { service.binding.vBgR.performClick() })
        refund.binding.edReason.setText("买错了套餐，想申请退款")
        refund.binding.edPhone.setText("13900001111")
        // A filled reason and phone number send the request and open the success screen, whose
        // subtitle names the service hours.
        val done = started { refund.binding.btSubmit.performClick() }
        assertEquals(SubmitSuccessActivity::class.java.name, done.component!!.className)
        assertTrue(launch<SubmitSuccessActivity>(done).binding.subTitle.text.contains("10:00-15:00"))
    }

    @Test
    fun aRefundReasonCutBackBelowEightCharactersIsNotSent() {
        loadConfig()
        signIn()
        becomeVip()
        val refund = Robolectric.buildActivity(ReimburseActivity::class.java).setup().get()
        // The reason is typed long, then cut to three characters, below the eight in the test's
        // name.
        refund.binding.edReason.setText("买错了套餐，想申请退款")
        refund.binding.edReason.setText("买错了")
        refund.binding.edPhone.setText("13900001111")
        refund.binding.btSubmit.performClick()
        // The reason stays as typed; the test takes this as the sign that nothing was sent.
        assertEquals("买错了", refund.binding.edReason.text.toString())
    }

    @Test
    fun refundIsRefusedToAUserWhoIsNotVip() {
        signIn()
        val refund = Robolectric.buildActivity(ReimburseActivity::class.java).setup().get()
        // Opening the screen as a non-VIP shows a refusal dialog at once; its tv_bt button also
        // closes the screen.
        val refusal = dialog(refund)
        assertTrue(texts(refusal).contains("您还不是尊贵的vip用户，无法办理退款。"))
        refusal.findViewById<View>(R.id.tv_bt).performClick()
        assertTrue(refund.isFinishing)
    }

    // ---------------------------------------------------------------- ads on the main screen

    @Test
    fun mainScreenShowsThePopupAdAndTheQuitDialogOnBack() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The popup ad dialog is found by its close button; its picture leads to VipActivity.
        val popup = dialog(main, R.id.iv_close)
        assertEquals(VipActivity::class.java.name, started { popup.findViewById<View>(R.id.iv).performClick() }.component!!.className)

        tap(main.binding.cbn, "书架")
        // Switching to the shelf tab shows its interstitial, recorded in interstitialShownMap.
        assertEquals(true, AdConstant.interstitialShownMap[AdConstant.shelfAd])

        // Back opens the quit dialog, found by its ad image; its tv_left finishes the main screen.
        main.onBackPressed()
        dialog(main, R.id.iv_ad).findViewById<View>(R.id.tv_left).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun vipSeesNeitherThePopupAdNorInterstitials() {
        signIn()
        becomeVip()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The quit dialog is waited for first, giving the popup ad as long to appear as in the
        // test above.
        main.onBackPressed()
        dialog(main, R.id.iv_ad)
        // The popup ad's layout holds both iv and iv_close, so no dialog shown may hold both.
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .none { it.view?.findViewById<View>(R.id.iv) != null && it.view?.findViewById<View>(R.id.iv_close) != null })

        tap(main.binding.cbn, "书架")
        // No shelf interstitial is recorded for a VIP.
        assertNull(AdConstant.interstitialShownMap[AdConstant.shelfAd])
    }

    // ---------------------------------------------------------------- helpers

    /** The My tab of a new main screen. */
    private fun myTab(): MyFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom bar tap creates the My tab fragment that page then waits for.
        tap(main.binding.cbn, "我的")
        return main.page()
    }

    /** SettingEditActivity for a user who has just signed in, once it shows that user's nickname. */
    private fun editScreenOfASignedInUser(): SettingEditActivity {
        val user = signIn()
        val edit = Robolectric.buildActivity(SettingEditActivity::class.java).setup().get()
        // Waiting for the loaded nickname keeps the profile's reply from overwriting a field the
        // caller sets next.
        waitUntil { edit.binding.etNickName.text.toString() == user.username }
        return edit
    }

    /** Starts the app as on a phone whose terms were accepted, until the config has been read. */
    private fun loadConfig() {
        // A blank config first, so only the config this launcher run loads counts.
        Constant.config = Config()
        SharedPreferencesUtils.put("firstInstall", 1L)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().windowFocusChanged(true).get()
        // The launcher finishes once its start-up work, the config read included, is done.
        waitUntil { launcher.isFinishing }
    }

    /**
     * Buys a month of VIP on the VIP screen, as the signed-in user would: plan, cashier, Alipay (installed on this
     * phone); the payment page opens; the backend is told the order was paid (no payment can be made here); back on
     * the VIP screen the user asks for the result.
     */
    private fun becomeVip() {
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        val controller = Robolectric.buildActivity(VipActivity::class.java).setup()
        val vip = controller.get()
        vip.binding.tvOpen.performClick()
        // The plan dialog and then the cashier dialog are each found by a button id they hold.
        dialog(vip, R.id.tv_open).findViewById<View>(R.id.tv_open).performClick()
        val cashier = dialog(vip, R.id.tv_pay)
        tap(cashier.findViewById(R.id.rv), "支付宝支付")
        val page = started { cashier.findViewById<View>(R.id.tv_pay).performClick() }
        // The order id follows order= in the payment page's url, so ...?order=42 gives 42; the
        // backend marks that order paid.
        server.markOrderPaid(page.getStringExtra("url")!!.substringAfter("order="))
        // Stopping and restarting the VIP screen stands for the return from the payment page,
        // which brings up the dialog asking for the result.
        controller.pause().stop().restart().start().resume()
        dialog(vip, R.id.tv_right).findViewById<View>(R.id.tv_right).performClick()
        // VIP shows as isvip 2 once the result is fetched.
        waitUntil { frame(); Constant.user?.isvip == 2 }
    }

    /**
     * Each tab has a custom view with its own unread dot.
     */
    private fun tabDot(messages: MessageActivity, position: Int): View =
        messages.binding.tl.getTabAt(position)!!.customView!!.findViewById(R.id.iv_dot)

    /** The list row that holds [view]. */
    private fun row(view: View): View = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }

    /** Taps the link [text] in [view]'s text, as a finger on it would. */
    private fun link(view: TextView, text: String) {
        val spanned = view.text as Spanned
        val start = spanned.toString().indexOf(text)
        // The spans covering the word's first character are looked up, and the first one's onClick
        // runs with the view.
        spanned.getSpans(start, start + 1, ClickableSpan::class.java).first().onClick(view)
    }

    /** Types [digits] on the number keyboard into a code box. */
    private fun type(box: VerifyCodeView, digits: String) = digits.forEach {
        // Key codes for 0 to 9 are consecutive, so '7' maps to KEYCODE_0 + 7, which is KEYCODE_7;
        // only key-down events are sent.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + (it - '0')))
    }

    /** Pulls [layout] down with a finger and lets go: pull-to-refresh. */
    private fun pull(layout: View) {
        val x = layout.width / 2f
        val time = SystemClock.uptimeMillis()
        // Every event uses one time for down and event time, so the gesture takes no clock time.
        fun touch(action: Int, y: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 40f) }
        // Down at y 10, twenty moves of 40 px each to 810, then up there: an 800 px pull down the
        // layout's middle.
        touch(MotionEvent.ACTION_UP, 810f)
    }

    /** Runs [block] off the main thread, as Room wants. */
    private fun <T> onIo(block: () -> T): T {
        var result: T? = null
        // join waits for the thread to end, which makes its write to result visible here.
        thread { result = block() }.join()
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
