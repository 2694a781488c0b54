/*
 * More Robolectric tests of the home tab: tool tiles, banner, search, topics, blocking, recently
 * edited and learned lists, the unread badge and notice codes. A @Before step signs in a new user
 * for every test by adding a counter to a fixed phone prefix, so server-side changes such as
 * blocks or claims made in one test stay with that test's user. The helpers read the next started
 * activity, confirm an XPopup by its title and fetch a fragment by tag once it is attached, and
 * the tests combine them with HomeScreens' until, row and follow.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.ConfirmPopupView
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.cache.UserInfoCache
import com.mb.xinhua.app.data.repository.UserRepository
import com.mb.xinhua.app.data.response.ThematicBean
import com.mb.xinhua.app.ui.MainActivity
import com.mb.xinhua.app.ui.activity.AiOutlineActivity
import com.mb.xinhua.app.ui.activity.AskWayActivity
import com.mb.xinhua.app.ui.activity.AudioShorthandActivity
import com.mb.xinhua.app.ui.activity.CommonWebviewActivity
import com.mb.xinhua.app.ui.activity.CourseDetailActivity
import com.mb.xinhua.app.ui.activity.CourseListActivity
import com.mb.xinhua.app.ui.activity.DocWebViewActivity
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.MaterialActivity
import com.mb.xinhua.app.ui.activity.MessageActivity
import com.mb.xinhua.app.ui.activity.PolishActivity
import com.mb.xinhua.app.ui.activity.RecentlyEditedActivity
import com.mb.xinhua.app.ui.activity.RecentlyLearnActivity
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.activity.ThematicListActivity
import com.mb.xinhua.app.ui.activity.WisdomActivity
import com.mb.xinhua.app.ui.fragment.HomeThematicVersionFragment
import com.mb.xinhua.app.ui.fragment.MineFragment
import com.mb.xinhua.app.ui.fragment.RecentlyLearnTypeFragment
import com.mb.xinhua.app.ui.fragment.ThematicTabFragment
import com.mb.xinhua.app.ui.viewmodel.StepWritingViewModel
import com.mb.xinhua.app.widget.CenterGeneralDialog
import com.mb.xinhua.app.widget.CenterToolDialog
import com.mb.xinhua.app.widget.HomeColumnDialog
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.backend.publishNotices

/** The rest: tools, banner, search, topics, blocking, recently edited and learned, the badge, notice codes. */
@RunWith(RobolectricTestRunner::class)
class HomeMoreTest : HomeScreens() {

    @Before
    fun signedIn() {
        SPUtils.getInstance().put("isAgreement", true)
        // The companion counter gives 0 to the first test run, then 1, 2, …, so each test runs
        // under a different number.
        TokenCache.setToken(server.signIn("1380000195" + users++))
        UserInfoCache.setUserInfo(runBlocking { UserRepository.getUserInfo().await() })
    }

    companion object {
        private var users = 0
    }

