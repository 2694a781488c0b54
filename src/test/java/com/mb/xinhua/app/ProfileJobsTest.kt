/*
 * Robolectric tests drive the settings, profile, push and test screens against the backend set up
 * by BackendTest, reading results back both from the screens and from the server through
 * UserRepository. signedIn fills TokenCache and UserInfoCache the way a login would, and the tests
 * rely on those shared caches. Most tests open a screen with open, click a view, and find the
 * resulting XPopup with popup. They then wait with idleUntil for a toast or for server state such
 * as an SMS code. Intents the screens start are taken one at a time from Robolectric's queue by
 * nextStarted or follow.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.airbnb.lottie.LottieAnimationView
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.ui.activity.AboutUsActivity
import com.mb.xinhua.app.ui.activity.AgreementActivity
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.LogoutActivity
import com.mb.xinhua.app.ui.activity.MessageActivity
import com.mb.xinhua.app.ui.activity.PersonalActivity
import com.mb.xinhua.app.ui.activity.PrivacyActivity
import com.mb.xinhua.app.ui.activity.SetActivity
import com.mb.xinhua.app.ui.activity.SplashActivity
import com.mb.xinhua.app.ui.activity.test.DragActivity
import com.mb.xinhua.app.ui.activity.test.TestSseActivity
import com.mb.xinhua.app.utils.AuroraService
import com.mb.xinhua.app.wxapi.WXEntryActivity
import com.mb.xinhua.app.widget.BottomBindSureDialog
import com.mb.xinhua.app.widget.BottomChangeBindPhoneDialog
import com.mb.xinhua.app.widget.BottomVerificationPhoneDialog
import com.mb.xinhua.app.widget.CenterApplyPermissionDialog
import com.mb.xinhua.app.widget.CenterLogoutDialog
import com.mb.xinhua.app.widget.CenterNameDialog
import com.mb.xinhua.app.widget.CenterPasswordDialog
import com.mb.xinhua.app.widget.CenterQuitDialog
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Profile and settings, push, the test screens. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : BackendTest() {

    /**
     * A getter rather than a stored value, so each access returns the application Robolectric
     * created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Signed in as the app leaves it after login: the token, then the user's info cached. */
    private fun signedIn(phone: String) {
        // server.signIn returns the token that is cached here, before the user info is fetched and
        // cached on the next line; runBlocking waits for the Deferred, so both caches are filled
        // before any screen opens.
        TokenCache.setToken(server.signIn(phone))
        UserInfoCache.setUserInfo(runBlocking { UserRepository.getUserInfo().await() })
    }

    /**
     * setup() runs the activity through create, start, resume and making it visible, so views are
     * laid out and clickable when it returns.
     */
    private inline fun <reified T : Activity> open(): T = Robolectric.buildActivity(T::class.java).setup().get()

    /**
     * XPopup adds its popup views as children of the activity's content frame. last() picks the
     * one of type T added most recently and throws NoSuchElementException when none is shown.
     */
    private inline fun <reified T : BasePopupView> Activity.popup(): T =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().last()

    /**
     * Unlike popup, this never throws, so it can serve as an idleUntil condition or in
     * assertFalse.
     */
    private inline fun <reified T : BasePopupView> Activity.shows() =
        findViewById<ViewGroup>(android.R.id.content).children.any { it is T }

    private fun View.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun View.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun Activity.type(id: Int, text: String?) = findViewById<EditText>(id).setText(text)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Only the latest toast is read, so each check compares against whatever was shown last and
     * must come after the action that shows it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * nextStartedActivity removes the intent from the shadow's queue, so each call consumes one
     * started screen; component!! fails on an implicit intent.
     */
    private fun Activity.nextStarted() = shadowOf(this).nextStartedActivity.component!!.className

    /** Opens the screen this one just started, with the intent it was started with. */
    private fun <T : Activity> Activity.follow(screen: Class<T>): T {
        // This consumes the queued intent the same way as nextStarted, which is why each click in
        // the settings test is followed at once by its own follow.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // Building with the caught intent passes its extras on, so the opened screen sees exactly
        // what the caller sent.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** On the profile: verify the current phone by SMS, then bind [phone] with its SMS code. */
    private fun changePhone(page: PersonalActivity, current: String, phone: String) {
        page.click(R.id.llBindPhone)
        val verify = page.popup<BottomVerificationPhoneDialog>()
        verify.click(R.id.textGetCode)
        // The code exists on the server only after the request reaches it, so the test waits for
        // it before typing it in.
        idleUntil { server.smsCode(current) != null }
        verify.type(R.id.editCode, server.smsCode(current))
        verify.click(R.id.textSubmit)
        // The change dialog opens only after the server accepts the current phone's code, so it is
        // awaited rather than looked up at once.
        idleUntil { page.shows<BottomChangeBindPhoneDialog>() }
        val change = page.popup<BottomChangeBindPhoneDialog>()
        change.type(R.id.editPhone, phone)
        change.click(R.id.textGetCode)
        idleUntil { server.smsCode(phone) != null }
        change.type(R.id.editCode, server.smsCode(phone))
        change.click(R.id.textSubmit)
    }

    // ---- settings ----

    @Test
    fun settingsShowTheVersionAndQuitSignsOut() {
        signedIn("13900000101")
        val set = open<SetActivity>()
        // The version shown comes from the app's build configuration.
        assertEquals("1.4.7", set.text(R.id.setTvVersion))
        set.click(R.id.setTvQuit)
        val dialog = set.popup<CenterQuitDialog>()
        assertEquals("是否退出当前账户", dialog.findViewById<TextView>(R.id.tvTitle).text)
        dialog.click(R.id.tvConfirm)
        idleUntil { toast() == "已退出" }
        // The session caches are checked only after the toast, once the quit request has completed
        // and cleared them.
        assertNull(TokenCache.token)
        assertNull(UserInfoCache.user)
        assertEquals(LoginActivity::class.java.name, set.nextStarted())
    }

    @Test
    fun unregisterClearsTheSessionAndTheServerForgetsTheAccount() {
        val phone = "13900000102"
        signedIn(phone)
        val page = open<LogoutActivity>()
        assertEquals(phone, page.text(R.id.textUser))
        page.type(R.id.etLogout, "确认注销")
        page.click(R.id.tvConfirm)
        page.popup<CenterLogoutDialog>().click(R.id.tvConfirm)
        idleUntil { toast() == "注销成功" }
        assertNull(TokenCache.token)
        assertNull(UserInfoCache.user)
        assertEquals(LoginActivity::class.java.name, page.nextStarted())
        // signing in with that phone again registers a new account
        val again = runBlocking {
            // A code must be requested with send before login, so that the server holds one for
            // the phone. isRegister being true shows that the old account is gone and a new one
            // was created.
            UserRepository.send(phone, 1).await()
            UserRepository.login(phone, server.smsCode(phone)).await()
        }
        assertTrue(again.isRegister)
    }

    @Test
    fun settingsOpenAboutTheAgreementsAndTheMessages() {
        signedIn("13900000110")
        val set = open<SetActivity>()
        set.click(R.id.llAboutUs)
        // follow checks the started class before opening it, so a wrong target fails here rather
        // than at the title check.
        assertEquals("关于我们", set.follow(AboutUsActivity::class.java).text(R.id.toolbarTitle))
        set.click(R.id.setLlAgreement)
        val agreement = set.follow(AgreementActivity::class.java)
        assertEquals("用户协议", agreement.text(R.id.toolbarTitle))
        // The shadow WebView records the last URL passed to loadUrl, which is the agreement page
        // this screen loads.
        assertEquals("https://docs.example/gw/user_agreement/app_user_agreement.html",
            shadowOf(agreement.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        set.click(R.id.setLlPrivacy)
        val privacy = set.follow(PrivacyActivity::class.java)
        assertEquals("隐私协议", privacy.text(R.id.toolbarTitle))
        assertEquals("https://agreements.example/user_agreement/privacy_policy.html",
            shadowOf(privacy.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // the Mine tab's message icon
        val messages = open<MessageActivity>()
        // Messages load asynchronously, so the adapter is awaited before its first item is read.
        idleUntil { messages.mAdapter.data.isNotEmpty() }
        assertEquals("写作助手升级（第1期）", messages.mAdapter.data[0].title)
    }

    // ---- profile ----

    @Test
    fun nicknameSetInItsDialogIsSavedAndShows() {
        signedIn("13900000103")
        val page = open<PersonalActivity>()
        // The default nickname is 用户 followed by the phone's last four digits: 13900000103 gives
        // 用户0103.
        assertEquals("用户0103", page.text(R.id.tvNickName))
        page.click(R.id.llSetNickName)
        val dialog = page.popup<CenterNameDialog>()
        assertEquals("用户0103", dialog.findViewById<EditText>(R.id.etName).text.toString())
        dialog.type(R.id.etName, "妙笔新人")
        dialog.click(R.id.tvConfirm)
        idleUntil { toast() == "修改成功" }
        assertEquals("妙笔新人", page.text(R.id.tvNickName))
        assertEquals("妙笔新人", page.text(R.id.tvSetNickName))
        assertEquals("妙笔新人", runBlocking { UserRepository.getUserInfo().await() }.nickName)
    }

    @Test
    fun avatarPickedIsUploadedToTheSignedHostAndShows() {
        signedIn("13900000104")
        val page = open<PersonalActivity>()
        page.click(R.id.llSetHeadImage)
        // a moment passes (PictureSelector drops a tap within 600 ms of the clock's start as a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.popup<CenterApplyPermissionDialog>().click(R.id.tvConfirm)
        // PictureSelector hands back the cropped picture
        val png = File(page.cacheDir, "crop.png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        val picked = LocalMedia().apply { path = png.path; cutPath = png.path; isCut = true; mimeType = "image/png" }
        // The result listener the page registered with PictureSelector is called directly with the
        // cropped media, as the selector would call it when the user finishes picking.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(picked))
        idleUntil { toast() == "修改成功" }
        val portrait = runBlocking { UserRepository.getUserInfo().await() }.portrait
        // The portrait must lie under the server's API address with /api/ swapped for /oss/avatar/
        // and must end in .png. The portrait itself is the failure message, so a mismatch shows
        // the actual address.
        assertTrue(portrait, portrait.startsWith(server.apiUrl().replace("/api/", "/oss/avatar/")) && portrait.endsWith(".png"))
        assertArrayEquals(png.readBytes(), URL(portrait).readBytes())
        // Glide keeps its request on the view under this tag. Its text contains model=<address>,
        // which shows that the uploaded address is what the head image loaded.
        val shown = page.findViewById<ImageView>(R.id.ivHead).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertTrue(shown.toString(), shown.toString().contains("model=$portrait,"))
    }

    @Test
    fun phoneIsChangedAfterTheCurrentOneIsVerified() {
        signedIn("13900000105")
        val page = open<PersonalActivity>()
        // The bound phone is masked to its first three and last four digits: 13900000105 is shown
        // as 139****0105.
        assertEquals("139****0105", page.text(R.id.tvBindPhone))
        changePhone(page, "13900000105", "13900000106")
        idleUntil { page.text(R.id.tvBindPhone) == "139****0106" }
        assertEquals("绑定成功", toast())
        assertEquals("13900000106", UserInfoCache.user!!.phone)
    }

    @Test
    fun bindingAPhoneAnotherAccountHoldsMergesTheTwo() {
        // Signing 13900000108 in first creates an account for it, so binding that phone from
        // account 0107 meets an existing owner and leads to the merge dialog.
        server.signIn("13900000108")
        signedIn("13900000107")
        val myId = UserInfoCache.user!!.id
        val page = open<PersonalActivity>()
        changePhone(page, "13900000107", "13900000108")
        idleUntil { page.shows<BottomBindSureDialog>() }
        val sure = page.popup<BottomBindSureDialog>()
        // The message names the other account by its masked phone and its default nickname,
        // 用户0108.
        assertEquals("你输入的手机号 139****0108\n已绑定账号“用户0108”，权益如下", sure.findViewById<TextView>(R.id.textMessage).text.toString())
        sure.click(R.id.textSubmit)
        idleUntil { toast() == "合并成功" }
        assertNull(TokenCache.token)
        assertEquals(LoginActivity::class.java.name, page.nextStarted())
        // the phone now signs in to the kept account
        val login = runBlocking {
            UserRepository.send("13900000108", 1).await()
            UserRepository.login("13900000108", server.smsCode("13900000108")).await()
        }
        // After the merge, the phone 13900000108 signs in to the account that started the bind, so
        // the kept id is 0107's.
        assertEquals(myId, login.userId)
    }

    @Test
    fun wechatIsBoundWithTheCodeWeChatReturns() {
        signedIn("13900000109")
        // WeChat must be initialised before the profile page opens, since the page's bind request
        // goes through it.
        APP.instance.wechatInit() // as SplashActivity does once the privacy terms are accepted
        val screen = Robolectric.buildActivity(PersonalActivity::class.java).setup()
        val page = screen.get()
        assertEquals("立即绑定", page.text(R.id.tvWeiXin))
        page.click(R.id.llWeiXin)
        val ask = page.popup<CenterQuitDialog>()
        assertEquals("是否要绑定微信", ask.findViewById<TextView>(R.id.tvTitle).text)
        ask.click(R.id.tvConfirm)
        // WeChat covers the profile, then answers the auth request with a code through WXEntryActivity
        screen.pause().stop()
        // SendAuth.Resp with errCode 0 reports success. Its fields, including the code, are
        // written into the bundle, and the token key marks the bundle as a message from WeChat.
        val extras = Bundle().also { SendAuth.Resp().apply { errCode = 0; code = "wx-profile:1" }.toBundle(it) }
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // MMessageActV2.send starts an activity in the target package with these args, which is
        // how WeChat delivers a response back to the app.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            bundle = extras
            content = "weixin://sendresp?appid=${APP.WX_APP_ID}"
        })
        // The application shadow's queue holds the intent that send started, which is then used to
        // build WXEntryActivity.
        val entry = shadowOf(app).nextStartedActivity
        // WXEntryActivity handles the response and finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, entry).setup().get().isFinishing)
        // The bind result is awaited only after the profile resumes, once it is back in front.
        screen.restart().resume()
        idleUntil { toast() == "微信绑定成功" }
        assertEquals("已绑定", page.text(R.id.tvWeiXin))
        // The test server answers the code wx-profile:1 with the union id unionid-wx-profile, and
        // the bind saves it on the account.
        assertEquals("unionid-wx-profile", runBlocking { UserRepository.getUserInfo().await() }.wechatUnionId)
    }

    // ---- the checks the screens make ----

    @Test
    fun settingsOfferTheAccountOnlyWithASessionAndUnregisterOnlyForTheExactPhrase() {
        // Nothing signs in before this, so both account entries are expected to be hidden.
        val set = open<SetActivity>()
        assertEquals(View.GONE, set.findViewById<View>(R.id.setTvLogout).visibility)
        assertEquals(View.GONE, set.findViewById<View>(R.id.setTvQuit).visibility)

        signedIn("13900000112")
        val logout = open<LogoutActivity>()
        val confirm = logout.findViewById<View>(R.id.tvConfirm)
        // A prefix, a trailing space and trailing punctuation each leave confirm disabled, so only
        // an exact match with no trimming enables it.
        for (almost in listOf("确认", "确认注销 ", "确认注销。")) {
            logout.type(R.id.etLogout, almost)
            assertFalse(almost, confirm.isEnabled)
        }
        logout.type(R.id.etLogout, "确认注销")
        assertTrue(confirm.isEnabled)
    }

    @Test
    fun profileRefusesACodeWithoutAPhoneAndAWrongSmsCode() {
        // signed out: the password dialog has no phone to send a code to
        val profile = open<PersonalActivity>()
        profile.click(R.id.llPassword)
        profile.popup<CenterPasswordDialog>().click(R.id.tvGainCode)
        assertEquals("手机号为空", toast())

        signedIn("13900000111")
        // a wrong SMS code for the current phone: the server refuses, no new phone is asked for
        val page = open<PersonalActivity>()
        page.click(R.id.llBindPhone)
        val verify = page.popup<BottomVerificationPhoneDialog>()
        verify.click(R.id.textGetCode)
        idleUntil { server.smsCode("13900000111") != null }
        // A code that surely differs from the one sent is typed: 111111 if the server sent 000000,
        // otherwise 000000.
        verify.type(R.id.editCode, if (server.smsCode("13900000111") == "000000") "111111" else "000000")
        verify.click(R.id.textSubmit)
        idleUntil { toast() == "验证码错误" }
        // A refused code leaves the change dialog unopened, so no new phone can be entered.
        assertFalse(page.shows<BottomChangeBindPhoneDialog>())
        // a nickname of blanks is not sent
        page.click(R.id.llSetNickName)
        page.popup<CenterNameDialog>().apply { type(R.id.etName, "  "); click(R.id.tvConfirm) }
        assertEquals("昵称不能为空", toast())
        // The blank nickname is rejected before any request, so the shown name keeps its default.
        assertEquals("用户0111", page.text(R.id.tvNickName))
    }

    // ---- push ----

    @Test
    fun pushStartsWithTheAppAndATappedNotificationOpensIt() {
        // Creating the application started AuroraService, and it is the first service in the
        // shadow's queue.
        assertEquals(AuroraService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // the push service hands the receiver a tapped notification
        app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.packageName).addCategory(app.packageName)
            .putExtra(JPushInterface.EXTRA_EVENT, JPushInterface.ACTION_NOTIFICATION_OPENED)
            .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "新华妙笔").putExtra(JPushInterface.EXTRA_ALERT, "你的稿件已生成"))
        // The broadcast is delivered on the main looper, so it must be idled for the receiver to
        // run.
        shadowOf(Looper.getMainLooper()).idle()
        // A tapped notification opens the app at SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    // ---- test screens ----

    @Test
    fun testSseScreenAnimatesAppendsAndFallsBackToTheBrowser() {
        val page = open<TestSseActivity>()
        // The screen toasts the device brand on opening; under Robolectric that is the value
        // Build.BRAND reports.
        assertEquals(Build.BRAND, toast())
        val lottie = page.findViewById<LottieAnimationView>(R.id.lottieView)
        lottie.drawable.setVisible(true, false) // as ImageView does once the window shows (Robolectric keeps it GONE)
        page.click(R.id.buttonStart)
        assertTrue(lottie.isAnimating)
        page.click(R.id.buttonReplace)
        assertFalse(lottie.isAnimating)
        // Replacing stops the animation and resets its progress to 0.
        assertEquals(0f, lottie.progress)
        page.click(R.id.buttonAdd)
        page.click(R.id.buttonAdd)
        // Each tap appends the phrase once, so two taps give it twice.
        assertEquals("阿珂就是好还是大客户sd卡哈是的".repeat(2), page.text(R.id.textContent))
        // no app store here, only a browser
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http")
        })
        page.click(R.id.buttonStop)
        assertEquals("打开应用商店失败", toast())
        // The fallback view intent carries this http address.
        assertEquals("http://baidu.com", shadowOf(page).nextStartedActivity.dataString)
    }

    @Test
    fun dragScreenMovesRowsAndItsButtonUpdatesRowZero() {
        val page = open<DragActivity>()
        ShadowChoreographer.setPaused(true) // frames run only as the clock is moved on
        val recycler = page.findViewById<RecyclerView>(R.id.recycler)
        // Each row reads position, then :::, then the item id; row 0 holding id 1 reads 0 :::1.
        fun row(i: Int) = recycler.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.text).text.toString()
        assertEquals("0 :::1", row(0))
        // the user drags row 0 onto row 1, as ItemTouchHelper reports it
        val drag = page.mAdapter.draggableModule.itemTouchHelperCallback
        val (first, second) = recycler.findViewHolderForAdapterPosition(0)!! to recycler.findViewHolderForAdapterPosition(1)!!
        drag.onSelectedChanged(first, ItemTouchHelper.ACTION_STATE_DRAG)
        assertTrue(drag.onMove(recycler, first, second))
        drag.onMoved(recycler, first, 0, second, 1, 0, 0)
        drag.clearView(recycler, first)
        // Moving the clock one second lets the paused frames run, so the rows are rebound with
        // their new positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Dragging row 0 onto row 1 swaps the first two ids, giving 2, 1, 3, 4, 5; row 0 then
        // reads 0 :::2 and row 1 reads 1 :::1.
        assertEquals(listOf("2", "1", "3", "4", "5"), page.mAdapter.data.map { it.id })
        assertEquals("0 :::2", row(0))
        assertEquals("1 :::1", row(1))
        page.click(R.id.button)
        // Twenty milliseconds after the tap, row zero shows id 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertEquals("0 :::20", row(0))
        // Thirty milliseconds later, fifty in all, row zero shows id 201.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30))
        assertEquals("0 :::201", row(0))
    }
}
