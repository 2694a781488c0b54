/*
 * Robolectric tests for the main screen's home tab and the screens it leads to: messages, the
 * update dialog, the task centre, points and invitations. HomeScreens supplies the shared steps:
 * until advances the main looper in 50 ms slices while checking a condition, row scrolls a list
 * until a position is bound, follow builds the activity named by the last recorded start intent,
 * and popup finds an attached popup view. A test signs in on the server and fills TokenCache and
 * UserInfoCache before building any activity, so the screens load that user's data. Flows are then
 * followed one screen at a time through follow.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.TaskInvitedListActivity
import com.mb.xinhua.app.ui.activity.CourseDetailActivity
import com.mb.xinhua.app.ui.activity.CourseListActivity
import com.mb.xinhua.app.ui.activity.ExchangeActivity
import com.mb.xinhua.app.ui.activity.IntegralDetailActivity
import com.mb.xinhua.app.ui.activity.InvitationGiftActivity
import com.mb.xinhua.app.ui.activity.InvitationRegisterActivity
import com.mb.xinhua.app.ui.activity.MemberActivity
import com.mb.xinhua.app.ui.activity.MessageActivity
import com.mb.xinhua.app.ui.activity.TaskCenterActivity
import com.mb.xinhua.app.ui.activity.TaskRuleActivity
import com.mb.xinhua.app.ui.adapter.CourseListAdapter
import com.mb.xinhua.app.ui.fragment.HomeThematicVersionFragment
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.mb.xinhua.app.widget.CenterVersionDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.publishAppVersion
import standin.backend.registerInvited

/** MainActivity's home tab and the screens it starts: waiting, list rows, the next screen, popups. */
abstract class HomeScreens : BackendTest() {

