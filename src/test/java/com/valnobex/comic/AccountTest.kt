/*
 * Drives the account screens the way a user would, by typing into fields and calling
 * performClick(), and waits for each outcome with waitUntil. open() builds a screen through
 * Robolectric and records its controller, so closeScreens() can tear it down after the test.
 * openStarted() opens a screen with the intent that started() gives for it. Codes are read back
 * through server.lastSmsCode(). Helpers such as startApp(), signOut(), qqLogin() and smsLogin()
 * chain these steps, so one test can move an account across several screens before checking
 * Constant, the stored "userInfo" and the My tab.
 */
package com.valnobex.comic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.melvitix.tools.utils.ActivityUtils
import com.melvitix.tools.utils.SharedPreferencesUtils
import com.valnobex.comic.constant.Constant
import com.valnobex.comic.mvvm.model.bean.UserInfo
import com.valnobex.comic.mvvm.view.activity.ChangeMobileHintActivity
import com.valnobex.comic.mvvm.view.activity.LauncherActivity
import com.valnobex.comic.mvvm.view.activity.LoginForgetPasswordActivity
import com.valnobex.comic.mvvm.view.activity.LoginPasswordActivity
import com.valnobex.comic.mvvm.view.activity.LoginSmsActivity
import com.valnobex.comic.mvvm.view.activity.MainActivity
import com.valnobex.comic.mvvm.view.activity.QQEntryActivity
import com.valnobex.comic.mvvm.view.activity.SafeActivity
import com.valnobex.comic.mvvm.view.activity.SafeBindMobileActivity
import com.valnobex.comic.mvvm.view.activity.SafeCancelActivity
import com.valnobex.comic.mvvm.view.activity.SafeChangePasswordActivity
import com.valnobex.comic.mvvm.view.activity.SafeSetPasswordActivity
import com.valnobex.comic.mvvm.view.activity.SettingActivity
import com.valnobex.comic.mvvm.view.fragment.MyFragment
import com.valnobex.comic.mvvm.view.utils.ShanYanUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import kotlin.random.Random