    /**
     * Consumes the next recorded start, so repeated calls read successive starts in order.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity.component!!.className

    private fun Activity.confirm(title: String) {
        // Checks the title of the most recently attached ConfirmPopupView before confirming it, so
        // the wrong dialog fails the test.
        val dialog = popup<ConfirmPopupView>()!!
        assertEquals(title, dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }

    private inline fun <reified F> Activity.page(tag: String): F {
        val fm = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager
        // Fragments are attached asynchronously, so the lookup waits until the tag is present.
        until { fm.findFragmentByTag(tag) != null }
        return fm.findFragmentByTag(tag) as F
    }

    @Test
    fun toolTilesBannerAndSearchOpenTheirScreens() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = screen.get()
        val home = home(main)
        // Tile i is expected to start the i-th class; each click records one start, which
        // started() consumes before the next tile.
        listOf(WisdomActivity::class, DocWebViewActivity::class, PolishActivity::class, AiOutlineActivity::class,
            AskWayActivity::class, MaterialActivity::class, AudioShorthandActivity::class, CommonWebviewActivity::class)
            .forEachIndexed { i, cls ->
                row(home.mBind.recyclerTools, i).performClick()
                assertEquals(cls.java.name, started(main))
            }

        until { home.mViewPager.data.size == 2 }
        screen.pause() // the banner stops turning its pages
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        val pages = (home.mViewPager.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        row(pages, 0).performClick() // skipType 1: the app link
        assertEquals(PolishActivity::class.java.name, started(main))
        (home.mViewPager.getChildAt(0) as ViewPager2).setCurrentItem(1, false)
        row(pages, 1).performClick() // skipType 2: the web page in the tool dialog
        assertNotNull(main.popup<CenterToolDialog>())

        home.mBind.textSearch.performClick()
        assertEquals(SearchActivity::class.java.name, started(main))
    }

    @Test
    fun aTopicOpensItsTabsOfArticles() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        until { home.thematicAdapter.data.size == 1 }
        row(home.mBind.recyclerThematic, 0).performClick()
        val topic = main.follow(ThematicListActivity::class.java)
        until { topic.mBind.viewPager.adapter?.itemCount == 2 }
        assertEquals(listOf("推荐", "写作方法"), (0..1).map { topic.mBind.tabLayout.getTabAt(it)!!.text.toString() })
        // "f0" is the first tab, 推荐.
        assertEquals(listOf("学习贯彻新发展理念"), topic.page<ThematicTabFragment>("f0").mAdapter.data.map { it.title })

        topic.mBind.viewPager.currentItem = 1
        val tab = topic.page<ThematicTabFragment>("f1")
        assertEquals(listOf("公文写作的五个要点", "如何写好工作总结"), tab.mAdapter.data.map { it.title })
        row(tab.mBind.recyclerView, 1).performClick()
        assertEquals(InformationDetailActivity::class.java.name, started(topic))

        // a topic answered without a core item shows its own tabs, with no 推荐 first
        val answer = Gson().toJsonTree(topic.mViewModel.thematicDetailData.value).asJsonObject
        answer.remove("coreItem")
        answer.getAsJsonArray("customItem").remove(0)
        topic.mViewModel.thematicDetailData.value = Gson().fromJson(answer, ThematicBean::class.java)
        until { topic.mBind.viewPager.adapter?.itemCount == 1 }
        assertEquals("写作方法", topic.mBind.tabLayout.getTabAt(0)!!.text.toString())
    }

    /** The rule of blocking: a blocked column or topic leaves the home tab and stays out on the next load. */
    @Test
    fun blockedColumnAndTopicStayHiddenOnTheNextLoad() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        until { home.columnAdapter.data.size == 2 && home.thematicAdapter.data.size == 1 }
        home.mBind.imageColumnClose.performClick()
        // Position 1 of the column dialog is the second column; confirming blocks it.
        row(main.popup<HomeColumnDialog>()!!.findViewById(R.id.recyclerView), 1).performClick()
        main.confirm("确认屏蔽?")
        row(home.mBind.recyclerThematic, 0).findViewById<View>(R.id.textThematicMark).performClick()
        main.confirm("确认屏蔽?")
        assertEquals(listOf("公文写作精讲"), home.columnAdapter.data.map { it.name })
        assertEquals(0, home.thematicAdapter.data.size)

        val again = home(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The server still answers with one topic, yet the adapter stays empty, so the block is
        // applied to the loaded data on every load.
        until { again.columnAdapter.data.isNotEmpty() && again.mViewModel.homeThematicData.value?.size == 1 }
        assertEquals(listOf("公文写作精讲"), again.columnAdapter.data.map { it.name })
        assertEquals(0, again.thematicAdapter.data.size)
    }

    @Test
    fun recentlyEditedListsTheUsersLatestDocument() {
        // A document saved through the step-writing view model is the only one this user has.
        val vm = StepWritingViewModel()
        vm.updateOnline("<p>本周工作</p>", "周工作小结")
        until { vm.updateOnlineData.value != null }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home(main).mBind.imageRecently.performClick()
        val recent = main.follow(RecentlyEditedActivity::class.java)
        until { recent.mAdapter.data.map { it.name } == listOf("周工作小结") }
        row(recent.mBind.recycler, 0).performClick()
        // The tap starts the editor with the document's id under the "id" extra.
        assertEquals(vm.updateOnlineData.value!!.id, shadowOf(recent).nextStartedActivity.getStringExtra("id"))
    }

