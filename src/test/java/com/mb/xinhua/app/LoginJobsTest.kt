package com.mb.xinhua.app

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.activity.AgreementActivity
import com.mb.xinhua.app.ui.activity.BindPhoneActivity
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.PasswordLoginActivity
import com.mb.xinhua.app.ui.activity.PersonalActivity
import com.mb.xinhua.app.ui.activity.PhoneLoginActivity
import com.mb.xinhua.app.ui.activity.PrivacyActivity
import com.mb.xinhua.app.ui.activity.SplashActivity
import com.mb.xinhua.app.ui.viewmodel.LoginViewModel
import com.mb.xinhua.app.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Consent and start, one-tap, SMS code, password and WeChat sign-in, driven on the screens. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest : BackendTest() {
    private val screens = mutableListOf<ActivityController<*>>()

    /** Activities started but passed over by [started]. */
    private val passedOver = mutableListOf<String>()

    /** Library singletons outlive a Robolectric test: blankj's preferences, and EventBus with the screens other tests left open. */
    @Before
    fun freshStart() {
        SPUtils.getInstance().clear()
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() {
        closeScreens()
        SPUtils.getInstance().clear()
        System.clearProperty("jverify.tap")
    }

    private fun closeScreens() {
        screens.reversed().forEach { it.close() }
        screens.clear()
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { screens += it }.setup().get()

    // "拒绝" → second confirm with its two links; "同意并继续" accepts and reports the device.
    @Test
    fun refusingShowsSecondConfirmWhoseContinueAcceptsAndBootstraps() {
        val splash = open(SplashActivity::class.java)
        click(splash, "拒绝")
        assertNotNull(find(splash, "确认提示"))
        val message = find(splash, "进入应用前，你需先同意《服务条款》和《隐私政策》，否则将退出应用。")!!
        clickLink(message, "《服务条款》")
        started(AgreementActivity::class.java)
        clickLink(message, "《隐私政策》")
        started(PrivacyActivity::class.java)
        click(splash, "同意并继续")
        idleUntil { server.isTourist(APP.deviceUnique) }
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement"))
        assertNull(find(splash, "确认提示"))
    }

    // Mistake: "退出应用" in the second confirm leaves the app without accepting.
    @Test
    fun exitInSecondConfirmFinishesWithoutAccepting() {
        val splash = open(SplashActivity::class.java)
        click(splash, "拒绝")
        click(splash, "退出应用")
        assertTrue(splash.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("isAgreement"))
    }

    // Later launches: a token the server knows opens the main screen at once; one it does not is
    // dropped and the countdown routes to login.
    @Test
    fun laterLaunchRoutesByTheTokensUserInfo() {
        SPUtils.getInstance().put("isAgreement", true)
        TokenCache.setToken(server.signIn("13600000001"))
        open(SplashActivity::class.java)
        started(MainActivity::class.java)
        assertEquals("13600000001", UserInfoCache.getUser()!!.phone)

        TokenCache.setToken("stale-token")
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
        open(SplashActivity::class.java)
        idleUntil { TokenCache.token.isNullOrEmpty() }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity) // the countdown decides
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        started(LoginActivity::class.java)
    }

    // the login screen's pre-login, the carrier auth page, then auth/login type 7 and the main screen.
    @Test
    fun oneTapSignsInWithTheCarrierNumber() {
        open(LoginActivity::class.java)
        val withToken = started(LoginActivity::class.java) // the carrier's number: jverify.phone, 13800000000
        assertEquals("jv-token:13800000000", withToken.getStringExtra("loginToken"))
        open(LoginActivity::class.java, withToken)
        started(MainActivity::class.java)
        assertEquals("13800000000", UserInfoCache.getUser()!!.phone)
        assertFalse(TokenCache.token.isNullOrEmpty())
    }

    // the agreement dialog ticks the box and opens the SMS screen; the screen's checks and a
    // wrong code (the server's message) keep the user there.
    @Test
    fun smsScreenChecksTheFormAndShowsTheServersAnswerToAWrongCode() {
        val login = open(LoginActivity::class.java)
        clickLink(login.mBind.tvOtherLogin, "验证码登录")
        login.findViewById<View>(R.id.tvConfirm).performClick()
        assertTrue(login.mBind.cbAgreement.isChecked)
        val sms = open(PhoneLoginActivity::class.java, started(PhoneLoginActivity::class.java)).mBind
        assertFalse(sms.tvLogin.isEnabled)
        sms.etUserPhone.setText("1360000")
        sms.tvGainCode.performClick()
        assertEquals("手机号输入有误", ShadowToast.getTextOfLatestToast())
        sms.etUserCode.setText("123456")
        assertTrue(sms.tvLogin.isEnabled)
        sms.tvLogin.performClick()
        assertEquals("手机号必须是11位的手机号", ShadowToast.getTextOfLatestToast())
        sms.etUserPhone.setText("13600000003")
        sms.tvGainCode.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertFalse(sms.tvGainCode.isEnabled) // the 60 s countdown
        sms.etUserCode.setText("1234")
        sms.tvLogin.performClick()
        assertEquals("请输入6位短信验证码", ShadowToast.getTextOfLatestToast())
        sms.etUserCode.setText(if (server.smsCode("13600000003") == "000000") "111111" else "000000")
        sms.tvLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(TokenCache.token)
    }

    // a password set in the profile's dialog (auth/updatePassword) signs in on the password screen.
    @Test
    fun passwordSetInProfileSignsIn() {
        signedIn("13600000004")
        val personal = open(PersonalActivity::class.java)
        personal.mBind.llPassword.performClick()
        personal.findViewById<View>(R.id.tvGainCode).performClick()
        idleUntil { server.smsCode("13600000004") != null }
        personal.findViewById<TextView>(R.id.etPassword).text = "abc123"
        personal.findViewById<TextView>(R.id.etRePassword).text = "abc123"
        personal.findViewById<TextView>(R.id.etCode).text = server.smsCode("13600000004")
        personal.findViewById<View>(R.id.tvConfirm).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("修改密码", personal.mBind.tvPasswordTitle.text.toString())
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()

        val password = passwordScreen()
        password.etUserPhone.setText("13600000004")
        password.etUserPassword.setText("abc123")
        password.tvLogin.performClick()
        started(MainActivity::class.java)
        assertEquals("13600000004", UserInfoCache.getUser()!!.phone)
        assertTrue(UserInfoCache.getUser()!!.isSetPassword)
    }

    // Mistakes: the button waits for both fields; a wrong password shows the server's message.
    @Test
    fun passwordScreenNeedsBothFieldsAndRefusesAPasswordTheAccountHasNot() {
        server.signIn("13600000005")
        val password = passwordScreen()
        password.etUserPhone.setText("13600000005")
        assertFalse(password.tvLogin.isEnabled)
        password.etUserPassword.setText("abc123")
        assertTrue(password.tvLogin.isEnabled)
        password.tvLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
        assertNull(TokenCache.token)
    }

    // WeChat answers the login screen's SendAuth; an unbound WeChat binds a phone by SMS code and
    // lands on the main screen; the next WeChat sign-in of that user needs no binding.
    @Test
    fun wechatSignInBindsAPhoneThenSignsInDirectly() {
        wechatLogin("wx-user:1")
        val bind = open(BindPhoneActivity::class.java, started(BindPhoneActivity::class.java)).mBind
        bind.phoneEtTel.setText("13600000006")
        bind.phoneTvCode.performClick()
        idleUntil { server.smsCode("13600000006") != null }
        bind.phoneEtCode.setText(server.smsCode("13600000006"))
        bind.phoneTvLogin.performClick()
        started(MainActivity::class.java)
        assertEquals("13600000006", UserInfoCache.getUser()!!.phone)
        assertEquals("unionid-wx-user", UserInfoCache.getUser()!!.wechatUnionId)

        closeScreens() // the main screen finishes the login screens
        TokenCache.deleteToken()
        UserInfoCache.deleteUserInfo()
        wechatLogin("wx-user:2")
        passedOver.clear()
        started(MainActivity::class.java)
        assertFalse(BindPhoneActivity::class.java.name in passedOver)
        assertEquals("13600000006", UserInfoCache.getUser()!!.phone)
    }

    // Mistakes on the binding screen: a bad phone for the code and for the login, a wrong code.
    @Test
    fun bindPhoneScreenChecksThePhoneAndTheCode() {
        val bind = open(
            BindPhoneActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity::class.java)
                .putExtra("id", "openid-wx-other").putExtra("unionid", "unionid-wx-other")
        ).mBind
        bind.phoneEtTel.setText("1360000")
        bind.phoneTvCode.performClick()
        assertEquals("请输入正确得手机号", ShadowToast.getTextOfLatestToast())
        bind.phoneEtCode.setText("123456")
        bind.phoneTvLogin.performClick()
        assertEquals("手机号必须是11位的手机号", ShadowToast.getTextOfLatestToast())
        bind.phoneEtTel.setText("13600000007")
        bind.phoneTvCode.performClick()
        idleUntil { server.smsCode("13600000007") != null }
        bind.phoneEtCode.setText(if (server.smsCode("13600000007") == "000000") "111111" else "000000")
        bind.phoneTvLogin.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(TokenCache.token)
    }

    /**
     * The login screen opens the one-tap page, whose 其他登录方式 starts the login screen: singleTask
     * brings back the open one. With the box ticked it taps WeChat; WeChat covers it and answers with [code].
     */
    private fun wechatLogin(code: String) {
        SPUtils.getInstance().put("isAgreement", true)
        APP.instance.wechatInit() // what accepting the terms did
        System.setProperty("jverify.tap", "其他登录方式 >")
        val login = Robolectric.buildActivity(LoginActivity::class.java).also { screens += it }.setup()
        val other = started(LoginActivity::class.java)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().packageManager.getActivityInfo(other.component!!, 0).launchMode)
        login.newIntent(other)
        login.get().mBind.cbAgreement.isChecked = true
        login.get().mBind.tvWXLogin.performClick()
        login.pause().stop()
        val resp = SendAuth.Resp().apply { errCode = 0; this.code = code; state = "login_state" }
        val extras = Bundle().also { resp.toBundle(it) }
        extras.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        MMessageActV2.send(RuntimeEnvironment.getApplication(), MMessageActV2.Args().apply {
            targetPkgName = RuntimeEnvironment.getApplication().packageName
            bundle = extras
            content = "weixin://sendresp?appid=${APP.WX_APP_ID}"
        })
        assertTrue(open(WXEntryActivity::class.java, started(WXEntryActivity::class.java)).isFinishing)
        login.restart().resume()
    }

    private fun passwordScreen() = run {
        val login = open(LoginActivity::class.java)
        login.mBind.cbAgreement.isChecked = true
        clickLink(login.mBind.tvOtherLogin, "账户密码登录")
        open(PasswordLoginActivity::class.java, started(PasswordLoginActivity::class.java)).mBind
    }

    /** A signed-in user whose profile the app holds, as after any login screen. */
    private fun signedIn(phone: String) {
        TokenCache.setToken(server.signIn(phone))
        val vm = LoginViewModel()
        vm.requestUserInfo()
        idleUntil { vm.userInfo.value != null }
        UserInfoCache.setUserInfo(vm.userInfo.value)
    }

    /** The next activity of [cls] the app started (others started meanwhile are passed over). */
    private fun started(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        idleUntil {
            var next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            while (next != null && found == null) {
                if (next.component?.className == cls.name) found = next
                else passedOver += next.component?.className.toString()
                if (found == null) next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            }
            found != null
        }
        return found!!
    }

    private fun find(activity: Activity, text: String): TextView? {
        fun walk(v: View): TextView? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { walk(v.getChildAt(it)) }
            else -> null
        }
        shadowOf(Looper.getMainLooper()).idle()
        return walk(activity.window.decorView)
    }

    private fun click(activity: Activity, text: String) {
        find(activity, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickLink(view: TextView, label: String) {
        val text = view.text as Spanned
        val at = text.indexOf(label)
        text.getSpans(at, at + label.length, ClickableSpan::class.java).single().onClick(view)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