    /**
     * Each check first moves the main looper's clock on by 50 ms, running posted and delayed work
     * and animations, then evaluates `done`; idleUntil is given this as its condition.
     */
    protected fun until(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    protected fun row(list: RecyclerView, position: Int): View {
        // If the position has no bound holder yet, the list is scrolled to it and the check
        // returns false, so the next round, after idling, can find the holder laid out. Scrolling
        // never counts as done.
        until { list.findViewHolderForAdapterPosition(position) != null || run { list.scrollToPosition(position); false } }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun <T : Activity> Activity.follow(screen: Class<T>): T {
        // nextStartedActivity takes the next recorded start off this activity's shadow, so each
        // start can be followed once; with none left, intent is null and the next line throws.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        // setup() runs the new activity through create, start and resume with the recorded intent,
        // so its extras reach it.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /**
     * Popups are attached as children of the content view; the last child of type T is the most
     * recently shown, and null means none is attached.
     */
    protected inline fun <reified T : BasePopupView> Activity.popup(): T? =
        findViewById<ViewGroup>(android.R.id.content).children.filterIsInstance<T>().lastOrNull()

    protected fun home(main: MainActivity): HomeThematicVersionFragment {
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, so "f0" is
        // the first page.
        until { main.supportFragmentManager.findFragmentByTag("f0") != null }
        return main.supportFragmentManager.findFragmentByTag("f0") as HomeThematicVersionFragment
    }
}

/** Home and messages, tasks, points and invitations. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeScreens() {

    @Before
    fun agreed() {
        // Runs before every test, so each screen built afterwards finds isAgreement already true.
        SPUtils.getInstance().put("isAgreement", true)
    }

    /** Signed in as the app leaves it after login; returns the token. */
    private fun signedIn(phone: String): String {
        val token = server.signIn(phone)
        TokenCache.setToken(token)
        // runBlocking waits for the user info, so both caches are filled before any screen is
        // built.
        UserInfoCache.setUserInfo(runBlocking { UserRepository.getUserInfo().await() })
        return token
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * Latest toast text on the Robolectric shadow, or null if none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    // ---- home and messages ----

    @Test
    fun homeShowsTheServersColumnsAndBadgeAndAColumnOpensItsArticles() {
        signedIn("13800001901")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        // The wait covers both the column list and the unread badge, which load independently.
        until { home.columnAdapter.data.size == 2 && home.mBind.textMessageCount.text == "25" }
        assertEquals(View.VISIBLE, home.mBind.textMessageCount.visibility)
        // The number of updated items depends on server data, so only the pattern "更新 <digits> 份"
        // is checked.
        assertTrue(home.mBind.textStudyMark.text.matches(Regex("更新 \\d+ 份")))
        // A column title on the home tab carries a trailing " >".
        assertEquals("公文写作精讲 >", text(row(home.mBind.recyclerColumn, 0), R.id.textTitle))
        assertEquals("调研报告写作", text(row(home.mBind.recyclerColumnHistory, 0), R.id.textTitle))

        row(home.mBind.recyclerColumn, 0).performClick()
        val list = main.follow(CourseListActivity::class.java)
        val articles = list.mBind.recycler.adapter as CourseListAdapter
        // Articles are expected in server order; the count label matches the list size, 3.
        until { articles.data.map { it.title } == listOf("通知的结构与写法", "请示与报告的区别", "会议纪要怎么写") }
        assertEquals("公文写作精讲", list.mBind.textCourseName.text.toString())
        assertEquals("3", list.mBind.textNumber.text.toString())

        row(list.mBind.recycler, 1).performClick()
        val detail = list.follow(CourseDetailActivity::class.java)
        until { detail.mBind.textTitle.text.toString() == "请示与报告的区别" }
        // Opening the middle article, position 1, shows positions 0 and 2 as previous and next.
        assertEquals("通知的结构与写法", detail.mBind.textPreviousTitle.text.toString())
        assertEquals("会议纪要怎么写", detail.mBind.textNextTitle.text.toString())

        // a like is kept: the article opened again shows it; a note is left on the board
        detail.mBind.textPraise.performClick()
        until { detail.mBind.textPraise.text.toString() == "1" }
        // A fresh activity built from the same intent loads the article again, showing that the
        // like was kept on the server and not only on screen.
        val again = Robolectric.buildActivity(CourseDetailActivity::class.java, detail.intent).setup().get()
        until { again.courseArticleDetailBean?.isPraise == 1 }
        assertEquals("1", again.mBind.textPraise.text.toString())
        again.mBind.textNote.performClick()
        // The note button attaches an InputConfirmPopupView; its confirm sends the note.
        val note = again.popup<InputConfirmPopupView>()!!
        note.findViewById<EditText>(R.id.et_input).setText("想看公文标题的写法")
        note.findViewById<View>(R.id.tv_confirm).performClick()
        until { toast() == "留言成功" }
    }

    @Test
    fun messagesReadAndRemovedReachTheServerAndTheBadge() {
        signedIn("13800001902")
        val page = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        until { page.mAdapter.data.size == 20 }
        row(page.mBind.rvMessage, 0).performClick()
        // Tapping a row marks it read, which readData reports once the request answers.
        until { page.mViewModel.readData.value != null }
        row(page.mBind.rvMessage, 1).findViewById<View>(R.id.ivDelete).performClick()
        page.popup<CenterGeneralDialog>()!!.findViewById<View>(R.id.tvConfirm).performClick()
        // After the delete the page reloads to 20 rows and position 1 now holds "msg003", so the
        // deleted message is gone and a later one fills the page.
        until { toast() == "删除成功" && page.mAdapter.data.size == 20 && page.mAdapter.data[1].id == "msg003" }
        assertEquals(1, page.mAdapter.data[0].readStatus)
        // A read row hides its left marker with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(page.mBind.rvMessage, 0).findViewById<View>(R.id.ivLeft).visibility)

        val home = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // A new home tab shows the badge at 23 after one message was read and one removed.
        until { home.mBind.textMessageCount.text == "23" }
    }

    /** The rules of the main screen: back once warns, a newer version on the server asks to update. */
    @Test
    fun backOnceWarnsAndANewerVersionShowsTheUpdateDialog() {
        signedIn("13800001903")
        // The server advertises a version one above the build's own code, which makes the app ask
        // to update.
        server.publishAppVersion(BuildConfig.VERSION_CODE + 1, "9.9.9")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            until { main.popup<CenterVersionDialog>() != null }
            assertEquals("9.9.9版本更新", text(main.popup<CenterVersionDialog>()!!, R.id.tvTitle))
            main.onBackPressedDispatcher.onBackPressed()
            // The first back press only warns and leaves the activity running.
            assertEquals("再按一次退出程序", toast())
            assertFalse(main.isFinishing)
        } finally {
            // The finally block puts the server's version back to the build's, so tests run later
            // do not get the update dialog.
            server.publishAppVersion(BuildConfig.VERSION_CODE, BuildConfig.VERSION_NAME)
        }
    }

    // ---- tasks, points and invitations ----

    @Test
    fun taskCenterShowsPointsTasksAndInvitesAndClaimsCompletedTasks() {
        val token = signedIn("13800001904")
        // Registers one friend as invited by this user, which the page shows as 已邀请 1 位好友.
        server.registerInvited(token, "13800001914")
        val screen = Robolectric.buildActivity(TaskCenterActivity::class.java).setup()
        val page = screen.get()
        // Four tasks, score 0 and one invite have to be loaded together before the page is
        // checked.
        until { page.taskAdapter.data.size == 4 && page.mBind.textScore.text == "0" && page.mBind.textInvitedNumb.text == "已邀请 1 位好友" }
        // textMore loads the fifth task, then reads 没有更多了 and disables itself.
        page.mBind.textMore.performClick()
        until { page.taskAdapter.data.size == 5 }
        assertEquals("没有更多了", page.mBind.textMore.text.toString())
        assertFalse(page.mBind.textMore.isEnabled)

        // 每日登录 and 邀请好友 are complete: claim both
        for (i in 0..1) {
            assertEquals("领取", text(row(page.mBind.recyclerTask, i), R.id.textButton))
            row(page.mBind.recyclerTask, i).findViewById<View>(R.id.textButton).performClick()
            // A claim reloads the task list; each row is checked only after its isClaimed reads 1.
            until { page.taskAdapter.data[i].isClaimed == 1 }
            assertEquals("已领取", text(row(page.mBind.recyclerTask, i), R.id.textButton))
        }
        assertEquals(5, page.taskAdapter.data.size) // the reload after a claim keeps the rows shown
        // Pausing and resuming makes the page reload the score, which rises from 0 to 60 after
        // both claims.
        screen.pause().resume()
        until { page.mBind.textScore.text == "60" }

        page.mBind.containerScore.performClick()
        val points = page.follow(IntegralDetailActivity::class.java)
        // The points page lists the two claims newest first; the invite claim is +50 of the 60.
        until { points.mBind.textIntegral.text == "60" && points.mAdapter.data.size == 2 }
        assertEquals("完成任务：邀请好友", text(row(points.mBind.recyclerView, 0), R.id.textTaskName))
        assertEquals("+50", text(row(points.mBind.recyclerView, 0), R.id.textTaskIntegral))

        page.mBind.textInvitedNumb.performClick()
        val invited = page.follow(TaskInvitedListActivity::class.java)
        assertEquals("用户1914", text(row(invited.mBind.recyclerView, 0), R.id.textName))

        page.mBind.textRule.performClick()
        val rule = page.follow(TaskRuleActivity::class.java)
        until { rule.mBind.textContent.text.startsWith("1. 完成任务中心的任务后") }
    }

    /** The request that completes a task (redeeming a code) brings its popup, whose button claims the reward. */
    @Test
    fun aCompletedTasksPopupShowsAndClaimsTheReward() {
        signedIn("13800001907")
        val exchange = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        exchange.mBind.tvCdkey.performClick()
        // Gives the code dialog a second of looper time to be shown before its fields are used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        exchange.centerCdkeyDialog.findViewById<EditText>(R.id.etName).setText("XHMB2025")
        exchange.centerCdkeyDialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Completing the task brings a task popup whose textTaskName shows the task's name in
        // brackets.
        until { exchange.findViewById<TextView>(R.id.textTaskName)?.text == "【兑换礼品码】" }
        exchange.findViewById<View>(R.id.btn_action).performClick()
        // Each round asks the server for the points total until the reward, 20, has been booked.
        until { runBlocking { UserRepository.getIntegralTotal().await() } == 20L }
    }

    @Test
    fun invitationRecordsListTheFriendsAndTheirGiftsAreClaimedOnce() {
        val token = signedIn("13800001905")
        server.registerInvited(token, "13800001915")
        server.registerInvited(token, "13800001925")
        val records = Robolectric.buildActivity(InvitationRegisterActivity::class.java).setup().get()
        // Invited friends are listed newest first.
        until { records.mAdapter.data.map { it.invitedUserName } == listOf("用户1925", "用户1915") }
        // no gift claimed anywhere yet: the empty ticker of claims puts the page in its empty state; 点击重试 shows the records
        until { records.mBind.textEmpty.isShown }
        // Tapping textEmpty reloads the page, which then shows the records with status 已注册.
        records.mBind.textEmpty.performClick()
        assertEquals("已注册", text(row(records.mBind.recycler, 0), R.id.textStatus))

        records.mBind.textGift.performClick()
        val gifts = records.follow(InvitationGiftActivity::class.java)
        until { gifts.mBind.textGiftNumb.text == "2" && gifts.mAdapter.data.size == 2 }
        assertEquals("领取", text(row(gifts.mBind.recycler, 0), R.id.textState))
        gifts.mBind.textReceive.performClick()
        // Receive claims every gift at once; the wait ends when every item has type 2.
        until { toast() == "领取成功" && gifts.mAdapter.data.all { it.type == 2 } }
        until { gifts.mBind.constraintGiftEmpty.visibility == View.VISIBLE }
        assertEquals("已领取", text(row(gifts.mBind.recycler, 0), R.id.textState))
        // each claimed gift adds the invite task's 5000 words to the writing quota
        assertEquals(10000L, runBlocking { UserRepository.userQuotaByUserId().await() }.amount)
        // nothing left to claim
        gifts.mBind.textReceive.performClick()
        // With nothing left to claim, a second tap is refused with a toast.
        assertEquals("暂无可领取礼品", toast())
    }

    /** What the task centre refuses: an unfinished task routes to its page, sharing needs WeChat. */
    @Test
    fun anUnfinishedTaskOpensItsPageAndSharingWithoutWeChatIsRefused() {
        // WeChat support is initialised, but no WeChat app is installed under Robolectric, so
        // invitation sharing is refused.
        APP.instance.wechatInit()
        signedIn("13800001906")
        val page = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        until { page.taskAdapter.data.size == 4 }
        // 兑换礼品码 (no code redeemed yet): 去完成 opens the member page
        val redeem = page.taskAdapter.data.indexOfFirst { it.name == "兑换礼品码" }
        assertEquals("去完成", text(row(page.mBind.recyclerTask, redeem), R.id.textButton))
        row(page.mBind.recyclerTask, redeem).findViewById<View>(R.id.textButton).performClick()
        // The member page is only checked as the next start, not built.
        assertEquals(MemberActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        page.mBind.textInvitation.performClick()
        assertEquals("请先安装微信", toast())
    }
}