    @Test
    fun recentlyLearnedListsWhatTheUserOpenedAndClearsOneTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = home(main)
        until { home.studyAdapter.data.isNotEmpty() && home.columnAdapter.data.isNotEmpty() }
        val study = home.studyAdapter.data[0].title
        row(home.mBind.recyclerStudy, 0).performClick()
        val article = main.follow(InformationDetailActivity::class.java)
        // The article counts as opened once its WebView has been loaded with data.
        until { shadowOf(article.mBind.webView).lastLoadDataWithBaseURL != null }
        row(home.mBind.recyclerColumn, 0).performClick()
        val list = main.follow(CourseListActivity::class.java)
        row(list.mBind.recycler, 0).performClick()
        val lesson = list.follow(CourseDetailActivity::class.java)
        until { lesson.mBind.textTitle.text.toString() == "通知的结构与写法" }

        main.mBind.constraintMine.performClick()
        main.page<MineFragment>("f3").mBind.textMineLearn.performClick()
        val learn = main.follow(RecentlyLearnActivity::class.java)
        val all = learn.page<RecentlyLearnTypeFragment>("f0")
        // The first tab lists both items, newest first: the lesson, then the earlier article.
        until { all.mAdapter.data.map { it.title } == listOf("通知的结构与写法", study) }
        learn.mBind.viewPager.currentItem = 1
        val garden = learn.page<RecentlyLearnTypeFragment>("f1")
        until { garden.mAdapter.data.map { it.title } == listOf(study) }

        // Clearing on the second tab empties only that tab; the first tab keeps the lesson.
        learn.findViewById<View>(R.id.textViewRight).performClick()
        learn.confirm("清除学习记录")
        // The emptied tab is recognised by its state manager showing the empty layout.
        until { garden.uiStatusManger.getCurrentCallback() == garden.getEmptyStateLayout().javaClass }
        until { all.mAdapter.data.map { it.title } == listOf("通知的结构与写法") }
    }

    /** The badge's rule: "99+" above 99, the number up to 99, hidden at 0. */
    @Test
    fun unreadBadgeCapsAt99AndHidesAtZero() {
        // publishNotices returns a function that undoes it; `undo` always holds the latest one, so
        // finally undoes whatever count is in place.
        var undo = server.publishNotices(100)
        try {
            val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
            val badge = home(screen.get()).mBind.textMessageCount
            // 100 unread is shown as "99+".
            until { badge.text == "99+" && badge.visibility == View.VISIBLE }
            undo()
            undo = server.publishNotices(99)
            // Pausing and resuming makes the home tab reload the count.
            screen.pause().resume()
            until { badge.text == "99" }
            undo()
            undo = server.publishNotices(0)
            screen.pause().resume()
            until { badge.visibility == View.GONE }
        } finally {
            undo()
        }
    }

    /** A notice's code is claimed once: the row then says 已领取 and a second tap is refused. */
    @Test
    fun aNoticesCodeIsClaimedOnce() {
        val page = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        until { page.mAdapter.data.size == 20 }
        // The row is looked up again on every call because the list rebinds after the claim.
        val get = { row(page.mBind.rvMessage, 4).findViewById<TextView>(R.id.tvGet) }
        assertEquals("领取", get().text.toString())
        get().performClick()
        // The claim is sent only after the dialog's confirm.
        page.popup<CenterGeneralDialog>()!!.findViewById<View>(R.id.tvConfirm).performClick()
        until { ShadowToast.getTextOfLatestToast() == "领取成功" && page.mAdapter.data[4].conversionCodeStatus == 1 }
        assertEquals("已领取", get().text.toString())
        get().performClick()
        // A claimed code is refused on a second tap with the toast 已领取.
        assertEquals("已领取", ShadowToast.getTextOfLatestToast())
    }
}
