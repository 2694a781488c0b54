/*
 * Covers the essay, study and search-type screens and the WenDao and course favourites, each of
 * the four tests signing in its own number and driving real activities under Robolectric. until
 * polls in 20 ms looper steps. row waits until the adapter counts past the position, then scrolls,
 * measures and lays out the list at 1080 by 1920 itself so the holder exists without a window.
 * detail builds InformationDetailActivity from the intent a screen started and waits for its
 * WebView to receive HTML; page returns that HTML, so article text is checked in the loaded data
 * rather than in rendered views.
 */
package com.mb.xinhua.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mb.xinhua.app.cache.TokenCache
import com.mb.xinhua.app.data.enums.DocType
import com.mb.xinhua.app.ui.activity.CourseDetailActivity
import com.mb.xinhua.app.ui.activity.InformationDetailActivity
import com.mb.xinhua.app.ui.activity.MineCollectActivity
import com.mb.xinhua.app.ui.activity.ModelEssayActivity
import com.mb.xinhua.app.ui.activity.SearchActivity
import com.mb.xinhua.app.ui.activity.StudyActivity
import com.mb.xinhua.app.ui.fragment.CollectCourseFragment
import com.mb.xinhua.app.ui.fragment.MineCollectFragment
import com.mb.xinhua.app.ui.viewmodel.SearchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The content libraries, more: essay and study details, the search type dialog, WenDao and course favourites. */
@RunWith(RobolectricTestRunner::class)
class LibraryMoreTest : BackendTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun until(done: () -> Boolean) = idleUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** The row at [position] once the list holds it, laid out here so its view exists. */
    private fun row(list: RecyclerView, position: Int): View {
        // A position beyond the loaded data blocks here until more rows arrive.
        until { list.adapter!!.itemCount > position }
        list.scrollToPosition(position)
        // Exact specs give the list a fixed 1080 by 1920 size, so the rows around the scrolled
        // position get bound holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The !! fails the test if this layout did not bind the row.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The title of the list's only row, or null while it holds another number of rows. */
    private fun title(list: RecyclerView) =
        if (list.adapter!!.itemCount == 1) row(list, 0).findViewById<TextView>(R.id.tvTitle).text.toString() else null

    /** Opens the detail the screen started and waits for its page. */
    private fun detail(intent: Intent): InformationDetailActivity {
        val activity = Robolectric.buildActivity(InformationDetailActivity::class.java, intent).setup().get()
        // The wait ends once the WebView's shadow records a loadDataWithBaseURL call, when the
        // page HTML is set.
        until { shadowOf(activity.mBind.webView).lastLoadDataWithBaseURL != null }
        return activity
    }

    /**
     * Called only after detail's wait, which makes sure the recorded load exists.
     */
    private fun page(activity: InformationDetailActivity) = shadowOf(activity.mBind.webView).lastLoadDataWithBaseURL.data

    /** 2. 范文 and 学习园地: a tab's rows, a row's detail with its text, and its favourite. */
    @Test
    fun essaysAndStudyOpenTheirDetailAndFavourite() {
        TokenCache.setToken(server.signIn("13800001302"))
        val essays = Robolectric.buildActivity(ModelEssayActivity::class.java).setup().get()
        // title is null unless exactly one row is present, so this waits for tab 0's single essay;
        // tab 1 then replaces it.
        until { title(essays.mBind.rvContent) == "关于开展安全生产大检查的通知" }
        row(essays.mBind.rvTab, 1).performClick()
        until { title(essays.mBind.rvContent) == "在年度工作会议上的讲话" }
        val essayRow = row(essays.mBind.rvContent, 0)
        essayRow.performClick()
        // The row click starts the detail, and its intent is taken from the essays activity's
        // shadow.
        val essay = detail(shadowOf(essays).nextStartedActivity)
        assertTrue(page(essay).contains("新的一年，要坚持稳中求进"))
        // 收藏 shows it is not yet a favourite; the click turns the label into 已收藏 once the backend
        // answers.
        until { essay.mBind.textCollect.text.toString() == "收藏" }
        essay.mBind.textCollect.performClick()
        until { essay.mBind.textCollect.text.toString() == "已收藏" }

        val study = Robolectric.buildActivity(StudyActivity::class.java).setup().get()
        // Study tab 0 holds 3 rows and tab 2 holds 2, of which row 1 is checked.
        until { study.mBind.rvContent.adapter!!.itemCount == 3 }
        row(study.mBind.rvTab, 2).performClick()
        until { study.mBind.rvContent.adapter!!.itemCount == 2 }
        val studyRow = row(study.mBind.rvContent, 1)
        assertEquals("如何写好工作总结", studyRow.findViewById<TextView>(R.id.tvTitle).text.toString())
        studyRow.performClick()
        val article = detail(shadowOf(study).nextStartedActivity)
        assertTrue(page(article).contains("突出重点"))
        // Only the starting label is checked; this article stays unfavourited.
        until { article.mBind.textCollect.text.toString() == "收藏" }
    }

    /** 3. 搜索 → 素材: the type dialog narrows a keyword's results to the tag chosen. */
    @Test
    fun searchTypeDialogNarrowsTheResults() {
        TokenCache.setToken(server.signIn("13800001307"))
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.mBind.editKey.setText("之")
        search.mBind.textSearch.performClick()
        row(search.mBind.rvTab, 1).performClick()
        // Keyword 之 on the materials tab matches five ids; the wait also covers results arriving
        // after the tab click.
        until { search.suCaiAdapter.data.map { it.id } == listOf("m002", "m004", "m010", "m013", "m020") }
        // The left list picks the category and the right its tag; choosing 勤学 narrows the five ids
        // to m013 alone.
        search.mBind.textSelectType.performClick()
        idle()
        row(search.selectTypeDialog.findViewById(R.id.recyclerViewLeft), 2).performClick() // 修身立德
        row(search.selectTypeDialog.findViewById(R.id.recyclerViewRight), 1).performClick() // 勤学
        until { search.suCaiAdapter.data.map { it.id } == listOf("m013") }
        assertEquals("勤学", search.mBind.textSelectType.text.toString())
    }

    /** 4. 我的收藏 → 新华问道: a favourited article opens its detail (wd/getArticleDetailNew) and is un-favourited there. */
    @Test
    fun wendaoFavouriteOpensItsArticle() {
        TokenCache.setToken(server.signIn("13800001305"))
        val vm = SearchViewModel()
        // The favourite is added and its answer awaited, so the WenDao tab finds it on opening.
        vm.collectAddWendao("ar001", DocType.WenDao.type, "示例文章：扎实推动共同富裕的路径", "1")
        until { vm.collectAddData.value != null }
        val mine = Robolectric.buildActivity(Activity::class.java).setup().get()
        MineCollectActivity.startAction(mine)
        val activity = Robolectric.buildActivity(MineCollectActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        // Tab 5 is selected, then its fragment is found by tag f5 after idling.
        activity.mBind.tabLayout.getTabAt(5)!!.select()
        idle()
        val wendao = activity.supportFragmentManager.findFragmentByTag("f5") as MineCollectFragment
        val item = row(wendao.mBind.recycler, 0)
        assertEquals("示例文章：扎实推动共同富裕的路径", item.findViewById<TextView>(R.id.textName).text.toString())
        item.performClick()

        val article = detail(shadowOf(activity).nextStartedActivity)
        // The page must contain both the article's text and the date string asserted.
        assertTrue(page(article).contains("在高质量发展中促进共同富裕") && page(article).contains("2022-05-01"))
        // Opened from a favourite, the label starts as 已收藏; the click removes it and shows 收藏.
        until { article.mBind.textCollect.text.toString() == "已收藏" }
        article.mBind.textCollect.performClick()
        until { article.mBind.textCollect.text.toString() == "收藏" }
    }

    /** 4. 我的收藏 → 课程: an article favourited in its column is listed under the column and un-favourited there. */
    @Test
    fun courseArticleFavouriteIsListedAndRemoved() {
        TokenCache.setToken(server.signIn("13800001306"))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseDetailActivity.startAction(host, "c001a2")
        val article = Robolectric.buildActivity(CourseDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        until { article.mBind.textTitle.text.toString() == "请示与报告的区别" }
        article.mBind.textCollect.performClick()
        // After the title loads, the favourite click leaves the label reading "1".
        until { article.mBind.textCollect.text.toString() == "1" }

        MineCollectActivity.startAction(host)
        val activity = Robolectric.buildActivity(MineCollectActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        // No tab is selected, so tab 0, found by tag f0, is the course favourites fragment shown
        // on open.
        val courses = activity.supportFragmentManager.findFragmentByTag("f0") as CollectCourseFragment
        // recyclerCourse lists the column and recycler the article favourited in it.
        assertEquals("公文写作精讲", row(courses.mBind.recyclerCourse, 0).findViewById<TextView>(R.id.text).text.toString())
        val item = row(courses.mBind.recycler, 0)
        assertEquals("请示与报告的区别", item.findViewById<TextView>(R.id.textName).text.toString())
        // imageMore removes the favourite: the row stays, its isFavorites drops to 0 and its icon
        // becomes ic_collect_delete.
        item.findViewById<View>(R.id.imageMore).performClick()
        until { courses.courseAdapter.data[0].isFavorites == 0 }
        val more = row(courses.mBind.recycler, 0).findViewById<ImageView>(R.id.imageMore)
        assertEquals(R.mipmap.ic_collect_delete, shadowOf(more.drawable).createdFromResId)
    }
}