/**
 * Sign-in, account safety and log-out, each from its own screen: the state reaches Constant, the
 * "userInfo" preference and the My tab.
 */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AppTest() {

    /**
     * Every controller the helpers build, in opening order.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The screens of one test leave with it, so their observers of Constant.userInfo don't act in the next. */
    @After
    fun closeScreens() {
        // The newest screens close first; runCatching keeps one throwing lifecycle step from
        // leaving the others open.
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * The controller joins opened before setup() drives the screen through create, start and
     * resume, so even a screen that fails there is closed later.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()

    /**
     * Takes the intent that started(cls) yields, so the extras the app put on it reach this
     * screen.
     */
    private fun <T : Activity> openStarted(cls: Class<T>): T = open(cls, started(cls))

    /**
     * nextInt(89_999_999) gives 0..89_999_998, so the suffix always has 8 digits and the number
     * has 11: a draw of 5 gives "13910000005".
     */
    private fun newMobile() = "139" + (10_000_000 + Random.nextInt(89_999_999))

    /** The app as it runs after the consent was given: SDKs set up by LauncherActivity, then MainActivity with a guest. */
    private fun startApp(): MainActivity {
        // Written before the launcher is built, so the value is present from the launcher's first
        // lifecycle call.
        SharedPreferencesUtils.put("firstInstall", 1L)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).also { opened += it }
            .setup().windowFocusChanged(true).get()
        waitUntil { launcher.isFinishing }
        // MainActivity is built here directly, once the launcher has finished itself.
        val main = open(MainActivity::class.java)
        // Returns only once Constant.user is set, so callers may read the guest with
        // Constant.user!!.
        waitUntil { Constant.user != null }
        return main
    }

    private fun myTab(main: MainActivity): MyFragment {
        // Position 3 of cbn opens the My tab; its view holder exists only after the bar has laid
        // out, hence the wait.
        waitUntil { main.binding.cbn.findViewHolderForAdapterPosition(3) != null }
        main.binding.cbn.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // single() fails unless exactly one MyFragment is attached.
        return main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
    }

    private fun dialogButton(activity: FragmentActivity, id: Int): View {
        var button: View? = null
        waitUntil {
            // Looked up on every poll because the dialog's view appears after the click;
            // lastOrNull takes the last dialog in the list that has the id.
            button = activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNull { it.view?.findViewById<View>(id) }.lastOrNull()
            button != null
        }
        return button!!
    }

    /** Taps [send] and returns the new code the server sent to [mobile]. */
    private fun sendCode(send: View, mobile: String): String {
        // The code held before the tap is kept, so an older code for this number cannot end the
        // wait.
        val before = server.lastSmsCode(mobile)
        send.performClick()
        var code: String? = null
        waitUntil { server.lastSmsCode(mobile).also { code = it } != before }
        return code!!
    }

    /** Whether some open screen shows [text] (the app's toasts are views added to the current screen). */
    private fun shows(text: String) = ActivityUtils.getList().any { texts(it.window.decorView).contains(text) }

    private fun text(view: TextView) = view.text.toString()

    private fun signOut() {
        val settings = open(SettingActivity::class.java)
        settings.binding.tvLogout.performClick()
        // tv_left is the dialog button that confirms the sign-out.
        dialogButton(settings, R.id.tv_left).performClick()
        waitUntil { Constant.user == null && settings.isFinishing }
    }

    private fun qqLogin(): UserInfo {
        // The id from before is kept, so a session already present, such as startApp()'s guest,
        // cannot end the wait.
        val before = Constant.user?.id
        open(LoginSmsActivity::class.java).binding.tvQqLogin.performClick()
        // The QQ entry screen is opened with the intent that started() gives for it after the tap,
        // and the sign-in carries on from there.
        openStarted(QQEntryActivity::class.java)
        waitUntil { Constant.user?.id.let { it != null && it != before } }
        return Constant.user!!
    }

    /** Signs [mobile] in on LoginSmsActivity again after an earlier code: waits for a new code and another session. */
    private fun smsLogin(mobile: String): UserInfo {
        val before = Constant.user?.id
        val login = open(LoginSmsActivity::class.java)
        login.binding.etPhone.setText(mobile)
        login.binding.etVerifyCode.setText(sendCode(login.binding.tvSendCode, mobile))
        login.binding.tvLogin.performClick()
        // The id check keeps an earlier session of the same mobile from ending the wait.
        waitUntil { Constant.user?.mobile == mobile && Constant.user?.id != before }
        return Constant.user!!
    }

    /** SafeActivity once my/safe has answered (its rows show layout defaults until then). */
    private fun openSafe(): SafeActivity =
        open(SafeActivity::class.java).also { safe -> waitUntil { safe.binding.group.visibility == View.VISIBLE } }

    private fun setPassword(password: String) {
        val set = open(SafeSetPasswordActivity::class.java)
        set.binding.etPassword.setText(password)
        set.binding.tvFinish.performClick()
        // The screen closing itself is the sign that the password was taken.
        waitUntil { set.isFinishing }
    }

    private fun assertSignedInOn(my: MyFragment, user: UserInfo) {
        assertEquals(user.id, Constant.userId)
        assertEquals(user.access_token, Constant.token)
        assertEquals(user.id, SharedPreferencesUtils.get<UserInfo>("userInfo")!!.id)
        // Constant and the preference are checked at once, but the My tab catches up later, so its
        // views are waited for.
        waitUntil { text(my.binding.tvNickName) == user.username }
        assertEquals(View.GONE, my.binding.tvLogin.visibility)
    }

    @Test
    fun oneClickLoginFromTheMyTab() {
        val my = myTab(startApp())
        signOut()
        // With no one signed in, tvLogin on the My tab starts the one-click sign-in, and no input
        // is typed.
        my.binding.tvLogin.performClick()
        waitUntil { Constant.user != null }
        assertEquals(0, Constant.user!!.isTourist)
        assertSignedInOn(my, Constant.user!!)
    }

    @Test
    fun oneClickNotReadyOpensTheSmsLogin() {
        val my = myTab(startApp())
        signOut()
        // The operator's pre-fetch has not answered: no person can cause this, so the flag is set as the SDK leaves it.
        ShanYanUtil::class.java.getDeclaredField("isReady").apply { isAccessible = true }.setBoolean(ShanYanUtil, false)
        my.binding.tvLogin.performClick()
        started(LoginSmsActivity::class.java)
        assertNull(Constant.user)
    }

    @Test
    fun smsLoginShowsTheUserOnTheMyTab() {
        val my = myTab(startApp())
        val mobile = newMobile()
        // signIn() returns the new user, which the checks below match against Constant and the
        // preference.
        val user = signIn(mobile)
        assertEquals(0, user.isTourist)
        assertEquals(mobile, SharedPreferencesUtils.get<UserInfo>("userInfo")!!.mobile)
        assertSignedInOn(my, user)
    }

    @Test
    fun smsLoginRefusesAWrongNumber() {
        val login = open(LoginSmsActivity::class.java)
        // "1391234" has 7 digits, short of the 11 that newMobile() builds, so no code may be
        // requested for it.
        login.binding.etPhone.setText("1391234")
        login.binding.tvSendCode.performClick()
        waitUntil { shows("请输入正确的手机号") }
        assertNull(server.lastSmsCode("1391234"))
    }

    @Test
    fun passwordLoginShowsTheUserOnTheMyTab() {
        val my = myTab(startApp())
        val mobile = newMobile()
        signIn(mobile)
        // A password is set while signed in by SMS, so that the account can sign in by password
        // after the sign-out.
        setPassword("secret123")
        signOut()
        val login = open(LoginPasswordActivity::class.java)
        login.binding.etPhone.setText(mobile)
        login.binding.etPwd.setText("secret123")
        login.binding.tvLogin.performClick()
        // The wait also covers the screen closing itself after the sign-in.
        waitUntil { Constant.user?.mobile == mobile && login.isFinishing }
        assertSignedInOn(my, Constant.user!!)
    }

    @Test
    fun passwordLoginRefusesAShortPassword() {
        val login = open(LoginPasswordActivity::class.java)
        login.binding.etPhone.setText(newMobile())
        login.binding.etPwd.setText("123")
        login.binding.tvLogin.performClick()
        // Only one looper pass is run, so the refusal of "123" must come at once, before anything
        // else happens.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(login.isFinishing)
        assertNull(Constant.user)
    }

    @Test
    fun qqLoginShowsTheUserOnTheMyTab() {
        val my = myTab(startApp())
        val guest = Constant.user!!
        val user = qqLogin()
        assertNotEquals(guest.id, user.id)
        assertEquals(0, user.isTourist)
        assertSignedInOn(my, user)
    }

    @Test
    fun forgottenPasswordIsResetByCode() {
        val mobile = newMobile()
        signIn(mobile)
        signOut()
        val login = open(LoginPasswordActivity::class.java)
        login.binding.etPhone.setText(mobile)
        // No number is typed on the reset screen: the one entered here must reach it, since
        // sendCode() below waits for a code to this mobile.
        login.binding.tvForget.performClick()
        val forget = openStarted(LoginForgetPasswordActivity::class.java)
        val code = sendCode(forget.binding.tvSendCode, mobile)
        forget.binding.etVerifyCode.setText(code)
        forget.binding.etPwd.setText("renewed99")
        forget.binding.tvFinish.performClick()
        waitUntil { forget.isFinishing }

        // The login screen is still open under the reset screen, so the new password is tried on
        // it directly.
        login.binding.etPwd.setText("renewed99")
        login.binding.tvLogin.performClick()
        waitUntil { Constant.user?.mobile == mobile }
    }

    @Test
    fun forgottenPasswordRefusesAWrongCode() {
        val mobile = newMobile()
        signIn(mobile)
        // Here the number comes in the "loginMobile" extra instead of from the password screen.
        val forget = open(LoginForgetPasswordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginForgetPasswordActivity::class.java).putExtra("loginMobile", mobile))
        val code = sendCode(forget.binding.tvSendCode, mobile)
        // The entered code always differs from the sent one: a sent "000000" is answered with
        // "111111", and any other code with "000000".
        forget.binding.etVerifyCode.setText(if (code == "000000") "111111" else "000000")
        forget.binding.etPwd.setText("renewed99")
        forget.binding.tvFinish.performClick()
        waitUntil { shows("验证码错误") }
        assertFalse(forget.isFinishing)
    }

    @Test
    fun qqIsBoundAndUnboundOnTheSafeScreen() {
        startApp()
        signIn(newMobile())
        val safe = openSafe()
        // "未绑定" (not bound) and "解除绑定" (unbind) are the two texts the QQ row switches between.
        assertEquals("未绑定", text(safe.binding.tvQqBindStatus))
        safe.binding.tvQq.performClick()
        openStarted(QQEntryActivity::class.java)
        waitUntil { text(safe.binding.tvQqBindStatus) == "解除绑定" }

        // A tap on the bound row asks for confirmation in a dialog, and tv_left confirms the
        // unbinding.
        safe.binding.tvQq.performClick()
        dialogButton(safe, R.id.tv_left).performClick()
        waitUntil { text(safe.binding.tvQqBindStatus) == "未绑定" }
    }

    @Test
    fun bindingAQqOfAnotherAccountIsRefused() {
        startApp()
        val mobile = newMobile()
        signIn(mobile)
        // qqLogin() creates the QQ's own account; after signing back in by SMS, binding that QQ to
        // the mobile's account must be refused.
        qqLogin()
        signOut()
        smsLogin(mobile)
        val safe = openSafe()
        assertEquals("未绑定", text(safe.binding.tvQqBindStatus))
        safe.binding.tvQq.performClick()
        openStarted(QQEntryActivity::class.java)
        waitUntil { shows("该QQ已绑定其他账号") }
        assertEquals("未绑定", text(safe.binding.tvQqBindStatus))
    }

    @Test
    fun guestBindsAMobileOnTheSafeScreen() {
        startApp()
        val safe = openSafe()
        assertEquals("未绑定", text(safe.binding.tvPhoneBindStatus))
        safe.binding.tvPhone.performClick()
        val bind = openStarted(SafeBindMobileActivity::class.java)
        val mobile = newMobile()
        bind.binding.etPhone.setText(mobile)
        bind.binding.etVerifyCode.setText(sendCode(bind.binding.tvSendCode, mobile))
        bind.binding.tvFinish.performClick()
        waitUntil { bind.isFinishing }
        waitUntil { text(safe.binding.tvPhoneBindStatus) == mobile }
        assertEquals(View.VISIBLE, safe.binding.tvChangePassword.visibility)
    }

    @Test
    fun bindingAMobileRefusesAWrongNumber() {
        val bind = open(SafeBindMobileActivity::class.java)
        bind.binding.etPhone.setText("12345")
        bind.binding.tvSendCode.performClick()
        waitUntil { shows("请输入正确的手机号") }
        assertNull(server.lastSmsCode("12345"))
    }

    @Test
    fun aMobileFieldEmptiedAgainAsksForNoCode() {
        val bind = open(SafeBindMobileActivity::class.java)
        val mobile = newMobile()
        bind.binding.etPhone.setText(mobile)
        // The field ends empty, so the check must read its current text and request no code for
        // the number typed before.
        bind.binding.etPhone.setText("")
        bind.binding.tvSendCode.performClick()
        waitUntil { shows("请输入正确的手机号") }
        assertNull(server.lastSmsCode(mobile))
    }

    @Test
    fun passwordIsSetThenChangedByCode() {
        val mobile = newMobile()
        signIn(mobile)
        val safe = openSafe()
        // "设置密码" (set password) shows while the account has no password, and "修改密码" (change
        // password) once one is set.
        assertEquals("设置密码", text(safe.binding.tvChangePassword))
        safe.binding.tvChangePassword.performClick()
        val set = openStarted(SafeSetPasswordActivity::class.java)
        set.binding.etPassword.setText("first123")
        set.binding.tvFinish.performClick()
        waitUntil { set.isFinishing && text(safe.binding.tvChangePassword) == "修改密码" }

        safe.binding.tvChangePassword.performClick()
        val change = openStarted(SafeChangePasswordActivity::class.java)
        // The number is not typed on the change screen; it must show the signed-in account's
        // mobile.
        assertEquals(mobile, text(change.binding.tvPhoneNumber))
        change.binding.etVerifyCode.setText(sendCode(change.binding.tvSendCode, mobile))
        // The code-sent toast shows and the success toast does not, so sending a code alone
        // changes nothing.
        waitUntil { shows("验证码已发送") }
        assertFalse(shows("密码修改成功"))
        change.binding.etPwd.setText("second123")
        change.binding.tvFinish.performClick()
        waitUntil { change.isFinishing && shows("密码修改成功") }
    }

    @Test
    fun changingThePasswordRefusesAWrongCode() {
        val mobile = newMobile()
        signIn(mobile)
        setPassword("first123")
        // The mobile comes in the "mobile" extra, and the wrong code is built as in
        // forgottenPasswordRefusesAWrongCode.
        val change = open(SafeChangePasswordActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SafeChangePasswordActivity::class.java).putExtra("mobile", mobile))
        val code = sendCode(change.binding.tvSendCode, mobile)
        change.binding.etVerifyCode.setText(if (code == "000000") "111111" else "000000")
        change.binding.etPwd.setText("second123")
        change.binding.tvFinish.performClick()
        waitUntil { shows("验证码错误") }
        assertFalse(change.isFinishing)
    }

    @Test
    fun cancelledAccountIsGone() {
        val mobile = newMobile()
        val user = signIn(mobile)
        val safe = openSafe()
        safe.binding.tvLogout.performClick()
        val cancel = openStarted(SafeCancelActivity::class.java)
        assertEquals(user.username, text(cancel.binding.tvNickName))
        cancel.binding.tvSubmit.performClick()
        // tv_left confirms the cancellation in the dialog.
        dialogButton(cancel, R.id.tv_left).performClick()
        waitUntil { shows("提交成功") }

        // Signing in again with the same mobile must give a new id, so the cancelled account is
        // not brought back.
        assertNotEquals(user.id, smsLogin(mobile).id)
    }

    @Test
    fun phoneBoundToAnotherAccountIsMovedOver() {
        startApp()
        val mobile = newMobile()
        signIn(mobile)
        // The QQ account is now current, and the mobile belongs to the first account.
        val qqUser = qqLogin()
        val login = open(LoginSmsActivity::class.java)
        login.binding.etPhone.setText(mobile)
        login.binding.etVerifyCode.setText(sendCode(login.binding.tvSendCode, mobile))
        // An SMS sign-in with a mobile held by another account, while the QQ account is current,
        // leads to ChangeMobileHintActivity.
        login.binding.tvLogin.performClick()
        val hint = openStarted(ChangeMobileHintActivity::class.java)
        waitUntil { text(hint.binding.tvPhoneNumber).contains(mobile) }
        hint.binding.tvChangeBind.performClick()
        waitUntil { Constant.user?.mobile == mobile }
        // After tvChangeBind, the session keeps the QQ user's id and now carries the mobile.
        assertEquals(qqUser.id, Constant.user!!.id)
    }

    @Test
    fun logoutClearsTheUserEverywhere() {
        val my = myTab(startApp())
        val user = signIn(newMobile())
        waitUntil { text(my.binding.tvNickName) == user.username }
        signOut()
        // Sign-out clears the token and the stored user at once; the My tab catches up later,
        // hence the wait.
        assertEquals("", Constant.token)
        assertNull(SharedPreferencesUtils.get<UserInfo>("userInfo"))
        waitUntil { my.binding.tvLogin.visibility == View.VISIBLE }
        assertEquals(View.GONE, my.binding.tvNickName.visibility)
    }
}
