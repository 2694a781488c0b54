/*
 * Drives app start the way a user meets it, with Robolectric: the splash consent, the wait until
 * login opens, SMS-code sign-in, then the main screen's tabs, plus the refused-terms path and the
 * rejected-token path. The helpers `texts`, `shown` and `findText` walk the view tree to read or
 * find visible text. `opened` drains the activity's started-intent queue, and `idleFor` moves the
 * paused main looper's clock forward. `freshInstall` runs before each test and empties the shared
 * preferences and the token, so consent and sign-in state never carry over between tests.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.activity.LoginActivity
import com.mb.xinhua.app.ui.activity.PhoneLoginActivity
import com.mb.xinhua.app.ui.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start as a user meets it: consent, countdown, SMS-code sign-in, then the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest : BackendTest() {

    /**
     * Collects the text of every TextView depth-first in child order; EditText and Button are
     * TextViews, so they count, and any other leaf view adds nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads only the activity window's decor view, so only views attached to that window are seen.
     */
    private fun shown(a: Activity) = texts(a.window.decorView)

    /**
     * The match is on the whole text, depth-first, and the first hit wins; it returns null when
     * nothing matches, so a caller's `!!` fails the test if the button is missing.
     */
    private fun findText(v: View, text: String): TextView? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /** The next screen of type [cls] that [from] opened (the one-tap stand-in's answers open login again first). */
    private fun opened(from: Activity, cls: Class<*>): Intent {
        // Holds the class names skipped on the way, only for the failure message.
        val seen = mutableListOf<String?>()
        while (true) {
            // `nextStartedActivity` removes each intent as it reads it, so skipped intents are
            // gone for later calls; once the queue is empty the AssertionError lists what was
            // skipped.
            val next = shadowOf(from).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not opened: $seen")
            if (next.component?.className == cls.name) return next
            seen += next.component?.className
        }
    }

    /**
     * Advances the paused main looper's clock and runs everything due, so delayed posts fire
     * without real waiting.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Before
    fun freshInstall() {
        // SPUtils keeps its SharedPreferences across tests: start each as a fresh install
        SPUtils.getInstance().clear()
        // Without this, a token set by one test would change where the next test's splash goes.
        TokenCache.deleteToken()
    }

    @Test
    fun firstLaunchConsentSmsSignInThenMainTabsShowWhatTheServerHolds() {
        // The nickname checked later ends with this phone's last four digits, 0001.
        val phone = "13912340001"
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(shown(splash).contains("服务条款和隐私政策"))
        findText(splash.window.decorView, "同意并接受")!!.performClick()
        // Six seconds of looper time let the splash's delayed step run before the test checks that
        // it finished and opened login.
        idleFor(6)
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement"))
        assertTrue(splash.isFinishing)

        // `opened` skips any other screen the splash started before login.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, opened(splash, LoginActivity::class.java)).setup()
        val login = loginScreen.get()
        login.requireViewById<CheckBox>(R.id.cbAgreement).isChecked = true
        val other = login.requireViewById<TextView>(R.id.tvOtherLogin)
        val spans = other.text as Spanned
        // Calls the onClick of the span that starts where the SMS-login label starts, since a
        // plain click on the TextView would not pick a span.
        spans.getSpans(0, spans.length, ClickableSpan::class.java)
            .first { spans.getSpanStart(it) == spans.indexOf("验证码登录") }.onClick(other)

        val toSms = opened(login, PhoneLoginActivity::class.java)
        // Pauses and stops login before building the next screen, as a real screen change would.
        loginScreen.pause().stop()
        val sms = Robolectric.buildActivity(PhoneLoginActivity::class.java, toSms).setup().get()
        sms.requireViewById<EditText>(R.id.etUserPhone).setText(phone)
        sms.requireViewById<View>(R.id.tvGainCode).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "发送成功" }
        sms.requireViewById<EditText>(R.id.etUserCode).setText(server.smsCode(phone))
        sms.requireViewById<View>(R.id.tvLogin).performClick()
        // Sign-in counts as done once the cached user carries this phone.
        idleUntil { UserInfoCache.user?.phone == phone }

        val main = Robolectric.buildActivity(MainActivity::class.java, opened(sms, MainActivity::class.java)).setup().get()
        // 首页：推荐专栏、专题与学习园地来自服务端
        idleUntil { idleFor(1); shown(main).containsAll(listOf("公文写作精讲 >", "高质量发展", "公文写作的五个要点")) }
        // 新春活动信息由主页保存，供写作页读取
        assertEquals("""{"code":0,"isActive":0,"name":"","upper":0}""", SPUtils.getInstance().getString("newYearActivityInfo"))

        main.requireViewById<View>(R.id.constraintMine).performClick()
        idleUntil { idleFor(1); main.requireViewById<TextView>(R.id.mineTvName).text == "用户0001" }

        main.requireViewById<View>(R.id.constraintMaterial).performClick()
        idleUntil { idleFor(1); shown(main).containsAll(listOf("全部", "工作总结要用事实说话，突出重点。既要总结成绩，也要查找不足、提出措施。")) }
        assertFalse(main.isFinishing)
        assertNotNull(UserInfoCache.user)
    }

    @Test
    fun refusingTheTermsAsksAgainAndQuitLeavesThemUnaccepted() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        findText(splash.window.decorView, "拒绝")!!.performClick()
        idleFor(1)
        assertTrue(shown(splash).contains("确认提示"))
        findText(splash.window.decorView, "退出应用")!!.performClick()
        idleFor(6)
        assertTrue(splash.isFinishing)
        assertFalse(SPUtils.getInstance().getBoolean("isAgreement"))
        // Null here means the splash started no screen at all.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun laterLaunchWithATokenTheServerNoLongerKnowsEndsAtLogin() {
        SPUtils.getInstance().put("isAgreement", true)
        TokenCache.setToken("expired-token")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Waits until the rejected token is cleared before giving the splash its delay.
        idleUntil { TokenCache.token.isNullOrEmpty() }
        idleFor(6)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A second read is null, so login was the only screen started.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
    }
}
